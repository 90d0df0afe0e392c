/*
 * Classifies the device as phone, tablet or foldable and keeps the result in a process-wide
 * singleton. detectApcType measures the screen's short side in pixels and dp, queues a marker with
 * those numbers, then runs the ApcTypeChecker entries in declaration order and keeps the first
 * answer that is not TYPE_NONE. A tablet result can then be replaced by a type stored in
 * PreferenceStore, while every non-tablet result is written there. The DpChecker tablet path also
 * starts background fold probes that may switch the type to fold later, either at once or when the
 * first FragmentActivity is created.
 */
package com.vallenix.android.business.common.api

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Application
import android.content.Context
import android.graphics.Point
import android.os.Build
import android.os.Bundle
import android.view.WindowManager
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import androidx.window.layout.WindowInfoTracker
import com.blankj.utilcode.util.RomUtils
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.Utils
import com.vallenix.android.log.logback.ExternalMarker
import java.lang.reflect.InvocationTargetException
import java.util.Locale
import java.util.concurrent.ConcurrentLinkedQueue
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull
import unnamed.DensityUtils
import unnamed.PreferenceStore

object ApcIdManager {

    /**
     * value is what getApcTypeValue exposes; TYPE_PHONE and TYPE_FOLD both carry 2, so the number
     * alone does not tell them apart.
     */
    enum class ApcType(val value: Int) {
        TYPE_NONE(0),

        /** 手机设备 */
        TYPE_PHONE(2),

        /** 平板设备 */
        TYPE_PAD(3),

        /** 折叠屏设备 */
        TYPE_FOLD(2),
    }

    /**
     * Concurrent because markers are added both from the caller's thread and from the IO coroutine
     * started by asyncCheckIsFoldDevice.
     */
    private val eventQueue = ConcurrentLinkedQueue<Any>()

    /**
     * Starts as TYPE_NONE, so getApcTypeValue returns 0 and isPadType returns false until
     * detectApcType has run.
     */
    private var apcType: ApcType = ApcType.TYPE_NONE

    fun getApcTypeValue() = apcType.value

    /**
     * Returns the display's short side in pixels, taken either from the current real size (which
     * includes system bars) or from the display mode's physical size.
     */
    fun getScreenShortSidePx(context: Context): Int {
        val wm = context.applicationContext.getSystemService(Context.WINDOW_SERVICE)
        if (wm !is WindowManager) {
            return Math.min(ScreenUtils.getScreenWidth(), ScreenUtils.getScreenHeight())
        }
        val size = Point()
        wm.defaultDisplay.getRealSize(size)
        val w = size.x // 屏幕宽度，包括系统预留部分，宽度的单位是像素
        val h = size.y // 屏幕高度，包括系统预留部分，高度的单位是像素
        val shortSidePx = Math.min(w, h)
        val longSidePx = Math.max(w, h)
        val mode = wm.defaultDisplay.mode
        val modeShortSidePx = Math.min(mode.physicalWidth, mode.physicalHeight)
        val modeLongSidePx = Math.max(mode.physicalWidth, mode.physicalHeight)
        val ratioDelta = Math.abs(
            modeShortSidePx.toFloat() / modeLongSidePx - shortSidePx.toFloat() / longSidePx
        )
        // Equal aspect ratios keep the current size: real 1080x2400 against mode 1440x3200 gives
        // 0.45 for both, so 1080 is returned. Real 1080x2340 (about 0.4615) against the same mode
        // gives a delta near 0.0115, so 1440 is returned instead.
        return if (ratioDelta < 0.001) {
            shortSidePx
        } else {
            modeShortSidePx
        }
    }

