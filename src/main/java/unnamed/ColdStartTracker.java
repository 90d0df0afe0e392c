/*
 * Measures the cold start as the time from the startup trace's start time to the first activity
 * resume, and logs that duration with the activity's class name. Creating the tracker registers it
 * for lifecycle callbacks on the application. On the first resume it unregisters itself and logs.
 * It has to be created before any activity resumes, or the first page it reports is not the first
 * one shown.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.SystemClock;

import com.blankj.utilcode.util.Utils;
import com.vallenix.android.log.logback.ExternalMarker;

import java.util.HashMap;
import java.util.Map;

/**
 * Measures a cold start: from the start of the Application (StartupTrace) to the first activity
 * resumed, logged once with that activity's name.
 */
public final class ColdStartTracker implements Application.ActivityLifecycleCallbacks {
    private final Application app;

    /**
     * Registration happens as a side effect of construction; the app comes from Utils, so that has
     * to be set up already.
     */
    public ColdStartTracker() {
        app = Utils.getApp();
        app.registerActivityLifecycleCallbacks(this);
    }

    @Override
    public void onActivityResumed(Activity activity) {
        // Unregistering first means only the first resume is logged.
        app.unregisterActivityLifecycleCallbacks(this);
        Map<String, String> fields = new HashMap<>();
        // Both values use elapsedRealtime; for example, a start at 1200 ms and a resume at 2950 ms
        // give a duration of "1750".
        fields.put("duration", String.valueOf(SystemClock.elapsedRealtime() - StartupTrace.getStartTime()));
        fields.put("page", activity.getClass().getName());
        LogHolder.logger.info(ExternalMarker.create("cold_start", fields), "first page shown");
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
