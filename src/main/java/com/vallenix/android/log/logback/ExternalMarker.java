/*
 * SLF4J marker whose name is a topic and which carries a concurrent map of string parameters; it
 * holds no child markers or references. The static create methods build one either from
 * alternating key/value strings or from a map. markerOf returns the first marker attached to a
 * logback event, or null.
 */
package com.vallenix.android.log.logback;

import com.vallenix.android.log.logback.util.ObjectUtils;

import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.slf4j.Marker;

import ch.qos.logback.classic.spi.ILoggingEvent;

/**
 * 额外发送日志的标记的
 */
public class ExternalMarker implements Marker {

    Map<String, String> params = new ConcurrentHashMap<>();
    String topic;

    public ExternalMarker(String topic) {
        this.topic = topic;
    }

    @Override
    public String getName() {
        return topic;
    }

    @Override
    public void add(Marker reference) {

    }

    @Override
    public boolean remove(Marker reference) {
        return false;
    }

    @Override
    public boolean hasChildren() {
        return false;
    }

    @Override
    public boolean hasReferences() {
        return false;
    }

    @Override
    public Iterator<Marker> iterator() {
        return null;
    }

    @Override
    public boolean contains(Marker other) {
        return false;
    }

    @Override
    public boolean contains(String name) {
        // Matches only its own topic; a null name never matches.
        return name != null && name.equals(topic);
    }

    public static ExternalMarker create(String topic, String... kvs) {
        ExternalMarker marker = new ExternalMarker(topic);
        // Reads the strings in pairs (kvs[i], kvs[i+1]) and ignores an unpaired trailing key, so
        // ("a","1","b") adds only a=1. A null key or value makes the ConcurrentHashMap throw
        // NullPointerException.
        for (int i = 0; i < kvs.length; i+=2) {
            if (i + 1 >= kvs.length) {
                break;
            }
            marker.addParam(kvs[i], kvs[i + 1]);
        }
        return marker;
    }

    public static ExternalMarker create(String topic, Map<String, String> params) {
        ExternalMarker marker = new ExternalMarker(topic);

        // A null or empty map gives a marker with no params, and entries whose value
        // ObjectUtils.isEmpty rejects are skipped.
        if (!ObjectUtils.isEmpty(params)) {
            for (String key : params.keySet()) {
                String value = params.get(key);
                if (!ObjectUtils.isEmpty(value)) {
                    marker.addParam(key, value);
                }
            }
        }

        return marker;
    }

    /**
     * The event's first marker, or null (logback-android 3 keeps a list of markers per event).
     */
    public static Marker markerOf(ILoggingEvent event) {
        return event.getMarkers() == null || event.getMarkers().isEmpty() ? null : event.getMarkers().get(0);
    }

    public void addParam(String key, String value) {
        params.put(key, value);
    }

    public Map<String, String> getParams() {
        // Returns the live map, so changes made through it show up in the marker.
        return params;
    }
}
