/*
 * Stand-in for vivo push's UPSNotificationMessage (not served by a public registry): a notification with its
 * id, title, content and custom params.
 */
package com.vivo.push.model;

import java.util.Map;

public class UPSNotificationMessage {
    private final long msgId;
    private final String title;
    private final String content;
    private final Map<String, String> params;

    public UPSNotificationMessage(long msgId, String title, String content, Map<String, String> params) {
        this.msgId = msgId;
        this.title = title;
        this.content = content;
        this.params = params;
    }

    public long getMsgId() {
        return msgId;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public Map<String, String> getParams() {
        return params;
    }
}
