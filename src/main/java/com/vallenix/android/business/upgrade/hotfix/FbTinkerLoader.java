/*
 * Extends Tinker's loader so that Tinker's cached process name is filled in before a patch is
 * loaded, but only when ProcessInfoPolicy disallows process queries. tryLoad calls
 * setTinkerProcessName and then hands off to the base loader. The name is resolved from three
 * sources in turn: Application.getProcessName on API 28 and later, then a reflective call into
 * ActivityThread, then ActivityManager's running-process list. The last source is used only when
 * queries are allowed; otherwise the result is "".
 */
package com.vallenix.android.business.upgrade.hotfix;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.util.Log;

import androidx.annotation.Nullable;

import com.tencent.tinker.loader.TinkerLoader;
import com.tencent.tinker.loader.app.TinkerApplication;
import com.tencent.tinker.loader.shareutil.ShareTinkerInternals;

import java.lang.reflect.Method;

import unnamed.ArrayUtils2;
import unnamed.FieldReflector;
import unnamed.PreferenceStore;
import unnamed.ProcessInfoPolicy;

public class FbTinkerLoader extends TinkerLoader {

    /**
     * The first non-empty result wins. If both earlier sources fail and queries are disallowed,
     * the result is "" rather than null.
     */
    private static String getCurrentProcessName(Context context) {
        String processName = getCurrentProcessNameByApplication();
        if (!ArrayUtils2.isEmpty(processName)) {
            return processName;
        }
        processName = getCurrentProcessNameByActivityThread();
        if (!ArrayUtils2.isEmpty(processName)) {
            return processName;
        }
        if (ProcessInfoPolicy.isProcessQueryAllowed()) {
            processName = getCurrentProcessNameByActivityManager(context);
        } else {
            processName = "";
        }
        return processName;
    }


    /**
     * Looks the process name up in
     * {@link android.app.ActivityManager.RunningAppProcessInfo}
     *
     * @return process name
     */
    @Nullable
    private static String getCurrentProcessNameByActivityManager(Context context) {
        if (context == null) {
            return null;
        }
        // The method scans running processes for one whose pid equals this process's pid. It
        // returns null when no entry matches or the service is unavailable.
        int pid = android.os.Process.myPid();
        ActivityManager mActivityManager = (ActivityManager) context
                .getSystemService(Context.ACTIVITY_SERVICE);
        if (mActivityManager != null) {
            for (ActivityManager.RunningAppProcessInfo appProcess : mActivityManager
                    .getRunningAppProcesses()) {
                if (appProcess.pid == pid) {
                    return appProcess.processName;
                }
            }
        }
        return null;
    }

    /**
     * Reads the process name from android.app.ActivityThread via reflection
     *
     * @return process name
     */
    @Nullable
    private static String getCurrentProcessNameByActivityThread() {
        try {
            @SuppressLint("PrivateApi")
            Class<?> application = Class.forName("android.app.ActivityThread",
                    false, Application.class.getClassLoader());
            // currentProcessName is static, which is why it is invoked with a null receiver on the
            // next lines.
            Method method = application.getDeclaredMethod("currentProcessName", (Class<?>[]) new Class[0]);
            method.setAccessible(true);
            Object obj = method.invoke(null);
            if (obj instanceof String) {
                return (String) obj;
            }
        } catch (Throwable e) {
            // Every failure is caught, including a missing class or method. It prints the stack
            // trace and falls through to null, so the caller moves on to the next source.
            e.printStackTrace();
        }
        return null;
    }

    @TargetApi(Build.VERSION_CODES.P)
    @Nullable
    private static String getCurrentProcessNameByApplication() {
        // 28 is API level P, the first release where Application.getProcessName exists.
        if (Build.VERSION.SDK_INT >= 28) {
            return Application.getProcessName();
        }
        return null;
    }

    public static void setTinkerProcessName(Application app) {
        PreferenceStore.init(app);
        if (!ProcessInfoPolicy.isProcessQueryAllowed()) {
            try {
                // fill Tinker's cached process name when it is not set yet
                Class<?> clazz = ShareTinkerInternals.class;
                // The name is written only when Tinker's static field is still empty, so a name
                // Tinker already cached is never overwritten.
                if (!ArrayUtils2.isNotEmpty(FieldReflector.getStaticField(clazz, "processName"))) {
                    FieldReflector.setStaticField(clazz, "processName", getCurrentProcessName(app));
                    Log.i("FbTinker", "--- processName=" + FieldReflector.getStaticField(clazz, "processName"));
                }
            } catch (Exception e) {
                // Reflection errors are swallowed, so patch loading goes on without a filled-in
                // name.
                e.printStackTrace();
            }
        }
    }


    @Override
    public Intent tryLoad(TinkerApplication app) {
        // This must run before super.tryLoad so the loader sees the filled-in process name while
        // it loads.
        setTinkerProcessName(app);
        return super.tryLoad(app);
    }

}
