/*
 * Runs the app's start-up in two phases as a Tinker application delegate. onBaseContextAttached
 * starts the start-up trace, installs Tinker and sets the WebView data directory. onCreate then
 * sets up the JSON mapper, VM policy, AppStartup and the router, and stops there unless privacy is
 * accepted. Once it is accepted, initOnAppStart brings up modules, storage, settings, network and
 * tracking pre-init, and runAfterPrivacyInit adds crash reporting, hotfix checks, logging,
 * analytics and the crash handler. Each phase is guarded by a companion flag so it runs at most
 * once per process, and the companion's delegate lets a later runAfterPrivacyInit reach the
 * start-up this instance skipped.
 */
package com.vallenix.android.health.device

import android.app.Application
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import android.os.StrictMode
import android.webkit.WebView
import com.blankj.utilcode.util.Utils
import com.vallenix.android.business.common.DeveloperDevice
import com.vallenix.android.business.upgrade.hotfix.FBTinkerManager
import com.vallenix.android.business.upgrade.hotfix.FbTinkerLoader
import com.vallenix.android.common.AppRuntime
import com.vallenix.android.common.FbAppConfig
import com.vallenix.android.health.device.config.AppRouterInterceptor
import com.vallenix.android.health.device.config.network.NetworkConfig
import com.vallenix.android.json.JsonMapper
import com.vallenix.android.log.LogConfigLoader
import com.vallenix.android.log.logback.ExternalMarker
import com.vallenix.android.util.BroadcastUtils
import com.vallenix.android.util.MemoryDetector
import com.quick.qt.analytics.QtTrackAgent
import com.quick.qt.commonsdk.QtConfigure
import com.tencent.tinker.entry.DefaultApplicationLike
import io.reactivex.plugins.RxJavaPlugins
import org.slf4j.helpers.NOPLogger
import unnamed.AnalyticsTracker
import unnamed.ApiHost
import unnamed.AppModules
import unnamed.AppSettings
import unnamed.AppStartup
import unnamed.ColdStartTracker
import unnamed.CrashHandler
import unnamed.CrashReporter
import unnamed.DatabaseManager
import unnamed.DebugFlags
import unnamed.DeviceIdProvider
import unnamed.DeviceInfo
import unnamed.IdentityCodeProvider
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import unnamed.LogHolder
import unnamed.LogFormat
import unnamed.LogSettings
import unnamed.PreferenceStore
import unnamed.PrivacyPolicy
import unnamed.ProcessGate
import unnamed.ProcessUtils
import unnamed.QtAnalyticsTracker
import unnamed.Router
import unnamed.Services
import unnamed.StartupTrace
import unnamed.UserTags
import unnamed.VersionStore

