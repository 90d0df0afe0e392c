/*
 * Stand-in for Tencent Bugly's CrashReport (crash reporting service). Maven Central serves the real SDK
 * and it loads under Robolectric, but it sends every report to its own server and, on an uncaught
 * exception, ends the process with System.exit, which on the Robolectric host ends the whole test run.
 * This one keeps what the app reports in memory: the app id and strategy given at init, the caught
 * exceptions posted, uncaught ones (its handler records them and hands them on to the handler it
 * replaced), the user data, the user id and the development-device flag.
 */
package com.tencent.bugly.crashreport;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class CrashReport {
    public static String appId;
    public static boolean debugMode;
    public static UserStrategy strategy;
    public static String userId;
    public static boolean developmentDevice;
    public static final Map<String, String> userData = new ConcurrentHashMap<>();
    /** Each report: "caught: ..." or "uncaught: ...", with the thread's name. */
    public static final List<String> reports = Collections.synchronizedList(new ArrayList<>());

    private CrashReport() {
    }

    public static void initCrashReport(Context context, String id, boolean debug, UserStrategy userStrategy) {
        appId = id;
        debugMode = debug;
        strategy = userStrategy;
        Thread.UncaughtExceptionHandler previous = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> {
            reports.add("uncaught: " + e + " on " + thread.getName());
            if (previous != null) {
                previous.uncaughtException(thread, e);
            }
        });
    }

    public static void postCatchedException(Throwable e, Thread thread, boolean anr) {
        reports.add("caught: " + e + " on " + (thread == null ? "" : thread.getName()));
    }

    public static void putUserData(Context context, String key, String value) {
        userData.put(key, value);
    }

    public static void setUserId(String id) {
        userId = id;
    }

    public static void setIsDevelopmentDevice(Context context, boolean isDevelopmentDevice) {
        developmentDevice = isDevelopmentDevice;
    }

    /** What the app tells about itself and the device. */
    public static class UserStrategy {
        private String deviceID;
        private String deviceModel;
        private String appPackageName;
        private String appChannel;
        private String appVersion;

        public UserStrategy(Context context) {
        }

        public String getDeviceID() {
            return deviceID;
        }

        public void setDeviceID(String deviceID) {
            this.deviceID = deviceID;
        }

        public String getDeviceModel() {
            return deviceModel;
        }

        public void setDeviceModel(String deviceModel) {
            this.deviceModel = deviceModel;
        }

        public String getAppPackageName() {
            return appPackageName;
        }

        public void setAppPackageName(String appPackageName) {
            this.appPackageName = appPackageName;
        }

        public String getAppChannel() {
            return appChannel;
        }

        public void setAppChannel(String appChannel) {
            this.appChannel = appChannel;
        }

        public String getAppVersion() {
            return appVersion;
        }

        public void setAppVersion(String appVersion) {
            this.appVersion = appVersion;
        }
    }
}