    /**
     * Meant to run once at startup; after the checker loop apcType is never TYPE_NONE, because
     * DpChecker, the last entry, returns either phone or pad.
     */
    fun detectApcType(application: Application) {
        val shortSideInPixels = getScreenShortSidePx(application)
        // toInt truncates, so a short side of 599.9 dp counts as 599 and falls below every 600 dp
        // threshold.
        val shortSideInDp = DensityUtils.pxToDp(shortSideInPixels.toFloat()).toInt()
        val modelName = Build.MODEL.uppercase(Locale.ROOT)
        // The parameter names say width and height, but the values passed are the short side in
        // pixels (as "sw") and in dp (as "swdp").
        recordScreenDp(shortSideInPixels, shortSideInDp)
        // Order matters: the exact 1600 px match and the fold checks run before the dp thresholds,
        // and the first non-NONE result stops the loop.
        for (checker in ApcTypeChecker.values()) {
            val apcType = checker.check(shortSideInPixels, shortSideInDp, modelName)
            if (apcType != ApcType.TYPE_NONE) {
                setApcType(apcType)
                break
            }
        }
        // Only a tablet result is reconsidered. Because setApcType never stores TYPE_PAD, the
        // stored value holds the last non-tablet type; for example, a device once marked TYPE_FOLD
        // by the async probe is restored as fold on a later launch even though it measures as a
        // tablet.
        if (apcType == ApcType.TYPE_PAD) {
            val storedSavedApcType = PreferenceStore.getValue(
                ApcIdManager::class.java.name,
                ApcType::class.java.name,
                ApcType.TYPE_PAD.name
            )
            val finalApcType = when (storedSavedApcType) {
                ApcType.TYPE_FOLD.name -> ApcType.TYPE_FOLD
                ApcType.TYPE_PHONE.name -> ApcType.TYPE_PHONE
                ApcType.TYPE_PAD.name -> ApcType.TYPE_PAD
                else -> apcType
            }
            setApcType(finalApcType)
        }
    }

    /**
     * Skipping persistence for TYPE_PAD keeps a stored fold or phone result from being erased by a
     * later tablet measurement.
     */
    private fun setApcType(apcType: ApcType) {
        this.apcType = apcType
        if (apcType != ApcType.TYPE_PAD) {
            PreferenceStore.putValue(
                ApcIdManager::class.java.name,
                ApcType::class.java.name,
                apcType.name
            )
        }
    }

    private fun recordScreenDp(width: Int, height: Int) {
        eventQueue.add(
            ExternalMarker.create(
                "screen_dp",
                "sw",
                width.toString(),
                "swdp",
                height.toString()
            )
        )
    }

    /**
     * Each decisive check adds one marker naming the chosen type and the rule that chose it.
     */
    private fun recordFoldType(type: String, reason: String) {
        eventQueue.add(
            ExternalMarker.create(
                "screen_dp",
                "type",
                type,
                "reason",
                reason
            )
        )
    }

