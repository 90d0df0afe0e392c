/*
 * Helpers for the hotfix flow: patch precondition codes, a free-space check on the data partition,
 * background detection through AppRuntime, and Xposed detection in stack traces. The rest is
 * restart machinery. RestartReceiver waits for a screen-off broadcast or the app's own
 * "act.app.in.background" broadcast, reports which one arrived, runs its callback and unregisters.
 * It also installs, once per process, lifecycle callbacks that send that background broadcast
 * after the app has stayed in the background for 60 seconds. The static lifecycleCallbacks field
 * is the shared state that keeps those callbacks from being registered twice.
 */
package com.vallenix.android.business.upgrade.hotfix;

import android.app.Activity;
import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Environment;
import android.os.StatFs;

import com.vallenix.android.common.AppRuntime;
import com.tencent.tinker.lib.util.TinkerLog;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.concurrent.TimeUnit;

public abstract class TinkerUtils {
    public static Application.ActivityLifecycleCallbacks lifecycleCallbacks;

    public static boolean isTinkerDisabled() {
        return false;
    }

    /**
     * Checks run in order and the first failure decides the code: -20 when disabled, -22 when
     * minRqSdkVersion is below 45, and -21 when storage is short. 0 means every check passed. For
     * example, minRqSdkVersion 40 returns -22 before storage is ever checked.
     */
    public static int checkPatchPreconditions(long maxCheckSize, int minRqSdkVersion) {
        if (isTinkerDisabled()) {
            return -20;
        } else if (minRqSdkVersion < 45) {
            return -22;
        } else if (!hasEnoughStorage(maxCheckSize)) {
            return -21;
        }
        return 0;
    }

    /**
     * @param maxCheckSize minimum available size, measure in byte
     */
    public static boolean hasEnoughStorage(long maxCheckSize) {
        boolean hasEnoughstorage = true;
        long totalSize = 0;
        long availableSize = 0;
        try {
            File path = Environment.getDataDirectory();
            StatFs stat = new StatFs(path.getPath());
            long blockSize = stat.getBlockSize();
            long availableBlocks = stat.getAvailableBlocks();
            // Free space in bytes is available blocks times block size; for example, 1000 blocks
            // of 4096 bytes gives 4,096,000 bytes.
            availableSize = availableBlocks * blockSize;
            totalSize = blockSize * stat.getBlockCount();
        } catch (Exception e) {
            // On any StatFs failure totalSize becomes zero, which forces the result to false
            // below.
            totalSize = 0;
        }
        // The comparison is strict, so free space exactly equal to maxCheckSize counts as not
        // enough.
        if (totalSize != 0 && availableSize > maxCheckSize) {
            hasEnoughstorage = true;
        } else {
            hasEnoughstorage = false;
        }
        return hasEnoughstorage;
    }

    public static boolean isAppInBackground() {
        // The app counts as being in the background whenever AppRuntime reports no available
        // activity.
        return !AppRuntime.getInstance().isActivityAvailable();
    }

    public static boolean isCausedByXposed(Throwable thr) {
        StackTraceElement[] stackTrace = thr.getStackTrace();
        for (StackTraceElement element : stackTrace) {
            String className = element.getClassName();
            // Returns true as soon as any stack frame's class name contains the XposedBridge class
            // name.
            if (className != null && className.contains("de.robv.android.xposed.XposedBridge")) {
                return true;
            }
        }
        return false;
    }

    /**
     * 注册一个当app进入后台超过1分钟时，发送后台广播的callback
     */
    public static void registerBackgroundRestart(Application application) {
        // The static field makes this registration happen at most once per process. A null
        // application is ignored.
        if (application != null && lifecycleCallbacks == null) {
            lifecycleCallbacks = new Application.ActivityLifecycleCallbacks() {
                @Override
                public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                }

                // Holds the pending 60-second countdown and is shared by onActivityStarted and
                // onActivityStopped.
                Disposable pendingDelay;
                @Override
                public void onActivityStarted(Activity activity) {
                    // Any activity start cancels a running countdown, so returning to the app
                    // within 60 seconds prevents the broadcast.
                    if (pendingDelay != null && !pendingDelay.isDisposed()) {
                        pendingDelay.dispose();
                    }
                }

                @Override
                public void onActivityResumed(Activity activity) {
                }

                @Override
                public void onActivityPaused(Activity activity) {
                }

                @Override
                public void onActivityStopped(Activity activity) {
                    // A stop that still leaves an activity available, as judged by AppRuntime,
                    // does nothing.
                    if (!TinkerUtils.isAppInBackground()) {
                        return;
                    }
                    // A countdown that is already running is replaced instead of stacking a second
                    // one.
                    if (pendingDelay != null && !pendingDelay.isDisposed()) {
                        pendingDelay.dispose();
                    }
                    // One-shot timer that emits once after 60,000 ms, and its result is delivered
                    // on the main thread.
                    pendingDelay = Observable.just(1)
                        .delay(60 * 1000, TimeUnit.MILLISECONDS)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(integer -> {
                            Intent intent = new Intent("act.app.in.background");
                            // This action string is the same one RestartReceiver's filter listens
                            // for.
                            application.getBaseContext().sendBroadcast(intent);
                        });

                }

                @Override
                public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
                }

                @Override
                public void onActivityDestroyed(Activity activity) {
                }
            };
            application.registerActivityLifecycleCallbacks(lifecycleCallbacks);
        }
    }

    public static class RestartReceiver {

        public RestartReceiver(Context context, RestartCallback callback) {
            IntentFilter filter = new IntentFilter();
            filter.addAction(Intent.ACTION_SCREEN_OFF);
            filter.addAction("act.app.in.background");

            BroadcastReceiver receiver = new BroadcastReceiver() {
                @Override public void onReceive(Context context, Intent intent) {
                    // A null intent gives an action of "", which matches neither report branch,
                    // but the callback below still runs.
                    String action = null == intent ? "" : intent.getAction();
                    TinkerLog.i("Tinker.Utils", "ScreenReceiver action [%s] ", action);

                    if (Intent.ACTION_SCREEN_OFF.equals(action)) {
                        TinkerReporter.INSTANCE.reportPatchMessage("RestartAppOnScreenOff");
                    } else if ("act.app.in.background".equals(action)) {
                        TinkerReporter.INSTANCE.reportPatchMessage("RestartAppOnAppBackground");
                    }

                    if (callback != null) {
                        callback.onRestart();
                    }
                    // Unregistering after the first broadcast makes the receiver one-shot, so the
                    // callback runs at most once per RestartReceiver.
                    context.unregisterReceiver(this);
                }
            };
            // On Android 13 and later the receiver is registered with RECEIVER_NOT_EXPORTED, and
            // earlier versions use the plain overload.
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.TIRAMISU) {
                context.registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
            } else {
                context.registerReceiver(receiver, filter);
            }
            // Makes sure a source of the background broadcast exists, but only when the manager
            // holds an app-like object.
            if (FBTinkerManager.getInstance().getAppLike() != null) {
                registerBackgroundRestart(FBTinkerManager.getInstance().getAppLike().getApplication());
            }
        }

        public interface RestartCallback {
            void onRestart();
        }
    }
}
