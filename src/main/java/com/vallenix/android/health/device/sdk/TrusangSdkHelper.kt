/*
 * Wraps a singleton BLE characteristic manager from the SDK so that other code can connect to a
 * health device and observe its connection. init starts the SDK once and installs a single SDK
 * listener. That listener forwards each event to the registered listeners, tagged with
 * currentMacAddress, and starts a data sync after services are discovered. connect adds a one-shot
 * listener, records the address and asks the SDK to connect. Call init first, because SDK events
 * reach the registered listeners only after the SDK listener is installed.
 */
package com.vallenix.android.health.device.sdk

import android.bluetooth.BluetoothGatt
import com.blankj.utilcode.util.Utils
import com.vallenix.android.common.FbAppConfig
import com.vallenix.android.health.device.HealthDataApi
import com.vallenix.android.health.device.HealthDevice
import com.vallenix.android.health.device.HealthDeviceModule
import com.vallenix.android.retrofit.extension.awaitBodyOnError
import com.jaltania.bluetooth.zhjbluetoothsdk.ble.bluetooth.exception.ConnBleException
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import unnamed.BaseInitCallback
import unnamed.BleCharacteristicManager
import unnamed.ConnectionListener
import unnamed.LogHolder

object TrusangSdkHelper {
    /**
     * Set only inside completeCbk, after the SDK reports its init result, so a second init call
     * skips the SDK and completes at once.
     */
    private var initialized = false
    private val listeners = CopyOnWriteArrayList<DeviceManager.ConnectionListener>()
    /**
     * The SDK callbacks carry no address, so this value tags every forwarded event. connect sets
     * it and a failed connect clears it.
     */
    private var currentMacAddress: String = ""

    fun init(complete: (() -> Unit)? = null) {
        // Registers the SDK connection listener once init has finished, then reports completion
        val completeCbk = {
            BleCharacteristicManager.getInstance().setConnectionListener(object : ConnectionListener() {
                override fun onConnectFailed(e: ConnBleException) {
                    listeners.forEach { it.onConnectFailed(currentMacAddress, e) }
                }

                override fun onConnecting() {
                    listeners.forEach { it.onConnecting(currentMacAddress) }
                }

                override fun onConnected() {
                    listeners.forEach { it.onConnected(currentMacAddress) }
                }

                override fun onDisconnected() {
                    listeners.forEach { it.onDisconnected(currentMacAddress) }
                }

                override fun onServicesDiscovered(service: BluetoothGatt) {
                    // Captured before the coroutine starts, so a later connect that changes
                    // currentMacAddress during the 200 ms delay cannot change which device gets
                    // synced.
                    val syncMacAddress = currentMacAddress

                    GlobalScope.launch(Dispatchers.IO) {
                        // Short delay before starting the data sync
                        delay(200)
                        TrusangDataSyncer.startSync(syncMacAddress)
                    }
                }
            })

            initialized = true
            complete?.invoke()
        }

        if (initialized) {
            complete?.invoke()
            return
        }

        BleCharacteristicManager.getInstance().init(
                Utils.getApp(),
                FbAppConfig.getInstance().packageName2,
                object : BaseInitCallback() {
                    // Neither code nor data is inspected, so any result installs the listener and
                    // marks the helper initialized.
                    override fun onResult(code: Int, data: Any?) {
                        completeCbk()
                    }
                }, )
    }

    fun addListener(listener: DeviceManager.ConnectionListener) {
        // Skips listeners that are already registered (compared by equals), so one listener is
        // never notified twice for the same event.
        listeners.takeIf { !it.contains(listener) }?.add(listener)
    }

    fun removeListener(listener: DeviceManager.ConnectionListener?) {
        if (listener != null) {
            listeners.remove(listener)
        }
    }

    fun connect(device: HealthDevice, onSuccess: ((device: HealthDevice) -> Unit)? = null, onFailure: ((e: Exception) -> Unit)? = null) {
        // Declared before the object is created so the listener can remove itself from inside its
        // own callbacks.
        var ref: DeviceManager.ConnectionListener? = null
        ref = object : DeviceManager.ConnectionListener {
            override fun onConnectFailed(deviceId: String, e: ConnBleException) {
                removeListener(ref)
                LogHolder.logger.debug(HealthDeviceModule.getLogMarker(), "TrusangSdkHelper connect fail, deviceId=$deviceId, error=${e.detailMessage}")

                currentMacAddress = ""
                onFailure?.invoke(e)
            }

            override fun onConnected(deviceId: String) {
                // The listener is removed before the address check, so a connection to a different
                // device ends this attempt without calling onSuccess or onFailure.
                removeListener(ref)
                if (deviceId != device.macAddress) {
                    LogHolder.logger.debug(HealthDeviceModule.getLogMarker(), "TrusangSdkHelper connect, different device, original=${device.macAddress}, current=${deviceId}")
                    return
                }

                // Only devices that DeviceManager does not already hold are bound to the user.
                // runCatching discards any bind failure, and onSuccess does not wait for the bind.
                if (!DeviceManager.containsDevice(device.uniqueId())) {
                    GlobalScope.launch {
                        runCatching { HealthDataApi.bindUserEquipment(device).awaitBodyOnError() }
                    }
                }

                onSuccess?.invoke(device)
            }
        }

        addListener(ref!!)
        // Set before the SDK connect call, so callbacks fired during the connect are tagged with
        // this device's address.
        currentMacAddress = device.macAddress!!
        BleCharacteristicManager.getInstance().connect(device.macAddress)
    }
}
