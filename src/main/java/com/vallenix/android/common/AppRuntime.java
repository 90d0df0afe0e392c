/*
 * Keeps process-wide state for the running app: the Application, the current FbActivity and two
 * Handlers, reached through a static instance that getInstance refuses to return while it is null.
 * FbActivity.onResume calls setActivity, which records the activity and creates a new
 * activityHandler on the calling thread, while mainHandler always targets the main looper.
 * handleHttpError turns a 401 into a call to the subclass's logout plus, unless the current
 * activity matches a class in FbAppConfig's ignored list, navigation to the login route.
 */
package com.vallenix.android.common;

import android.app.Application;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.util.LruCache;

import com.vallenix.android.common.activity.FbActivity;

import java.util.List;

import unnamed.AppBootstrap;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import unnamed.Router;

public abstract class AppRuntime {
    /**
     * Not assigned anywhere in this class; getInstance throws RuntimeException while it is null.
     */
    public static AppRuntime instance;

    public Application application;
    public FbActivity activity;
    public Handler activityHandler;

    /**
     * Raw LruCache with maxSize 10; with the default sizeOf each entry counts as 1, so it holds at
     * most 10 entries before evicting the least recently used.
     */
    public LruCache cache = new LruCache(10);

    public Handler mainHandler;

    public AppRuntime() {
        // Bound to the main looper, so post() runs the runnable on the UI thread whichever thread
        // calls it.
        mainHandler = new Handler(Looper.getMainLooper());
        AppBootstrap.init();
    }

    public static AppRuntime getInstance() {
        if (instance == null) {
            throw new RuntimeException("Empty runtime instance.");
        }
        return instance;
    }

    public Application getApplication() {
        return application;
    }

    public FbActivity getActivity() {
        return activity;
    }

    public boolean isActivityAvailable() {
        // True only when an activity is recorded and its paused flag is false; FbActivity sets
        // that flag to true in onPause and back to false in onResume.
        return activity != null && !activity.isPaused();
    }

    public final boolean isInIgnoredActivity() {
        List<Class<?>> classes = FbAppConfig.getInstance().getIgnoredActivityClasses();
        for (Class<?> clazz : classes) {
            // Class.isInstance returns false for null, so a null activity is never treated as
            // ignored; subclasses of a listed class also match.
            if (clazz.isInstance(activity)) {
                return true;
            }
        }
        return false;
    }

    // 401 时退出登录，当前页面不在忽略列表中则跳转登录页
    public boolean handleHttpError(int code, Throwable error) {
        // Only 401 is handled and reported as true; every other code returns false, and the
        // Throwable is not read.
        if (code == 401) {
            logout();
            // With no recorded activity there is no context to open the login route from, so only
            // logout runs.
            if (!isInIgnoredActivity() && activity != null) {
                Router.getInstance().openUri(activity, "/login/router");
            }
            return true;
        }
        return false;
    }

    public boolean postDelayed(Runnable runnable, long delayMillis) {
        // Null until setActivity has been given a non-null activity; the runnable is then not
        // queued and false is returned.
        if (activityHandler != null) {
            activityHandler.postDelayed(runnable, delayMillis);
            return true;
        }
        return false;
    }

    public void post(Runnable runnable) {
        mainHandler.post(runnable);
    }

    public void sendLocalBroadcast(Intent intent) {
        LocalBroadcastManager.getInstance(AppRuntime.getInstance().getApplication()).sendBroadcast(intent);
    }

    public void sendLocalBroadcastAction(String action) {
        sendLocalBroadcast(new Intent(action));
    }

    public abstract void logout();

    public void setActivity(FbActivity activity) {
        this.activity = activity;
        if (activity != null) {
            // new Handler() binds to the calling thread's looper, which is the main thread when
            // called from onResume; runnables posted through an earlier handler stay queued on it.
            activityHandler = new Handler();
        } else {
            activityHandler = null;
        }
    }
}
