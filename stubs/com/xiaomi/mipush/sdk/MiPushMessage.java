/*
 * Stand-in for Xiaomi MiPush's MiPushMessage (not served by a public registry): a pushed message with its id
 * and extra fields, serializable like the real one.
 */
package com.xiaomi.mipush.sdk;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

public class MiPushMessage implements Serializable {
    private final String messageId;
    private final HashMap<String, String> extra;

    public MiPushMessage(String messageId, Map<String, String> extra) {
        this.messageId = messageId;
        this.extra = extra == null ? null : new HashMap<>(extra);
    }

    public String getMessageId() {
        return messageId;
    }

    public Map<String, String> getExtra() {
        return extra;
    }
}
