/*
 * Fetches patch rules from remote config, picks the one matching this build and user, downloads
 * its zip and hands it to Tinker. Control runs loadRemoteConfig, parsePatches, findMatchingPatch,
 * downloadAndApplyPatch, downloadPatchFile, then installDownloadedPatch. The chosen rule is stored
 * on FBTinkerManager.patchConfig. currentPatchVersion, kept in preferences as the applied patch
 * URL, prevents reinstalling a running patch. When no enabled rule matches,
 * FBTinkerManager.onPatchRollback is called instead.
 */
package com.vallenix.android.business.upgrade.hotfix

import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.text.TextUtils
import android.util.Log
import androidx.core.util.Consumer
import com.blankj.utilcode.util.EncryptUtils
import com.blankj.utilcode.util.FileUtils
import com.vallenix.android.business.common.RemoteConfig
import com.tencent.tinker.lib.tinker.TinkerInstaller
import com.tencent.tinker.lib.util.TinkerLog
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.io.File
import unnamed.ArrayUtils2
import unnamed.Downloader
import unnamed.IdentityCodeProvider
import com.vallenix.android.json.JsonMapper
import unnamed.PreferenceStore

object FBTinkerPatchManager {

    /**
     * A file missing at this point is skipped without logging.
     */
    private fun installDownloadedPatch(context: Context, patch: File?) {
        if (patch != null && patch.exists()) {
            TinkerInstaller.onReceiveUpgradePatch(context, patch.absolutePath)
        }
    }

    fun downloadAndApplyPatch(context: Context, patchConfig: RemoteConfig.TinkerPatchConfig?) {
        // A null rule or an enable value other than 1 means no patch should be active. This
        // triggers the non-crash rollback, which waits for RestartReceiver's callback.
        if (patchConfig == null || patchConfig.enable != 1) {
            FBTinkerManager.getInstance().onPatchRollback(context, false)
            return
        }
        if (ArrayUtils2.isEmpty(patchConfig.patchUrl)) {
            TinkerLog.e("Tinker.FBTinkerPatchManager", "patch is not config patchUrl!")
            return
        }
        val patchVersion = currentPatchVersion
        // The version is the patch URL itself, so an unchanged URL is skipped, while any new URL
        // is downloaded and installed.
        if (ArrayUtils2.isNotEmpty(patchVersion) && patchVersion == patchConfig.patchUrl) {
            TinkerLog.e("Tinker.FBTinkerPatchManager", "patch is running!")
            return
        }
        TinkerReporter.INSTANCE.reportPatchReceived()
        val targetDir = File(context.cacheDir, "fbtinker")
        targetDir.mkdirs()
        // The name is the URL's MD5 hex plus ".zip", so each URL maps to one cached file that
        // later calls can reuse.
        val patchFile = File(targetDir, EncryptUtils.encryptMD5ToString(patchConfig.patchUrl!!) + ".zip")
        downloadPatchFile(patchConfig.patchUrl!!, patchFile) { installDownloadedPatch(context, it) }
    }

