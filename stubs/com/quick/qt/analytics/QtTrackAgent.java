/*
 * Stand-in for the analytics SDK's QtTrackAgent (no registry serves it): keeps what the app tracks in memory
 * (pages started and ended, events, skipped pages) instead of sending it anywhere.
 */
package com.quick.qt.analytics;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public final class QtTrackAgent {
    /** Each tracked call, e.g. "pageStart:Home", "event:login {k=v}", "skip:MainActivity". */
    public static final List<String> tracked = Collections.synchronizedList(new ArrayList<>());
    public static boolean activityPageCollection = true;

    private QtTrackAgent() {
    }

    public static void skipMe(Object page, String name) {
        tracked.add("skip:" + page.getClass().getSimpleName());
    }

    public static void onPageStart(String pageName) {
        tracked.add("pageStart:" + pageName);
    }

    public static void onPageEnd(String pageName) {
        tracked.add("pageEnd:" + pageName);
    }

    public static void onEventObject(Context context, String eventName, Map<String, Object> values) {
        tracked.add("event:" + eventName + " " + values);
    }

    public static void disableActivityPageCollection() {
        activityPageCollection = false;
    }

    public static void onProfileSignIn(String userId) {
        tracked.add("signIn:" + userId);
    }

    public static void onProfileSignOff() {
        tracked.add("signOff");
    }
}
