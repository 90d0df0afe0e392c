/*
 * Process-wide singleton that installs Tinker hot-patching once, schedules remote patch checks and
 * rolls back the applied patch. installTinker must run first: it stores appLike, which
 * setRetryEnable2 needs, installs a default uncaught-exception handler, and puts a listener in the
 * shared patchListener field. On a successful result that listener saves patchConfig's patchUrl as
 * the current patch version. scheduleHotfixCheck sends a start report after one second and
 * triggers FBTinkerPatchManager.loadRemoteConfig now and on each interval. That path sets
 * patchConfig here and may call onPatchRollback, which clears the saved version before Tinker
 * rolls the patch back.
 */
package com.vallenix.android.business.upgrade.hotfix

import android.content.Context
import com.blankj.utilcode.util.ThreadUtils
import com.vallenix.android.business.common.RemoteConfig
import com.tencent.tinker.entry.ApplicationLike
import com.tencent.tinker.lib.listener.DefaultPatchListener
import com.tencent.tinker.lib.patch.UpgradePatch
import com.tencent.tinker.lib.reporter.DefaultLoadReporter
import com.tencent.tinker.lib.reporter.DefaultPatchReporter
import com.tencent.tinker.lib.service.PatchResult
import com.tencent.tinker.lib.tinker.Tinker
import com.tencent.tinker.lib.tinker.TinkerInstaller
import com.tencent.tinker.lib.util.UpgradePatchRetry
import com.tencent.tinker.lib.util.TinkerLog
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import unnamed.ArrayUtils2
import unnamed.CrashHandler

class FBTinkerManager {

    /**
     * When true, FBTinkerPatchManager logs the rules and the chosen patch, and only then can a
     * rule with debugMode 1 be selected.
     */
    var debugMode = false
    /**
     * Set only by installTinker; until then setRetryEnable2 does nothing.
     */
    var appLike: ApplicationLike? = null
        private set
    /**
     * Set after TinkerInstaller.install returns, so a second installTinker call returns early, but
     * an exception during install leaves it false.
     */
    private var installed = false
    private var crashHandler: CrashHandler? = null
    /**
     * The periodic check subscription; each scheduleHotfixCheck call replaces it.
     */
    private var checkDisposable: Disposable? = null
    /**
     * Written by FBTinkerPatchManager.parsePatches with the matching rule, or null when none
     * matches. The listener reads its patchUrl when a patch result succeeds.
     */
    var patchConfig: RemoteConfig.TinkerPatchConfig? = null

    var enabled = true
        private set

    companion object {
        private val instance = FBTinkerManager()

        /**
         * Null until installTinker assigns it; JvmField exposes it to Java callers as a plain
         * static field.
         */
        @JvmField
        var patchListener: PatchListener? = null

        @JvmStatic
        fun getInstance() = instance
    }

    interface PatchListener {
        fun onPatchResult(result: PatchResult?)
    }

    @Suppress("MemberVisibilityCanBePrivate")
    fun scheduleHotfixCheck(context: Context, intervalMinutes: Long) {

        TinkerLog.i("Tinker.FBTinkerManager", "patchVersion=${FBTinkerPatchManager.currentPatchVersion}")

        // One-shot report on the main thread one second later, separate from the interval below.
        // The second report is sent only if Tinker has a patch loaded.
        Observable.just(1)
            .delay(1, TimeUnit.SECONDS)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                TinkerReporter.INSTANCE.reportTinkerStart()
                if (Tinker.with(context.applicationContext).isTinkerLoaded) {
                    TinkerReporter.INSTANCE.reportPatchImpl()
                }
            }

