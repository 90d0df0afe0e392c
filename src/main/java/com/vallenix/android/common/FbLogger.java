package com.vallenix.android.common;

import unnamed.AnalyticsTracker;

/** Reports the app's events to the analytics back ends (AnalyticsTracker). */
public final class FbLogger {
    private static final FbLogger COMMON = new FbLogger();

    private FbLogger() {
    }

    /** The logger for events that belong to no one module. */
    public static FbLogger common() {
        return COMMON;
    }

    public void logEvent(String eventName) {
        AnalyticsTracker.getInstance().event(eventName, null);
    }
}