    private fun downloadPatchFile(url: String?, target: File, consumer: Consumer<File>?) {
        // Only URLs starting with "http" pass, which also admits "https".
        if (TextUtils.isEmpty(url) || !url!!.startsWith("http")) {
            TinkerLog.w("Tinker.FBTinkerPatchManager", "patch url is invalid! url=$url")
            return
        }

        // A file cached by an earlier download is installed without fetching again.
        if (FileUtils.isFileExists(target)) {
            TinkerLog.i("Tinker.FBTinkerPatchManager", "patch file exist! url=$url")
            consumer?.accept(target)
            return
        }

        // Data goes to a ".tmp" sibling that is moved over the target only on completion, so a
        // partial download never passes the existence check above.
        val tmpFile = File(target.parent, target.name + ".tmp")
        Downloader.download(url, tmpFile)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { },
                {
                    TinkerLog.e("Tinker.FBTinkerPatchManager", "download patch error:" + Log.getStackTraceString(it))
                    TinkerReporter.INSTANCE.reportDownloadFailure(it)
                },
                {
                    // onComplete runs on the main thread, so the consumer and the Tinker call it
                    // makes run there too.
                    FileUtils.move(tmpFile, target)
                    TinkerLog.i("Tinker.FBTinkerPatchManager", "download patch success!")
                    TinkerReporter.INSTANCE.reportDownloadSuccess("download success:" + target.absolutePath)
                    consumer?.accept(target)
                }
            )
    }

    private fun parsePatches(context: Context, patchRules: List<RemoteConfig.TinkerPatchConfig>) {
        if (FBTinkerManager.getInstance().debugMode) {
            TinkerLog.i("Tinker.FBTinkerPatchManager", "patchRules:" + JsonMapper.toJson(patchRules))
        }
        // An exception while reading the base id yields "", so findMatchingPatch gets an empty id.
        val baseTinkerId = getBaseTinkerId(context)
        TinkerLog.i("Tinker.FBTinkerPatchManager", "parsePatches baseTinkerId:$baseTinkerId")
        val patchConfig = findMatchingPatch(patchRules, baseTinkerId)
        // Stored even when null, so patchConfig always reflects the latest rules, and a null leads
        // downloadAndApplyPatch into rollback.
        FBTinkerManager.getInstance().patchConfig = patchConfig
        if (FBTinkerManager.getInstance().debugMode) {
            TinkerLog.i("Tinker.FBTinkerPatchManager", "find patch:" + JsonMapper.toJson(patchConfig))
        }
        downloadAndApplyPatch(context, patchConfig)
    }

    fun loadRemoteConfig(context: Context) {
        // The list is requested as a raw MutableList and cast unchecked in parsePatches. A fetch
        // error is only printed.
        RemoteConfig.getAsync("patchRules", MutableList::class.java)
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
            .subscribe(
                { parsePatches(context, it as List<RemoteConfig.TinkerPatchConfig>) },
                {
                    it.printStackTrace()
                }
            )
    }

    /**
     * Every rule is checked and a later match overwrites an earlier one, so the last matching rule
     * wins. Empty rules or an empty base id give null.
     */
    private fun findMatchingPatch(patchRules: List<RemoteConfig.TinkerPatchConfig>, baseTinkerId: String?): RemoteConfig.TinkerPatchConfig? {
        if (ArrayUtils2.isEmpty(patchRules) || ArrayUtils2.isEmpty(baseTinkerId)) {
            return null
        }
        var patchConfig: RemoteConfig.TinkerPatchConfig? = null
        // The user id modulo 10000, for example 123456789 gives 6789; a negative id gives a
        // negative code.
        val identityCode = (IdentityCodeProvider.getInstance().userId % 10000).toInt()
        for (patch in patchRules) {
            if (baseTinkerId != patch.baseTinkerId) {
                continue
            }
            // Both API bounds are inclusive: min 21 and max 30 accept SDK 21 through 30.
            if (Build.VERSION.SDK_INT > patch.maxApiLevel) {
                continue
            }
            if (patch.minApiLevel > Build.VERSION.SDK_INT) {
                continue
            }
            // Debug rules skip the identity range and are chosen only in debug mode; otherwise
            // they are always passed over.
            if (patch.debugMode == 1) {
                if (FBTinkerManager.getInstance().debugMode) {
                    patchConfig = patch
                }
                continue
            }
            // The range is half-open: min 0 and max 5000 cover codes 0 to 4999, so 6789 is
            // skipped.
            if (identityCode < patch.minIdentityCode || identityCode >= patch.maxIdentityCode) {
                continue
            }
            patchConfig = patch
        }
        return patchConfig
    }

    /**
     * Reads the TINKER_ID meta-data of this package, defaulting to "" when the key is absent. Any
     * exception, such as metaData being null, also returns "".
     */
    fun getBaseTinkerId(context: Context): String? {
        try {
            return context.packageManager.getApplicationInfo(context.packageName, PackageManager.GET_META_DATA)
                .metaData.getString("TINKER_ID", "")!!
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return ""
    }

    /**
     * Read with a default of "" and written with null mapped to "", so callers get "" when no
     * patch is recorded.
     */
    var currentPatchVersion: String?
        get() = PreferenceStore.get("business.upgrade.pref", "key.patch.version", "")
        set(patchVersion) {
            PreferenceStore.put("business.upgrade.pref", "key.patch.version", if (patchVersion == null) "" else patchVersion)
        }
}