        // Disposing the previous interval keeps repeated calls from stacking several periodic
        // checks.
        if (checkDisposable != null) {
            if (!checkDisposable!!.isDisposed) {
                checkDisposable!!.dispose()
            }
            checkDisposable = null
        }
        // With intervalMinutes 30, loadRemoteConfig runs at once (initial delay 0) and then every
        // 30 minutes on io threads. With 0 or less it is called once on the caller's thread.
        if (intervalMinutes > 0) {
            checkDisposable = Observable.interval(0, intervalMinutes, TimeUnit.MINUTES)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe {
                    FBTinkerPatchManager.loadRemoteConfig(context)
                }
        } else {
            FBTinkerPatchManager.loadRemoteConfig(context)
        }
    }

    private fun installCrashHandler() {
        // Only the first call installs the handler, replacing whatever default handler was set
        // before.
        if (crashHandler == null) {
            crashHandler = CrashHandler()
            Thread.setDefaultUncaughtExceptionHandler(crashHandler)
        }
    }

    fun installTinker(appLike: ApplicationLike) {
        if (installed) {
            TinkerLog.w("Tinker.FBTinkerManager", "install tinker, but has installed, ignore")
            return
        }
        TinkerLog.i("Tinker.FBTinkerManager", "installTinker start")
        this.appLike = appLike

        installCrashHandler()

        // Must come after appLike is assigned, since setRetryEnable2 ignores calls while appLike
        // is null.
        setRetryEnable2(true)
        patchListener = object : PatchListener {
            override fun onPatchResult(result: PatchResult?) {
                // A successful result records the current patchConfig's patchUrl, so the rule
                // chosen last by parsePatches decides the saved version, or null becomes "".
                if (result == null) {
                    return
                }
                if (result.isSuccess) {
                    FBTinkerPatchManager.currentPatchVersion = patchConfig?.patchUrl
                }
            }
        }
        TinkerInstaller.install(appLike,
                DefaultLoadReporter(appLike.application),
                DefaultPatchReporter(appLike.application),
                DefaultPatchListener(appLike.application),
                SampleResultService::class.java,
                UpgradePatch()
        )

        installed = true
    }

    fun onPatchRollback(context: Context, isCrash: Boolean) {
        val patchVersion = FBTinkerPatchManager.currentPatchVersion
        // An empty saved version means no patch was recorded, so there is nothing to roll back.
        if (ArrayUtils2.isEmpty(patchVersion)) {
            return
        }

        TinkerLog.i("Tinker.FBTinkerManager", "onPatchRollback patchVersion=$patchVersion")

        val tinker = Tinker.with(context.applicationContext)
        if (!tinker.isTinkerLoaded) {
            TinkerLog.w("Tinker.FBTinkerManager", "onPatchRollback tinker is not loaded, just return")
            return
        }

        // A crash rolls back at once; otherwise deletion waits until RestartReceiver invokes the
        // callback.
        if (isCrash) {
            TinkerLog.i("Tinker.FBTinkerManager", "rollback delete patch now")
            deleteTinkerPatch(tinker)
        } else {
            TinkerLog.i("Tinker.FBTinkerManager", "tinker wait screen to restart process")
            TinkerUtils.RestartReceiver(context.applicationContext) {
                TinkerLog.i("Tinker.FBTinkerManager", "tinker restart process after screen off")
                deleteTinkerPatch(tinker)
            }
        }
    }

    /**
     * Clearing the version first makes the "patch is running" check in downloadAndApplyPatch stop
     * matching. The Tinker rollback itself runs on the UI thread 1000 ms later.
     */
    private fun deleteTinkerPatch(tinker: Tinker) {
        FBTinkerPatchManager.currentPatchVersion = ""
        TinkerReporter.INSTANCE.reportPatchRollback()
        ThreadUtils.runOnUiThreadDelayed({
            TinkerLog.i("Tinker.FBTinkerManager", "execute tinker rollbackPatch")
            tinker.rollbackPatch()
        }, 1000)
    }

    fun setRetryEnable2(enable: Boolean) {
        if (this.appLike != null) {
            UpgradePatchRetry.getInstance(this.appLike!!.application).setRetryEnable(enable)
        }
    }
}
