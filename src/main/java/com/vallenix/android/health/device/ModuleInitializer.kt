/*
 * Application-level setup: initModule hands the application to HealthDeviceModule, and
 * initOnAppStart starts the device SDK, account logger and push in sequence.
 */
package com.vallenix.android.health.device

import android.app.Application
import com.vallenix.android.health.device.module.welcome.WelcomeActivity
import unnamed.AccountLogger
import unnamed.DeviceSdk
import unnamed.PushBootstrap

/**
 * 当前工程的module初始化
 */
object ModuleInitializer {
    fun initModule(application: Application) {
        // 初始化健康设备相关的内容
        HealthDeviceModule.init(application)
    }

    /**
     * DeviceSdk is set up first; AccountLogger then gets a fixed token and a filter that opens
     * WelcomeActivity on the activity it receives; push starts last.
     */
    fun initOnAppStart(application: Application) {
        DeviceSdk.get().setup(application, false)
        AccountLogger.INSTANCE.setToken("511uZRzZgNT7SGRmU/l0UYYbR6DMtaksFDZ3Bm8bN/eczBscDf5jolupiCTTXi8BgRHv8pCF8gHcjpN92qGehdpy1dw9jo8NAJJ4SldDs1FRJYhBHsD4919Mvi90gXerMP+bi0bwpAXyj7Gcva08O1l0fJ1mFrMRTVUwtm45QH8CX3R3MMaj/7WbSdZWLhUVMTx1E834GG0B8WH1kQfS6p9tIOZMAbvFxR9MhnEPAOmTltow3AxxKtkpCCDVfsNDkVJATfHkc7QnnxzUYHTSlGE+ZXLq4h3y3FfvKXmUrXkICeBXipvYqmghuRN5dHkX")
        AccountLogger.INSTANCE.setFilter { activity ->
            WelcomeActivity.start(activity)
        }
        PushBootstrap.start(application)
    }
}
