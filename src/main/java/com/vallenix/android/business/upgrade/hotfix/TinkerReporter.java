/*
 * Writes Tinker lifecycle events as info log entries that carry an external marker named "tinker"
 * plus a tag map. Received, download and apply events put the patch URL from the remote patch
 * config under tinker_patch_path. Message, impl and rollback events put FBTinkerPatchManager's
 * current patch version under that same key. Download and apply events also add a tinker_msg
 * entry, and the two apply reports are static wrappers that go through INSTANCE.
 */
package com.vallenix.android.business.upgrade.hotfix;

import android.util.Log;

import com.vallenix.android.business.common.RemoteConfig;
import com.vallenix.android.log.logback.ExternalMarker;

import java.util.HashMap;
import java.util.Map;

import unnamed.LogHolder;

public final class TinkerReporter {
    public static final TinkerReporter INSTANCE = new TinkerReporter();

    /**
     * Fills the tag map with the configured patch URL. A missing config or URL becomes "", so the
     * key is always present.
     */
    public final void addPatchPath(Map hashMap) {
        RemoteConfig.TinkerPatchConfig patchConfig = FBTinkerManager.getInstance().getPatchConfig();
        String patchUrl;
        if (patchConfig == null || (patchUrl = patchConfig.getPatchUrl()) == null) {
            patchUrl = "";
        }
        hashMap.put("tinker_patch_path", patchUrl);
    }

    public final void reportTinkerStart() {
        HashMap hashMap = new HashMap();
        // The start event is logged with an empty tag map.
        LogHolder.logger.info(ExternalMarker.create("tinker", (Map<String, String>) hashMap), "onTinkerStart");
    }

    public final void reportPatchMessage(String msg) {
        Map tags = new HashMap();
        // The tag key here is tinker_patch_path, but its value is the current patch version rather
        // than a URL.
        tags.put("tinker_patch_path", FBTinkerPatchManager.INSTANCE.getCurrentPatchVersion());
        LogHolder.logger.info(ExternalMarker.create("tinker", (Map<String, String>) tags), msg);
    }

    public final void reportPatchImpl() {
        Map tags = new HashMap();
        tags.put("tinker_patch_path", FBTinkerPatchManager.INSTANCE.getCurrentPatchVersion());
        LogHolder.logger.info(ExternalMarker.create("tinker", (Map<String, String>) tags), "onPatchImpl");
    }

    public final void reportPatchReceived() {
        HashMap hashMap = new HashMap();
        addPatchPath(hashMap);
        LogHolder.logger.info(ExternalMarker.create("tinker", (Map<String, String>) hashMap), "onPatchReceived");
    }

    public final void reportPatchRollback() {
        Map tags = new HashMap();
        tags.put("tinker_patch_path", FBTinkerPatchManager.INSTANCE.getCurrentPatchVersion());
        LogHolder.logger.info(ExternalMarker.create("tinker", (Map<String, String>) tags), "onPatchRollback");
    }

    public final void reportDownloadSuccess(String msg) {
        Map tags = new HashMap();
        addPatchPath(tags);
        tags.put("tinker_msg", msg);
        LogHolder.logger.info(ExternalMarker.create("tinker", (Map<String, String>) tags), "onDownloadSuccess");
    }

    public final void reportDownloadFailure(Throwable th) {
        Map tags = new HashMap();
        addPatchPath(tags);
        // The whole stack trace of the failure is sent as the tinker_msg tag.
        String stackTraceString = Log.getStackTraceString(th);
        tags.put("tinker_msg", stackTraceString);
        LogHolder.logger.info(ExternalMarker.create("tinker", (Map<String, String>) tags), "onDownloadFailure");
    }

    /**
     * Static so callers such as SampleResultService can report without referencing INSTANCE.
     */
    public static final void reportApplySuccess(String msg) {
        Map tags = new HashMap();
        INSTANCE.addPatchPath(tags);
        tags.put("tinker_msg", msg);
        LogHolder.logger.info(ExternalMarker.create("tinker", (Map<String, String>) tags), "onApplySuccess");
    }

    public static final void reportApplyFailure(String msg) {
        Map tags = new HashMap();
        INSTANCE.addPatchPath(tags);
        tags.put("tinker_msg", msg);
        LogHolder.logger.info(ExternalMarker.create("tinker", (Map<String, String>) tags), "onApplyFailure");
    }

}
