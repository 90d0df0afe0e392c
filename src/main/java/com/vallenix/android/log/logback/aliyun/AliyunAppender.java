/*
 * Turns each logback event into an Aliyun SLS producer Log and hands it to an AliLogClient under a
 * topic taken from the event's ExternalMarker name. The log store is assigned from configuration
 * by AliyunLogStoreAction and the cache time through setMaxCacheTime. Both must be in place before
 * start, which builds the client from them and the application context. Events that arrive while
 * no store is set are dropped with a warning. Each log carries identity fields and device details
 * read from DeviceInfo, the level, optional marker params as JSON, and the message with any stack
 * trace.
 */
package com.vallenix.android.log.logback.aliyun;

import android.content.Context;

import ch.qos.logback.classic.spi.LoggingEvent;
import ch.qos.logback.classic.spi.ThrowableProxyUtil;
import ch.qos.logback.core.AppenderBase;

import com.aliyun.sls.android.producer.Log;
import com.vallenix.android.log.aliyun.AliLogClient;
import com.vallenix.android.log.aliyun.ILogStore;
import com.vallenix.android.log.logback.AndroidContext;
import com.vallenix.android.log.logback.ExternalMarker;
import com.vallenix.android.log.logback.util.ObjectUtils;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.LongSerializationPolicy;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import unnamed.DeviceInfo;

public class AliyunAppender extends AppenderBase<LoggingEvent> {
    public static final String KEY_DEVICE_ID = "device_id";
    public static final String KEY_UID = "uid";
    public static final String KEY_DEVICE = "device";
    public static final String KEY_APP = "app";
    public static final String KEY_APP_VERSION = "app_version";
    public static final String KEY_IP = "ip";
    /**
     * Values for these keys are looked up in DeviceInfo and stored as top-level fields; keys with
     * empty values are left out.
     */
    static String[] MDC_KEYS = new String[]{KEY_DEVICE_ID, KEY_UID, KEY_DEVICE, KEY_APP, KEY_APP_VERSION, KEY_IP};

    public static final String KEY_LEVEL = "level";
    public static final String KEY_PARAMS = "params";
    public static final String KEY_MESSAGE = "message";

    public static final String KEY_DEVICE_INFO = "device_info";
    public static final String KEY_DEVICE_BRAND = "brand";
    public static final String KEY_DEVICE_MODEL = "model";
    public static final String KEY_DEVICE_OS_VERSION = "os_version";
    public static final String KEY_DEVICE_API_VERSION = "api_version";
    public static final String KEY_DEVICE_SCREEN_PX = "screen_px";
    public static final String KEY_DEVICE_SCREEN_INCH = "screen_inch";
    public static final String KEY_DEVICE_ABI = "abi";
    public static final String KEY_DEVICE_MEMORY = "memory";
    public static final String KEY_DEVICE_EXTERNAL_STORAGE = "storage";
    public static final String KEY_DEVICE_NETWORK = "network";
    public static final String KEY_DEVICE_ROM = "rom";
    public static final String KEY_DEVICE_TIME = "device_time";
    /**
     * These keys are gathered into one JSON object under device_info instead of being stored as
     * separate fields.
     */
    static String[] DEVICE_KEYS = new String[] { KEY_DEVICE_BRAND, KEY_DEVICE_MODEL, KEY_DEVICE_OS_VERSION,
            KEY_DEVICE_API_VERSION, KEY_DEVICE_SCREEN_PX, KEY_DEVICE_SCREEN_INCH, KEY_DEVICE_ABI, KEY_DEVICE_MEMORY,
            KEY_DEVICE_EXTERNAL_STORAGE, KEY_DEVICE_NETWORK, KEY_DEVICE_ROM };

    AliLogClient aliLogClient;
    // 最大缓存时间
    int maxCacheTime;

    ILogStore logStore;

    Gson gson;

    SimpleDateFormat timeFormat;

    public AliyunAppender() {
        // Long values are serialized as JSON strings, e.g. 5L becomes "5".
        gson = new GsonBuilder()
                .setLongSerializationPolicy(LongSerializationPolicy.STRING)
                .create();
        timeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS Z");
    }

    /**
     * Fills the log in a fixed order: identity fields, level, params, message, then device_info.
     */
    private Log buildAliLog(LoggingEvent event) {
        Log log = new Log();
        for (String key: MDC_KEYS) {
            putIfNotEmpty(log, key, DeviceInfo.get(key));
        }
        log.putContent(KEY_LEVEL, event.getLevel().levelStr);

        if (ExternalMarker.markerOf(event) instanceof ExternalMarker) {
            if (!ObjectUtils.isEmpty(((ExternalMarker) ExternalMarker.markerOf(event)).getParams())) {
                log.putContent(KEY_PARAMS, gson.toJson(((ExternalMarker) ExternalMarker.markerOf(event)).getParams()));
            }
        }
        // The raw message (getMessage, without argument substitution) is prefixed with a space,
        // and a null or empty message becomes a single space. So message is never empty here and a
        // throwable always starts on its own line: "hi" with an exception gives " hi", a newline,
        // then the stack trace.
        String message = ObjectUtils.isEmpty(event.getMessage()) ? " " : " " + event.getMessage();
        if (event.getThrowableProxy() != null) {
            if (!ObjectUtils.isEmpty(message)) {
                message += "\n";
            }
            message += ThrowableProxyUtil.asString(event.getThrowableProxy());
        }
        log.putContent(KEY_MESSAGE, message);

        Map<String, String> deviceInfo = new HashMap<>();
        for (String key: DEVICE_KEYS) {
            String value = DeviceInfo.get(key);
            if (!ObjectUtils.isEmpty(value)) {
                deviceInfo.put(key, value);
            }
        }
        // device_time is the time of building the log, not the event's timestamp. Because it is
        // always added, the map is never empty and device_info is always written.
        deviceInfo.put(KEY_DEVICE_TIME, timeFormat.format(new Date()));
        if (!ObjectUtils.isEmpty(deviceInfo)) {
            log.putContent(KEY_DEVICE_INFO, gson.toJson(deviceInfo));
        }

        return log;
    }

    private static void putIfNotEmpty(Log log, String key, String value) {
        if (ObjectUtils.isEmpty(value)) {
            return;
        }
        log.putContent(key, value);
    }

    public void setMaxCacheTime(int maxCacheTime) {
        this.maxCacheTime = maxCacheTime;
    }


    @Override
    public void start() {
        super.start();

        Context ctx = AndroidContext.getInstance().getApplicationContext();
        // logStore and maxCacheTime are read only at this point, so setting either after start
        // does not reach the client.
        aliLogClient = new AliLogClient(ctx, logStore, maxCacheTime, "logger");
    }


    @Override
    public void append(LoggingEvent loggingEvent) {
        // Checks logStore, not aliLogClient: start builds the client even with a null store, and
        // events are then dropped here.
        if (null == logStore) {
            this.addWarn("Aliyun empty log store");
            return;
        }

        // The topic stays the empty string when the event has no ExternalMarker.
        String topic = "";
        if (ExternalMarker.markerOf(loggingEvent) instanceof ExternalMarker) {
            topic = ExternalMarker.markerOf(loggingEvent).getName();
        }
        aliLogClient.addLog(topic, buildAliLog(loggingEvent));
    }
}