class UniApplication(
    application: Application,
    tinkerFlags: Int,
    tinkerLoadVerifyFlag: Boolean,
    applicationStartElapsedTime: Long,
    applicationStartMillisTime: Long,
    tinkerResultIntent: Intent?
) : DefaultApplicationLike(
    application, tinkerFlags, tinkerLoadVerifyFlag,
    applicationStartElapsedTime, applicationStartMillisTime, tinkerResultIntent
) {
    /**
     * Runs in the constructor, so the utility library already holds the Application before
     * onBaseContextAttached and onCreate run.
     */
    init {
        Utils.init(application)
    }

    /**
     * Reached from onCreate when privacy is already accepted, or later from runAfterPrivacyInit
     * through delegate.
     */
    private fun initOnAppStart(application: Application) {
        if (appStarted) return
        // The flag is set before any step, so a second call returns at once even if a step below
        // threw.
        appStarted = true
        AppModules.init(application)
        // The lambda reads LogHolder.logger each time an error arrives, so errors go to whichever
        // logger is assigned at that moment, not the one assigned now.
        RxJavaPlugins.setErrorHandler { e ->
            LogHolder.logger
                .error(ExternalMarker.create("RxJava"), "ErrorHandler", e)
        }
        PreferenceStore.init(application)
        DatabaseManager.init()
        val settings = AppSettings
        settings.initialize()
        VersionStore.INSTANCE.resetVersionIfInvalid()
        // From here on, LogHolder and its rolling and remote loggers discard output, including errors
        // from the RxJava handler above, until they are reassigned.
        val logger = NOPLogger.NOP_LOGGER
        LogHolder.logger = logger
        LogHolder.rollingLogger = logger
        LogHolder.remoteLogger = logger
        // Copied after settings.initialize(), so DebugFlags reflects the loaded debug setting.
        DebugFlags.enabled = settings.isDebug
        NetworkConfig.init(application)
        // Only the pre-init happens here; the full tracking init and its login and logout hooks
        // wait for initQtAfterPrivacy.
        setUpQtTracking(application)
        ModuleInitializer.initOnAppStart(application)
    }

    /**
     * Android P 及以上，非默认进程为 WebView 设置独立的数据目录后缀
     */
    private fun initWebView() {
        // The data directory suffix API exists only from API 28. Each process needs its own
        // WebView data directory, and the suffix must be set before that process uses any WebView,
        // which is why this runs from onBaseContextAttached.
        if (Build.VERSION.SDK_INT >= 28) {
            val processName = Application.getProcessName()
            if (application.packageName != processName) { //判断不等于默认进程名称
                WebView.setDataDirectorySuffix(processName)
            }
        }
    }

    private fun initForSDK24() {
        val builder = StrictMode.VmPolicy.Builder()
        StrictMode.setVmPolicy(builder.build())
        builder.detectFileUriExposure()
    }

    /**
     * Runs before onCreate: the trace starts first so it also times the Tinker install, and the
     * WebView suffix is set before any WebView can exist.
     */
    override fun onBaseContextAttached(base: Context?) {
        StartupTrace.start()
        super.onBaseContextAttached(base)
        FbTinkerLoader.setTinkerProcessName(application)
        FBTinkerManager.getInstance().installTinker(this)
        initWebView()
    }

    override fun onCreate() {
        super.onCreate()
        // Stored before the privacy check, so a later runAfterPrivacyInit in this process can
        // still run this instance's initOnAppStart.
        delegate = this

        val application = application

        // The !! makes onCreate fail here if the delegate has no Application, before anything else
        // uses it.
        JsonMapper.init(application!!)
        initForSDK24()
        AppStartup.init(application)
        // The router and its interceptor come up before privacy is accepted: the welcome page
        // routes to the login pages, where the interceptor asks for the acceptance first.
        val router = Router.getInstance()
        router.setDebug(false)
        router.init(application)
        AppRouterInterceptor.register(router)
        // Until privacy is accepted, only the JSON mapper, the VM policy, AppStartup and the
        // router run. StartupTrace.end is also skipped on this path.
        if (!PrivacyPolicy.isAccepted()) {
            return
        }


        // Only reached once privacy is accepted. initOnAppStart runs in every process, while the
        // post-privacy work below runs only in the main process.
        initOnAppStart(application)
        if (ProcessUtils.isMainProcess) {
            runAfterPrivacyInit(application)
        }

        LocalBroadcastManager.getInstance(application)
            .registerReceiver(object : BroadcastReceiver() {
                override fun onReceive(context: Context, intent: Intent) {

                }
            }, IntentFilter().apply {
                addAction("user.logout")
            })

        MemoryDetector()

        ColdStartTracker()
        StartupTrace.end()
    }

    companion object {

        const val SP_NAME = "app"

        /**
         * Guards runAfterPrivacyInit so it runs at most once per process, whether it is called
         * from onCreate or later.
         */
        private var initAfterPrivacy = false

        /** This process's delegate and whether its initOnAppStart has run. */
        private var delegate: UniApplication? = null
        private var appStarted = false

        /**
         * Pre-initialises tracking with the custom domain, the app key and the build channel. SDK
         * logging follows the debug setting, and automatic activity page collection is switched
         * off.
         */
        private fun setUpQtTracking(application: Application) {
            QtConfigure.setCustomDomain("https://quicktracking-api.example", null)
            QtConfigure.setLogEnabled(AppSettings.isDebug)
            QtConfigure.preInit(
                application.applicationContext,
                "QT_APP_KEY_PLACEHOLDER",
                FbAppConfig.getInstance().channel
            )
            QtTrackAgent.disableActivityPageCollection()
        }

        /**
         * Completes the tracking init that setUpQtTracking prepared, then binds the tracked
         * profile to the account. Each login broadcast signs in with the current userId as a
         * string, and each logout signs off.
         */
        private fun initQtAfterPrivacy(application: Application) {
            QtConfigure.init(
                application.applicationContext, "QT_APP_KEY_PLACEHOLDER", FbAppConfig.getInstance().channel,
                1, ""
            )
            BroadcastUtils.register("action.account.login") {
                QtTrackAgent.onProfileSignIn(
                    IdentityCodeProvider.getInstance().userId.toString()
                )
            }

            BroadcastUtils.register("user.logout") {
                QtTrackAgent.onProfileSignOff()
            }

            AnalyticsTracker.register(QtAnalyticsTracker(application))
        }

        /**
         * Public entry point for the post-privacy start-up. The steps below run in a fixed order
         * after initOnAppStart, and the flag is set before them, so a step that throws is not
         * retried.
         */
        fun runAfterPrivacyInit(application: Application) {
            if (initAfterPrivacy) return
            initAfterPrivacy = true
            // Privacy accepted after this process started (the welcome's dialog): the start-up
            // work that onCreate skipped runs first.
            delegate?.initOnAppStart(application)
            // The crash reporter is set up only when ProcessGate.isSkipped(null) returns false;
            // the remaining steps run either way.
            if (!ProcessGate.isSkipped(null)) {
                initBugly()
            }
            initTinker(application)
            initLogger(application)
            initQtAfterPrivacy(application)
            // Replaces any default uncaught-exception handler installed earlier in the process, so
            // CrashHandler is the one in effect from here on.
            Thread.setDefaultUncaughtExceptionHandler(CrashHandler())
            ModuleInitializer.initModule(application)
        }

        /**
         * Finds the crash reporter through Services. If none is registered, it logs an error and
         * returns, leaving crash reporting off.
         */
        private fun initBugly() {
            val crashReporter = Services.find(CrashReporter::class.java)
            if (crashReporter == null) {
                LogHolder.logger
                    .error(ExternalMarker.create("bugly"), "Bugly service not found")
                return
            }
            crashReporter.log("BUGLY_APP_ID_PLACEHOLDER", "BUGLY_APP_KEY_PLACEHOLDER")
            // These custom keys are fixed strings; nothing reads them from the build.
            crashReporter.setCustomKey("buildType", "release")
            crashReporter.setCustomKey("flavor", "healthOnlineArm64")
        }

        /**
         * Loads the remote log config, initialises LogHolder and fills DeviceInfo with app and
         * device fields. It keeps the uid in DeviceInfo and UserTags in step with login and
         * logout, then enables logging.
         */
        private fun initLogger(application: Application) {
            // The remote log store's config (endpoint, stores, credentials) comes from the API
            // host, in the API's {code, msg, data} envelope.
            LogConfigLoader.getInstance().setConfig(ApiHost.getApiHost() + "/apps/log/config", true)
            LogHolder.init(application, LogFormat.getDEFAULT(), LogSettings.factory.create(true), false)
            DeviceInfo.put("app", "fb_stellar")
            DeviceInfo.put("app_version", FbAppConfig.getInstance().appName)
            DeviceInfo.put("device_id", DeviceIdProvider.getInstance().deviceId)
            DeviceInfo.put("model", Build.MODEL)
            DeviceInfo.put("brand", Build.BRAND)
            // The empty-string concatenation turns the release and SDK values into strings.
            DeviceInfo.put("os_version", "" + Build.VERSION.RELEASE)
            DeviceInfo.put("api_version", "" + Build.VERSION.SDK_INT)
            // A uid is stored at start-up only when a user is already logged in; the receiver
            // below updates it afterwards.
            if (IdentityCodeProvider.getInstance().isLogin) {
                val uid = IdentityCodeProvider.getInstance().userId
                DeviceInfo.put("uid", "$uid")
                UserTags.put("uid", "$uid")
            }
            val intentFilter = IntentFilter("action.account.login")
            intentFilter.addAction("user.logout")
            // LocalBroadcastManager delivers only broadcasts sent inside this process. Login
            // writes the current userId to both stores, and logout clears both to an empty string.
            LocalBroadcastManager.getInstance(AppRuntime.getInstance().application)
                .registerReceiver(object : BroadcastReceiver() {
                    override fun onReceive(context: Context, intent: Intent) {
                        if ("action.account.login" == intent.action) {
                            val uid = IdentityCodeProvider.getInstance().userId
                            DeviceInfo.put("uid", "$uid")
                            UserTags.put("uid", "$uid")
                        } else if ("user.logout" == intent.action) {
                            DeviceInfo.put("uid", "")
                            UserTags.put("uid", "")
                        }
                    }
                }, intentFilter)
            // Logging is enabled only after device fields and the uid receiver are in place, so
            // entries from here on carry them.
            LogHolder.setEnabled(true)
            UserTags.getInstance().setValue(FbAppConfig.getInstance().productName)
            // PreferenceStore → LogHolder 桥接
            PreferenceStore.setLogSink { tag, fields, msg ->
                LogHolder.logger.debug(ExternalMarker.create(tag, fields), msg)
            }

        }

        /**
         * Schedules a hotfix check now with the value 30, and again on every login broadcast.
         * Debug mode follows whether this is a developer device.
         */
        private fun initTinker(application: Application) {
            val manager = FBTinkerManager.getInstance()
            manager.debugMode = DeveloperDevice.isDeveloperDevice()
            manager.scheduleHotfixCheck(application, 30)
            LocalBroadcastManager.getInstance(AppRuntime.getInstance().application)
                .registerReceiver(object : BroadcastReceiver() {
                    override fun onReceive(context: Context, intent: Intent) {
                        manager.scheduleHotfixCheck(application, 30)
                    }
                }, IntentFilter("action.account.login"))
        }
    }
}
