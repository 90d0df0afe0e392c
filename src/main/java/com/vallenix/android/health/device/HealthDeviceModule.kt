/*
 * Runs device setup at app start: it first migrates the stored device preferences, then
 * initializes the SDK helper, and then hooks the login and logout broadcasts. A login starts an IO
 * job that loads the device list and reconnects the most recent device 2000 ms later, and a logout
 * clears the devices. If a user is already logged in during init, the same load starts at once.
 */
package com.vallenix.android.health.device

import android.content.Context
import com.vallenix.android.health.device.connect.ConnectDeviceStore
import com.vallenix.android.health.device.sdk.DeviceManager
import com.vallenix.android.health.device.sdk.TrusangSdkHelper
import com.vallenix.android.log.logback.ExternalMarker
import com.vallenix.android.retrofit.extension.awaitBodyOnError
import com.vallenix.android.util.BroadcastUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import unnamed.IdentityCodeProvider
import unnamed.PreferenceStore

object HealthDeviceModule {

    private val logMarker = ExternalMarker.create("device")

    fun getLogMarker(): ExternalMarker = logMarker

    fun init(app: Context) {

        // The preference migration runs before anything that loads devices, so its one-time step
        // is decided before the first load.
        upgradeSP()

        TrusangSdkHelper.init()

        // This is a lambda so the login broadcast and the already-logged-in check start the same
        // job. Each call launches a new independent job on GlobalScope, so repeated logins can
        // overlap.
        val loadDevicesAsync = {
            GlobalScope.launch(Dispatchers.IO) {
                DeviceManager.load()
                delay(2000)
                DeviceManager.reconnectRecentDevice()
            }
        }

        BroadcastUtils.register("action.account.login") {
            loadDevicesAsync()
        }
        BroadcastUtils.register("user.logout") {
            DeviceManager.clearDevices()
        }

        if (IdentityCodeProvider.getInstance().isLogin()) {
            loadDevicesAsync()
        }

    }

    /**
     * 升级设备版本
     *
     * V1: 将本地连接列表中的首个设备绑定到后台
     */
    private fun upgradeSP() {
        // The stored version defaults to 0. The loop runs each step from the stored version up to
        // 1 once, so with version 1 already stored the body never runs.
        val version = PreferenceStore.get("health_device", "version", 0)
        var i = version
        while (i < 1) {
            i++
            when (i) {
                1 -> {
                    // 升级 V1，未登录且设备连接列表不为空时，先调用后台绑定接口，之后添加设备并重新加载
                    if (IdentityCodeProvider.getInstance().isLogin()) {
                        // A logged-in user skips the migration. The version is still written as 1
                        // below, so the migration is never retried.
                        break
                    }
                    val list = ConnectDeviceStore.getConnectDevices()
                    if (list.isEmpty()) {
                        break
                    }
                    // Only the first device in the old connection list is migrated.
                    val oldDevice = list[0]
                    GlobalScope.launch(Dispatchers.IO) {
                        val healthDevice = HealthDevice(
                            oldDevice.name,
                            oldDevice.address,
                            ""
                        )
                        // A failed bind is swallowed, and the device is added and reloaded locally
                        // either way.
                        runCatching { HealthDataApi.bindUserEquipment(healthDevice).awaitBodyOnError() }
                        DeviceManager.addDevice(healthDevice)
                        DeviceManager.load(true)
                        // The old connection list is removed only after the reload, inside the
                        // launched job.
                        PreferenceStore.remove("health_device", "device.connect")
                    }
                }
                else -> {

                }
            }
        }

        // Version 1 is written on every path, right away. It does not wait for the launched job,
        // which may still be running or may fail later.
        PreferenceStore.put("health_device", "version", 1)
    }

}
