/*
 * Keeps the connected devices as one list stored in preferences under a fixed file and key. Each
 * change reads the whole list, edits a copy and writes all of it back.
 */
package com.vallenix.android.health.device.connect

import unnamed.PreferenceStore
import com.squareup.moshi.Types

object ConnectDeviceStore {

    private const val MY_DEVICES = "device.connect"

    private const val FILENAME = "health_device"

    fun addConnectDevice(device: ConnectDeviceInfo) {
        val list = getConnectDevices().toMutableList()
        // A device with the same address replaces the stored one
        list.removeIf { it.address == device.address }
        list.add(device)
        saveConnectDevices(list)
    }

    fun deleteConnectDevice(address: String) {
        val list = getConnectDevices().toMutableList()
        list.removeIf { it.address == address }
        saveConnectDevices(list)
    }

    /**
     * The parameterized List type is needed because the element type is erased at runtime.
     */
    fun getConnectDevices(): List<ConnectDeviceInfo> {
        val type =
            Types.newParameterizedType(List::class.java, ConnectDeviceInfo::class.java)
        // A null result from the store becomes an empty list.
        return PreferenceStore.getObject<List<ConnectDeviceInfo>>(FILENAME, MY_DEVICES, type) ?: emptyList()
    }

    fun saveConnectDevices(list: List<ConnectDeviceInfo>) {
        PreferenceStore.put(FILENAME, MY_DEVICES, list)
    }

}
