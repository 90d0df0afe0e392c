/*
 * Prints each logback event to Android logcat. The logback level is mapped to an android.util.Log
 * priority and the ExternalMarker name becomes the tag. The text is the formatted message,
 * followed by the marker params and any stack trace.
 */
package com.vallenix.android.log.logback.logcat;

import ch.qos.logback.classic.Level;
import ch.qos.logback.classic.spi.LoggingEvent;
import ch.qos.logback.classic.spi.ThrowableProxyUtil;
import ch.qos.logback.core.AppenderBase;

import com.vallenix.android.log.logback.ExternalMarker;
import com.vallenix.android.log.logback.util.ObjectUtils;

import java.util.HashMap;
import java.util.Map;

public class LogcatAppender extends AppenderBase<LoggingEvent> {
    /**
     * Logback's five standard levels map one-to-one to logcat priorities; append falls back to
     * VERBOSE for any other level int.
     */
    static Map<Integer, Integer> LOGBACK_ANDROID_LEVEL_MAP = new HashMap<Integer, Integer>() {
        {
            put(Level.TRACE_INT, android.util.Log.VERBOSE);
            put(Level.DEBUG_INT, android.util.Log.DEBUG);
            put(Level.INFO_INT, android.util.Log.INFO);
            put(Level.WARN_INT, android.util.Log.WARN);
            put(Level.ERROR_INT, android.util.Log.ERROR);
        }
    };

    @Override
    public void append(LoggingEvent event) {
        int androidLevel = android.util.Log.VERBOSE;
        if (LOGBACK_ANDROID_LEVEL_MAP.containsKey(event.getLevel().toInt())) {
            androidLevel = LOGBACK_ANDROID_LEVEL_MAP.get(event.getLevel().toInt());
        }

        String tag = "";
        if (ExternalMarker.markerOf(event) != null && ExternalMarker.markerOf(event) instanceof ExternalMarker) {
            tag = ExternalMarker.markerOf(event).getName();
        }

        // Logcat gets "NoTag" when there is no marker or when its name is null or empty.
        if (tag == null || tag.length() == 0) {
            tag = "NoTag";
        }
        String msg = "";
        // The formatted message is used, so "{}" arguments are substituted.
        if (event.getMessage() != null) {
            msg = msg + event.getFormattedMessage();
        }
        if (ExternalMarker.markerOf(event) instanceof ExternalMarker) {
            ExternalMarker externalMarker = (ExternalMarker) ExternalMarker.markerOf(event);
            Map<String, String> params = externalMarker.getParams();
            if (!ObjectUtils.isEmpty(params)) {
                // Params follow the message after eight spaces, in the map's iteration order:
                // message hi with params {a=1, b=2} prints "hi        params: a=1 b=2".
                msg += "        params:";
            }
            for (String key : params.keySet()) {
                msg += String.format(" %s=%s", key, params.get(key));
            }
        }
        if (event.getThrowableProxy() != null) {
            // The stack trace starts on a new line only when text comes before it; otherwise it
            // forms the whole message.
            if (!ObjectUtils.isEmpty(msg)) {
                msg += "\n";
            }
            msg += ThrowableProxyUtil.asString(event.getThrowableProxy());
        }
        android.util.Log.println(androidLevel, tag, msg);
    }

}