    /**
     * Each entry returns TYPE_NONE to pass the decision to the next entry.
     */
    private enum class ApcTypeChecker {
        WidthPxChecker {
            override fun check(
                swPx: Int,
                swDp: Int,
                modelName: String
            ): ApcType {
                // Only a short side of exactly 1600 px matches; this wins over every fold check
                // that follows.
                if (swPx == 1600) {
                    recordFoldType("pad", "sw == 1600")
                    return ApcType.TYPE_PAD
                }
                return ApcType.TYPE_NONE
            }
        },
        SyncFoldChecker {
            override fun check(
                swPx: Int,
                swDp: Int,
                modelName: String
            ): ApcType {
                // The || chain stops at the first vendor check that matches, so at most one fold
                // marker is recorded here.
                if (checkHuaweiFold() || checkHonorFold(modelName) || checkSamsungFold(modelName)) {
                    return ApcType.TYPE_FOLD
                }
                return ApcType.TYPE_NONE
            }
        },
        PhoneModelChecker {
            override fun check(
                swPx: Int,
                swDp: Int,
                modelName: String
            ): ApcType {
                // Runs only for short sides of 600 dp or more, which would otherwise fall to
                // DpChecker as tablets.
                if (swDp < 600) {
                    return ApcType.TYPE_NONE
                }
                // modelName arrives already uppercased from detectApcType, so these prefix and set
                // lookups compare in upper case.
                if (modelName.startsWith("SM-G") || modelName.startsWith("SM-N")) {
                    recordFoldType("phone", "三星 SM-G/SM-N")
                    return ApcType.TYPE_PHONE
                }
                // 最小宽度达到600dp的手机型号
                val phoneDpWhiteSet = setOf(
                    "LENOVO L79031",
                    "PCRT00", "NX627J", "NX629J",
                    "V1936A",
                    "HD1910",
                    "GM1910", "DT1901A",
                    "V1938T",
                    "RMX1931",
                    "V1824A",
                    "V1938CT",
                    "MI 9",
                    "SKW-A0",
                    "HD1900",
                    "DLT-A0",
                    "V1923A", "GM1900",
                    "PCLM10",
                    "M973Q",
                    "PEUM00",
                    "LIO-AN00",
                )
                if (modelName in phoneDpWhiteSet) {
                    recordFoldType("phone", "phoneWithLargeDp")
                    return ApcType.TYPE_PHONE
                }
                return ApcType.TYPE_NONE
            }
        },
        /**
         * Lets a short list of devices below 600 dp count as tablets.
         */
        LowerDpPadModelChecker {
            /**
             * 小于600dp的平板判断
             * 华为采用前缀判断
             */
            private fun shouldUseLowerDpCheckPad(modelName: String): Boolean {
                val modelCapName = modelName.uppercase(Locale.ROOT)
                // 华为特殊处理, 型号包含-W的为平板
                if (RomUtils.isHuawei()) {
                    // Applies only when RomUtils reports that ROM; any model containing "-W"
                    // counts as a tablet.
                    if (modelCapName.contains("-W")) {
                        recordFoldType("pad", "model.contains -W")
                        return true
                    }
                    val padPrefixDeviceSet = setOf(
                        "VRD",
                        "JDN",
                        "AGS",
                        "BAH",
                        "MRX",
                        "BTV",
                        "SHT",
                        "SCM",
                        "MON",
                        "CPN",
                        "BAH",
                        "KOB",
                        "PLE",
                        "BZD",
                        "BZK",
                        "KRJ",
                        "GOT",
                        "BZW",
                        "CMR",
                    )

                    // 型号匹配前先分离前缀
                    val prefix = modelCapName.substring(0, Math.min(modelCapName.length, 3))
                    // The prefix is the first three characters, or the whole name when it is
                    // shorter, so "AB" is looked up as "AB".
                    if (prefix in padPrefixDeviceSet) {
                        recordFoldType("pad", "huawei padPrefixDevice")
                        return true
                    }
                }
                // The brand and model lists below apply on every ROM, not only the one checked
                // above.
                val padWithSmallDpBrandSet = setOf("ONYX", "VANHON")
                if (Build.BRAND.uppercase(Locale.ROOT) in padWithSmallDpBrandSet) {
                    recordFoldType("pad", "padWithSmallDpBrand")
                    return true
                }
                val padWithSmallDpModelSet = setOf("IPLAY30", "HITV105C", "TABLEPC", "S90")
                if (modelCapName in padWithSmallDpModelSet) {
                    recordFoldType("pad", "padWithSmallDpModel")
                    return true
                }
                return false
            }

            override fun check(
                swPx: Int,
                swDp: Int,
                modelName: String
            ): ApcType {
                if (swDp >= 600) {
                    return ApcType.TYPE_NONE
                }
                // A tablet needs both a listed model and 480 <= swDp < 600. The model test runs
                // first, so with "S90" at 400 dp a "pad" marker is still recorded, yet TYPE_NONE
                // is returned and DpChecker then yields phone.
                if (!shouldUseLowerDpCheckPad(modelName) || swDp < 480) {
                    return ApcType.TYPE_NONE
                }
                return ApcType.TYPE_PAD
            }
        },
        DpChecker {
            override fun check(
                swPx: Int,
                swDp: Int,
                modelName: String
            ): ApcType {
                // Catch-all: below 600 dp is a phone, everything else a tablet.
                if (swDp < 600) {
                    recordFoldType("phone", "swdp < 600")
                    return ApcType.TYPE_PHONE
                }
                recordFoldType("pad", "swdp >= 600")
                // Launched before TYPE_PAD is returned, so a fold result may arrive before or
                // after detectApcType applies the stored preference; whichever setApcType call
                // runs last wins, and a fold result is also persisted.
                asyncCheckIsFoldDevice()
                return ApcType.TYPE_PAD
            }
        },
        ;

