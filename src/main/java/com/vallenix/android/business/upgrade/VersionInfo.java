/*
 * Holds an app version record: an ID, minimum, warning and current version strings, a change log
 * and a URL. EMPTY is a shared instance created with every field at its default.
 */
package com.vallenix.android.business.upgrade;

import com.vallenix.android.common.data.BaseData;

import unnamed.UrlProcessor;

public class VersionInfo extends BaseData {

	public static VersionInfo EMPTY = new VersionInfo();

	public long versionId;
	private String url;
	public String minVersion;
	public String warnVersion;
	public String currentVersion;
	private String changeLog;

	public String getChangeLog() {
		return changeLog;
	}

	public String getCurrentVersion() {
		return currentVersion;
	}

	/**
	 * The stored URL is not returned raw but passed through UrlProcessor.process on each call.
	 */
	public String getUrl() {
		return UrlProcessor.process(url);
	}

	public void setChangeLog(String changeLog) {
		this.changeLog = changeLog;
	}

	public void setCurrentVersion(String currentVersion) {
		this.currentVersion = currentVersion;
	}

	public void setUrl(String url) {
		this.url = url;
	}
}
