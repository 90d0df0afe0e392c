package com.vallenix.android.util;

import android.app.Activity;
import android.os.SystemClock;
import android.view.ViewTreeObserver;

/**
 * Measures how long an activity takes from attachBaseContext to its first window focus. A key or touch
 * event, or the activity going away, ends the measure without a result.
 */
public class ActivityLaunchTime {
    public final Activity activity;
    public long startTime;
    public long launchTime = -1;
    public boolean finished;

    public ActivityLaunchTime(Activity activity) {
        this.activity = activity;
    }

    public void startStopwatch() {
        startTime = SystemClock.uptimeMillis();
        finished = false;
    }

    public void watchWindowFocus() {
        ViewTreeObserver observer = activity.getWindow().getDecorView().getViewTreeObserver();
        observer.addOnWindowFocusChangeListener(new ViewTreeObserver.OnWindowFocusChangeListener() {
            @Override
            public void onWindowFocusChanged(boolean hasFocus) {
                if (hasFocus && !finished) {
                    launchTime = SystemClock.uptimeMillis() - startTime;
                    finished = true;
                }
            }
        });
    }

    public void onDestroyed() {
        finished = true;
    }

    public void onPaused() {
        finished = true;
    }
}