        abstract fun check(swPx: Int, swDp: Int, modelName: String): ApcType
    }

    fun isPadType(): Boolean {
        return apcType == ApcType.TYPE_PAD
    }

    /**
     * Needs both the ROM check and a matching manufacturer string before querying the
     * posture-sensor system feature.
     */
    private fun checkHuaweiFold(): Boolean {
        var isFold = false
        if (RomUtils.isHuawei()) {
            val manufacturer = Build.MANUFACTURER
            if ("HUAWEI".equals(manufacturer, ignoreCase = true)) {
                val pm = Utils.getApp().packageManager
                isFold = pm.hasSystemFeature(
                    "com.huawei.hardware.sensor.posture"
                )
            }
        }
        if (isFold) {
            recordFoldType("fold", "isHuaweiFold")
        }
        return isFold
    }

    /**
     * Listed models match without any system query; other devices need the manufacturer string and
     * the posture-sensor feature.
     */
    private fun checkHonorFold(modelName: String): Boolean {
        val honorFoldModelSet = setOf("VER-AN00", "VER-AN10")
        if (modelName in honorFoldModelSet) {
            recordFoldType("fold", "isHonorFold")
            return true
        }
        var isFold = false
        val manufacturer = Build.MANUFACTURER
        if ("HONOR".equals(manufacturer, ignoreCase = true)) {
            val pm = Utils.getApp().packageManager
            isFold = pm.hasSystemFeature(
                "com.hihonor.hardware.sensor.posture"
            )
        }
        if (isFold) {
            recordFoldType("fold", "isHonorFold")
        }
        return isFold
    }

    private fun checkSamsungFold(modelName: String): Boolean {
        val isFold = modelName.uppercase(Locale.ROOT).startsWith("SM-F")
        if (isFold) {
            recordFoldType("fold", "isSamsungFold")
        }
        return isFold
    }

