/*
 * Deprecated Application base that, in onCreate, registers one LocalBroadcastManager receiver
 * forwarding every matching intent to onBroadcast, sets the static instance, and hooks activity
 * lifecycle callbacks. Those callbacks count started activities to detect a return from
 * background: when the count is 0 and the last stop is more than 10 seconds old, the next start
 * sends an "app.backgroundToForeground" local broadcast. The four init hooks are abstract and this
 * class itself does not call them.
 */
package com.vallenix.android.common;

import android.app.Activity;
import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.os.Bundle;

import unnamed.EventRegistry;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

@Deprecated
public abstract class FbApplication extends Application implements EventRegistry.EventListener {

    private static FbApplication instance;

    private BroadcastReceiver appScopeReceiver;

    /**
     * Starts at construction time, so the first activity start right after launch counts as a
     * short gap and sends no broadcast; for example, a start 2 s after construction gives 2000,
     * which is not more than 10000.
     */
    private long lastStopTime = System.currentTimeMillis();
    /**
     * Activities started but not yet stopped; 0 means none is visible.
     */
    private int activityCount;

    private static final long BACKGROUND_TIME = 10 * 1000;

    public static FbApplication getInstance() {
        return instance;
    }

    private void initActivityLifeCallback() {
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle bundle) {

            }

            @Override
            public void onActivityStarted(Activity activity) {
                // Example: count 0, last stop at 100000 ms and a start at 115000 ms gives 15000 >
                // 10000, so the broadcast goes out; a start at 105000 ms gives 5000 and sends
                // nothing.
                if (activityCount == 0
                        && System.currentTimeMillis() - lastStopTime > BACKGROUND_TIME) {
                    Intent intent = new Intent("app.backgroundToForeground");
                    LocalBroadcastManager.getInstance(getBaseContext()).sendBroadcast(intent);
                }
                // Incremented after the check, so the check sees the count from before this start.
                ++activityCount;
            }

            @Override
            public void onActivityResumed(Activity activity) {

            }

            @Override
            public void onActivityPaused(Activity activity) {

            }

            @Override
            public void onActivityStopped(Activity activity) {
                --activityCount;
                // Updated on every stop; whenever the count is 0 the latest stop is the one that
                // brought it there, so the gap is measured from the moment the app lost its last
                // visible activity.
                lastStopTime = System.currentTimeMillis();
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {

            }

            @Override
            public void onActivityDestroyed(Activity activity) {

            }
        });
    }

    public boolean hasPermission(String permission) {
        // Uses the static instance rather than this, so it needs onCreate to have run first.
        return instance
                .getPackageManager()
                .checkPermission(permission, instance.getPackageName()) ==
                PackageManager.PERMISSION_GRANTED;
    }


    @Override
    public void onCreate() {
        super.onCreate();
        appScopeReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                onBroadcast(intent);
            }
        };
        IntentFilter intentFilter = new IntentFilter();
        // The receiver gets only what the filter matches, and the default initBroadcastFilter adds
        // nothing; subclasses add their actions here.
        initBroadcastFilter(intentFilter);
        LocalBroadcastManager.getInstance(this).registerReceiver(appScopeReceiver, intentFilter);
        // Assigned only after the receiver is registered, so getInstance returns null before
        // onCreate.
        instance = this;
        initActivityLifeCallback();
    }


    @Override
    public void onTerminate() {
        super.onTerminate();
        // Android does not call onTerminate on production devices, so this unregister runs only in
        // emulated process environments.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(appScopeReceiver);
    }

    public abstract void initAppConfig();

    public abstract void initRuntime();

    public abstract void initDataSource();

    public abstract void initSingletonFactory();

    public void initBroadcastFilter(IntentFilter intentFilter) {
    }

    @Override
    public void onBroadcast(Intent intent) {

    }
}
