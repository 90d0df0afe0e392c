/*
 * Stand-in for the Aliyun SLS Android producer SDK's LogProducerConfig: the target log store and
 * its credentials, and the sending options the app sets.
 */
package com.aliyun.sls.android.producer;

import android.content.Context;

public class LogProducerConfig {

    final String endpoint;
    final String project;
    final String logstore;
    String accessKeyId;
    String accessKeySecret;
    String securityToken;
    int sendThreadCount;
    int dropUnauthorizedLog;
    int dropDelayLog;
    int persistent;
    int persistentForceFlush;
    String persistentFilePath;
    int persistentMaxFileSize;
    int persistentMaxFileCount;
    int persistentMaxLogCount;
    int packetTimeout;

    public LogProducerConfig(Context context, String endpoint, String project, String logstore,
                             String accessKeyId, String accessKeySecret, String securityToken) {
        this.endpoint = endpoint;
        this.project = project;
        this.logstore = logstore;
        resetSecurityToken(accessKeyId, accessKeySecret, securityToken);
    }

    public synchronized void resetSecurityToken(String accessKeyId, String accessKeySecret, String securityToken) {
        this.accessKeyId = accessKeyId;
        this.accessKeySecret = accessKeySecret;
        this.securityToken = securityToken;
    }

    /**
     * Each setter here only stores its value, and the client stub sends nothing, so none of these
     * options has any effect, whereas the SDK hands them to its native sender.
     */
    public void setSendThreadCount(int count) { sendThreadCount = count; }

    public void setDropUnauthorizedLog(int drop) { dropUnauthorizedLog = drop; }

    public void setDropDelayLog(int drop) { dropDelayLog = drop; }

    public void setPersistent(int on) { persistent = on; }

    public void setPersistentForceFlush(int on) { persistentForceFlush = on; }

    public void setPersistentFilePath(String path) { persistentFilePath = path; }

    public void setPersistentMaxFileSize(int size) { persistentMaxFileSize = size; }

    public void setPersistentMaxFileCount(int count) { persistentMaxFileCount = count; }

    public void setPersistentMaxLogCount(int count) { persistentMaxLogCount = count; }

    public void setPacketTimeout(int timeout) { packetTimeout = timeout; }
}
