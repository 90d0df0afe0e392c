/*
 * Process-wide key/value context behind MdcContext, backed by one concurrent map that all threads
 * share instead of per-thread state.
 */
package com.vallenix.android.log.logback;

import com.vallenix.android.log.logback.util.ObjectUtils;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import unnamed.MdcContext;

/**
 * external 纬度的数据
 */
public class GlobalMdcAdapter implements MdcContext {

    Map<String, String> map = new ConcurrentHashMap<>();

    @Override
    public void put(String key, String val) {
        // ConcurrentHashMap rejects a null key or value with NullPointerException.
        map.put(key, val);
    }

    @Override
    public String get(String key) {
        return map.get(key);
    }

    @Override
    public void remove(String key) {
        map.remove(key);
    }

    public void clear() {
        map.clear();
    }

    @Override
    public Map<String, String> getCopyOfContextMap() {
        // Returns a snapshot copy, so later changes to the adapter do not reach it.
        return new HashMap<>(map);
    }

    public void setContextMap(Map<String, String> contextMap) {
        // Replaces every entry, and a null or empty argument just clears the map. Between clear
        // and putAll, other threads may briefly see an empty map.
        map.clear();
        if (ObjectUtils.isEmpty(contextMap)) {
            return;
        }
        map.putAll(contextMap);
    }
}
