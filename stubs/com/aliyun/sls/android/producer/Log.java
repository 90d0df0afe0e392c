/*
 * Stand-in for the Aliyun SLS Android producer SDK's Log (com.aliyun.sls.android.producer), whose
 * native client does not load on the Robolectric host: one log record of key/value contents.
 */
package com.aliyun.sls.android.producer;

import java.util.LinkedHashMap;
import java.util.Map;

public class Log {

    private final Map<String, String> content = new LinkedHashMap<>();

    public synchronized void putContent(String key, String value) {
        content.put(key, value);
    }

    public synchronized Map<String, String> getContent() {
        return new LinkedHashMap<>(content);
    }
}