    /**
     * Reads a device type through reflection and treats only the string "foldable" as fold; any
     * exception is printed and the result stays false.
     */
    @SuppressLint("PrivateApi")
    private fun checkVivoFold(): Boolean {
        var isFold = false
        // 先判断rom是否为Vivo
        if (!RomUtils.isVivo()) {
            return false
        }
        try {
            val cls = Class.forName("android.util.FtDeviceInfo")
            @Suppress("WeakerAccess") val get = cls.getMethod("getDeviceType")
            val `object` = get.invoke(cls)
            isFold = "foldable" == `object`
            if (isFold) {
                recordFoldType("fold", "isVivoFold")
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return isFold
    }

    /**
     * getInstance is invoked with a null receiver, as a static method. A result that is not a
     * Boolean counts as not fold, and only the four listed reflection exceptions are caught here.
     */
    @SuppressLint("PrivateApi")
    private fun checkOppoFold(): Boolean {
        var isFold = false
        if (!RomUtils.isOppo()) {
            return false
        }
        try {
            val cls = Class.forName("com.oplus.content.OplusFeatureConfigManager")
            @Suppress("WeakerAccess") val get = cls.getMethod("getInstance")
            val `object` = get.invoke(null)
            @Suppress("WeakerAccess") val getDeclaredMethod =
                cls.getDeclaredMethod("hasFeature", String::class.java)
            val result = getDeclaredMethod.invoke(`object`, "oplus.hardware.type.fold")
            isFold = result is Boolean && result
            if (isFold) {
                recordFoldType("fold", "isOPPOFold")
            }
        } catch (e: ClassNotFoundException) {
            e.printStackTrace()
        } catch (e: NoSuchMethodException) {
            e.printStackTrace()
        } catch (e: InvocationTargetException) {
            e.printStackTrace()
        } catch (e: IllegalAccessException) {
            e.printStackTrace()
        }
        return isFold
    }

    /**
     * Reads an integer system property with a default of 0 and treats only the value 2 as fold.
     */
    @SuppressLint("PrivateApi")
    private fun checkXiaomiFold(): Boolean {
        var isFold = false
        // 先判断rom是否是小米
        if (!RomUtils.isXiaomi()) {
            return false
        }
        try {
            val cls = Class.forName("android.os.SystemProperties")
            @Suppress("WeakerAccess") val set = cls.getMethod(
                "getInt", String::class.java, Int::class.javaPrimitiveType
            )
            val result = set.invoke(cls, "persist.sys.muiltdisplay_type", 0)
            isFold = result is Int && result == 2
            if (isFold) {
                recordFoldType("fold", "isXiaomiFold")
            }
        } catch (e: ClassNotFoundException) {
            e.printStackTrace()
        } catch (e: NoSuchMethodException) {
            e.printStackTrace()
        } catch (e: InvocationTargetException) {
            e.printStackTrace()
        } catch (e: IllegalAccessException) {
            e.printStackTrace()
        }
        return isFold
    }

    /**
     * Runs on the IO dispatcher, and the three reflection probes share a 1000 ms limit. An
     * exception escaping the probes is swallowed by runCatching, and then no activity-based check
     * is registered.
     */
    private fun asyncCheckIsFoldDevice() {
        GlobalScope.launch(Dispatchers.IO) {
            runCatching {
                val isFold = withTimeoutOrNull(1000) {
                    checkXiaomiFold()
                            || checkOppoFold()
                            || checkVivoFold()
                }
                // withTimeoutOrNull returns null on timeout, so both null and false lead to the
                // window-layout fallback.
                if (true == isFold) {
                    withContext(Dispatchers.Main) {
                        setApcType(ApcType.TYPE_FOLD)
                    }
                } else {
                    // 未检测到折叠屏时，等首个Activity创建后再通过窗口布局信息检测
                    checkFoldWhenActivityCreated()
                }
            }
        }
    }

    /**
     * Does nothing when Utils.getApp returns null.
     */
    private fun checkFoldWhenActivityCreated() {
        val application = Utils.getApp() ?: return
        application.registerActivityLifecycleCallbacks(
            object : Application.ActivityLifecycleCallbacks {
                override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
                    // Other activity types are ignored and leave the callback registered until a
                    // FragmentActivity is created.
                    if (activity is FragmentActivity) {
                        activity.lifecycleScope.launch {
                            runCatching {
                                val layoutInfoFlow =
                                    WindowInfoTracker.getOrCreate(activity).windowLayoutInfo(activity)
                                // firstOrNull waits for the first layout emission; any display
                                // feature at all counts as fold, and an empty or missing list
                                // leaves the type unchanged.
                                val items = layoutInfoFlow.firstOrNull()?.displayFeatures
                                if (items.isNullOrEmpty()) {
                                    return@launch
                                }
                                withContext(Dispatchers.Main) {
                                    setApcType(ApcType.TYPE_FOLD)
                                }
                            }
                        }
                        // Unregisters right after launching, so only the first FragmentActivity is
                        // probed; the coroutine keeps running unless that activity's lifecycle
                        // scope is cancelled.
                        application.unregisterActivityLifecycleCallbacks(this)
                    }
                }

                // The remaining callbacks are required by the interface and do nothing.
                override fun onActivityStarted(activity: Activity) {

                }

                override fun onActivityResumed(activity: Activity) {

                }

                override fun onActivityPaused(activity: Activity) {

                }

                override fun onActivityStopped(activity: Activity) {

                }

                override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {

                }

                override fun onActivityDestroyed(activity: Activity) {

                }
            }
        )
    }
}
