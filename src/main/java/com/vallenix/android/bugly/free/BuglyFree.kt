/*
 * Adapts CrashReporter to the CrashReport SDK. log performs setup: it builds a UserStrategy from
 * FbAppConfig, the device id and build info, initializes the SDK, sets the user id and the
 * development-device flag, and then listens for login broadcasts so the user id is refreshed.
 * reportCrash and setCustomKey hand their arguments directly to CrashReport.
 */
package com.vallenix.android.bugly.free

import android.app.Application
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import com.blankj.utilcode.util.Utils
import com.vallenix.android.business.common.DeveloperDevice
import com.vallenix.android.common.FbAppConfig
import com.tencent.bugly.crashreport.CrashReport
import unnamed.CrashReporter
import unnamed.DeviceIdProvider
import unnamed.IdentityCodeProvider
import androidx.localbroadcastmanager.content.LocalBroadcastManager

/**
 * Sends crashes, custom keys and the user id through CrashReport, using the Application returned
 * by Utils.getApp().
 */
class BuglyFree : CrashReporter {

    override fun reportCrash(thread: Thread, tr: Throwable, customData: Map<String, String>?) {
        CrashReport.postCatchedException(tr, thread, true)
    }

    override fun setCustomKey(key: String, value: String) {
        CrashReport.putUserData(Utils.getApp(), key, value)
    }

    override fun log(appId: String, appKey: String) {
        val app: Application = Utils.getApp()
        val config = FbAppConfig.getInstance()
        CrashReport.initCrashReport(app, appId, config.isDebuggable, CrashReport.UserStrategy(app).apply {
            deviceID = DeviceIdProvider.getInstance().getDeviceId()
            // Joins maker and model with a slash, so "maker" and "m1" give "maker/m1".
            deviceModel = String.format("%s/%s", Build.MANUFACTURER, Build.MODEL)
            appPackageName = config.packageName2
            appChannel = config.channel
            // Falls back to versionName only when appName is null; an empty appName is still used.
            appVersion = config.appName ?: config.versionName
        })
        // Runs right after initialization, so reports sent before the first login broadcast
        // already carry the current id.
        updateUserId()
        CrashReport.setIsDevelopmentDevice(app, DeveloperDevice.isDeveloperDevice())

        // Refresh the reported user id whenever an account logs in
        LocalBroadcastManager.getInstance(app).registerReceiver(object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                updateUserId()
            }
        }, IntentFilter("action.account.login"))
    }

    /**
     * Reads the id from IdentityCodeProvider on every call, so each refresh sends the id current
     * at that moment as a string.
     */
    private fun updateUserId() {
        CrashReport.setUserId(IdentityCodeProvider.getInstance().getUserId().toString())
    }
}
