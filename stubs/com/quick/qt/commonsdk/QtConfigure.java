/*
 * Stand-in for the analytics SDK's QtConfigure (no registry serves it): keeps the configuration the app
 * gives it (collection domain, log switch, app key, channel) and whether it was pre-initialised or fully
 * initialised; nothing is sent anywhere. What is tracked is kept by QtTrackAgent.
 */
package com.quick.qt.commonsdk;

import android.content.Context;

public final class QtConfigure {
    public static String domain;
    public static boolean logEnabled;
    public static String appKey;
    public static String channel;
    public static boolean preInitialized;
    public static boolean initialized;

    private QtConfigure() {
    }

    public static void setCustomDomain(String primaryDomain, String standbyDomain) {
        domain = primaryDomain;
    }

    public static void setLogEnabled(boolean enabled) {
        logEnabled = enabled;
    }

    public static void preInit(Context context, String key, String appChannel) {
        appKey = key;
        channel = appChannel;
        preInitialized = true;
    }

    public static void init(Context context, String key, String appChannel, int deviceType, String pushSecret) {
        appKey = key;
        channel = appChannel;
        initialized = true;
    }
}
