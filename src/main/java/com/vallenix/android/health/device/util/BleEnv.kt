/*
 * checkScanEnv and checkConnectEnv pick a permission list by Android version and hand it to check.
 * check asks for the permissions and, only if every one is granted, moves on to enableBluetooth,
 * which ends the chain by calling the callback. Each request to the user goes through request, a
 * one-off launcher on the activity's result registry.
 */
package com.vallenix.android.health.device.util

import android.Manifest
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothManager
import android.content.Intent
import android.os.Build
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContract
import androidx.activity.result.contract.ActivityResultContracts
import com.vallenix.android.common.activity.FbActivity
import java.util.concurrent.atomic.AtomicInteger

/**
 * What the band's Bluetooth needs on this phone, asked of the user on the given page: the Bluetooth
 * permissions (scan and connect from Android 12; scanning needs location before), then Bluetooth
 * switched on. Each check calls back once, true when everything is in place.
 */
class BleEnv(private val activity: FbActivity) {

    fun checkConnectEnv(callback: (Boolean) -> Unit) {
        // Before API 31 the list is empty. all on an empty grant map is true, so only the
        // Bluetooth switch is checked.
        check(if (Build.VERSION.SDK_INT >= 31) arrayOf(Manifest.permission.BLUETOOTH_CONNECT) else arrayOf(), callback)
    }

    fun checkScanEnv(callback: (Boolean) -> Unit) {
        check(
            if (Build.VERSION.SDK_INT >= 31) {
                arrayOf(Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT)
            } else {
                arrayOf(Manifest.permission.ACCESS_FINE_LOCATION)
            },
            callback
        )
    }

    private fun check(permissions: Array<String>, callback: (Boolean) -> Unit) {
        request(ActivityResultContracts.RequestMultiplePermissions(), permissions) { grants ->
            if (grants.values.all { it }) enableBluetooth(callback) else callback(false)
        }
    }

    private fun enableBluetooth(callback: (Boolean) -> Unit) {
        // A null manager or adapter means the phone has no Bluetooth, so the answer is false.
        val adapter = activity.getSystemService(BluetoothManager::class.java)?.adapter
        when {
            adapter == null -> callback(false)
            adapter.isEnabled -> callback(true)
            else -> request(ActivityResultContracts.StartActivityForResult(), Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE)) {
                // The adapter's state after the system dialog decides the answer, not the result
                // code, so a user who declines gets false.
                callback(adapter.isEnabled)
            }
        }
    }

    private fun <I, O> request(contract: ActivityResultContract<I, O>, input: I, callback: (O) -> Unit) {
        var launcher: ActivityResultLauncher<I>? = null
        // Keys come from the shared counter (ble.env.0, ble.env.1, ...), so overlapping requests
        // never collide. The launcher is declared first so that its own callback can unregister it
        // after one result.
        launcher = activity.activityResultRegistry.register("ble.env." + nextKey.getAndIncrement(), contract) { result ->
            launcher?.unregister()
            callback(result)
        }
        launcher.launch(input)
    }

    private companion object {
        val nextKey = AtomicInteger()
    }
}
