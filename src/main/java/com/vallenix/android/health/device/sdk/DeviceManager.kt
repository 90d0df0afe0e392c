/*
 * DeviceManager keeps the signed-in user's health device list, tracks each device's connection
 * state and reports changes to registered DeviceListeners. The init block registers a
 * ConnectionListener with TrusangSdkHelper; its callbacks update statusMap and notify listeners
 * when the device is in the list, and a connected listed device becomes the recent device. load
 * fills the list from HealthDataApi under a mutex, and getRecentDevice loads first if needed. The
 * recent device id is stored per user in PreferenceStore through RecentDeviceStore.
 */
package com.vallenix.android.health.device.sdk

import com.vallenix.android.health.device.HealthDataApi
import com.vallenix.android.health.device.HealthDevice
import com.vallenix.android.retrofit.extension.awaitBodyOnError
import com.jaltania.bluetooth.zhjbluetoothsdk.ble.bluetooth.exception.ConnBleException
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import unnamed.IdentityCodeProvider
import unnamed.PreferenceStore

object DeviceManager {

    /**
     * Holds only CONNECTING or CONNECTED entries here; failures, disconnects and removeDevice
     * delete the key, and getStatus reads a missing key as DISCONNECTED.
     */
    private val statusMap = mutableMapOf<String, Status>()
    /**
     * Copy-on-write, so find and forEach iterate a snapshot while load, addDevice or removeDevice
     * change the list.
     */
    private val devices = CopyOnWriteArrayList<HealthDevice>()
    /**
     * Copy-on-write, so a listener can remove itself inside a callback without breaking the
     * forEach that is calling it.
     */
    private val listeners = CopyOnWriteArrayList<DeviceListener>()

    init {
        // Runs once, on first access to the object, so the SDK gets a single connection listener.
        TrusangSdkHelper.addListener(object : ConnectionListener {
            override fun onConnecting(deviceId: String) {
                statusMap[deviceId] = Status.CONNECTING

                findDevice(deviceId)?.let { device ->
                    listeners.forEach {
                        it.onStatusChanged(device, Status.CONNECTING)
                    }
                }
            }

            override fun onConnectFailed(deviceId: String, e: ConnBleException) {
                statusMap.remove(deviceId)

                findDevice(deviceId)?.let { device ->
                    listeners.forEach {
                        it.onStatusChanged(device, Status.DISCONNECTED)
                    }
                }
            }

            override fun onDisconnected(deviceId: String) {
                statusMap.remove(deviceId)

                findDevice(deviceId)?.let { device ->
                    listeners.forEach {
                        it.onStatusChanged(device, Status.DISCONNECTED)
                    }
                }
            }

            override fun onConnected(deviceId: String) {
                // The status is stored even when the id is not in the list, but listeners and the
                // recent id are only touched for listed devices.
                statusMap[deviceId] = Status.CONNECTED

                findDevice(deviceId)?.let { device ->
                    listeners.forEach {
                        it.onStatusChanged(device, Status.CONNECTED)
                    }

                    RecentDeviceStore.saveRecentDeviceId(deviceId)
                }
            }
        })
    }

    fun addListener(listener: DeviceListener) {
        // Ignores a listener that is already registered, so each event reaches it once.
        if (!listeners.contains(listener)) {
            listeners.add(listener)
        }
    }

    fun removeListener(listener: DeviceListener) {
        listeners.remove(listener)
    }

    fun clearDevices() {
        devices.clear()
    }

    fun isSynced(): Boolean {
        return TrusangDataSyncer.isSyncing
    }

    fun getStatus(deviceId: String): Status {
        return statusMap[deviceId] ?: Status.DISCONNECTED
    }

    fun reconnectRecentDevice() {
        findRecentDevice()?.let {
            // Skips a device that is already connecting or connected, since either state has an
            // entry in statusMap.
            if (getStatus(it.uniqueId()) == Status.DISCONNECTED) {
                TrusangSdkHelper.connect(it)
            }
        }
    }

    @Volatile
    var loaded = false

    private val loadMutex = Mutex()
    suspend fun load(force: Boolean = false) {
        // A second concurrent caller waits here, then sees loaded set and returns without fetching
        // again unless force is true.
        loadMutex.withLock {
            if (force || !loaded) {
                val deviceList = HealthDataApi.getUserEquipments().awaitBodyOnError()
                devices.clear()
                // 类型为 8 的设备只有在 ApcId 有效时才加入
                devices.addAll(deviceList.filter {
                    // For example, a type 3 device is always kept, while a type 8 device is
                    // dropped when isSupportedType(apcId) returns false.
                    it.type != 8 ||
                            HealthDevice.isSupportedType(it.apcId)
                })
                // Set before notifying, so a listener that calls getRecentDevice does not start
                // another load.
                loaded = true
                listeners.forEach { it.onDevicesLoaded() }
            }
        }
    }

    suspend fun getRecentDevice(): HealthDevice? {
        if (!loaded) {
            load()
        }

        return findRecentDevice()
    }

    fun containsDevice(deviceId: String): Boolean {
        if (devices.isEmpty()) {
            return false
        }
        devices.forEach {
            if (it.uniqueId() == deviceId) {
                return true
            }
        }
        return false
    }

    /**
     * Unlike findRecentDevice, there is no fallback to a type 8 device; it returns null unless the
     * stored id is listed and CONNECTED.
     */
    fun getConnectedRecentDevice(): HealthDevice? {
        val deviceId = RecentDeviceStore.getRecentDeviceId()
        val recentDevice = findDevice(deviceId)
        if (recentDevice != null) {
            val status = getStatus(deviceId)
            if (status == Status.CONNECTED) {
                return recentDevice
            }
        }
        return null
    }

    fun addDevice(device: HealthDevice) {
        if (!containsDevice(device.uniqueId())) {
            // New devices go to the front, and listeners hear only about devices not already
            // listed.
            devices.add(0, device)
            listeners.forEach {
                it.onDeviceAdded(device)
            }
        }

        // 添加类型为 8 的设备时，把该设备设置为最近使用设备
        if (device.type == 8) {
            // Runs even when the device was already in the list.
            RecentDeviceStore.saveRecentDeviceId(device.uniqueId())
        }
    }

    fun removeDevice(deviceId: String) {
        val device = devices.find { it.uniqueId() == deviceId }
        if (device != null) {
            // Taken before removal so listeners get the old index; removing the third device
            // reports position 2.
            val position = devices.indexOf(device)
            devices.remove(device)
            statusMap.remove(deviceId)
            listeners.forEach {
                it.onDeviceRemoved(position, device)
            }
        }
    }

    fun getAllDevices(): List<HealthDevice> {
        // Returns the backing list itself, so callers see later changes made by load, addDevice
        // and removeDevice.
        return devices
    }

    fun findDevice(deviceId: String): HealthDevice? {
        return devices.find {
            it.uniqueId() == deviceId
        }
    }

    fun notifyDeviceInactive(device: HealthDevice) {
        listeners.forEach {
            it.onDeviceActiveChanged(device, false)
        }
    }

    fun notifyDeviceActive(device: HealthDevice) {
        listeners.forEach {
            it.onDeviceActiveChanged(device, true)
        }
    }

    fun findRecentDevice(): HealthDevice? {
        val deviceId = RecentDeviceStore.getRecentDeviceId()
        return findDevice(deviceId)
            ?: devices.find { it.type == 8 }?.also {
                RecentDeviceStore.saveRecentDeviceId(it.uniqueId())
            }
    }

    private object RecentDeviceStore {
        fun getRecentDeviceId(): String {
            return PreferenceStore.get(
                "health_device", getRecentKey(), ""
            ) as String
        }

        @Suppress("SpellCheckingInspection")
        private fun getRecentKey(): String {
            // The key includes the user id, so each user on the device keeps a separate recent
            // device.
            return "${IdentityCodeProvider.getInstance().getUserId()}_device.ble.recent"
        }

        fun saveRecentDeviceId(deviceId: String) {
            PreferenceStore.put(
                "health_device", getRecentKey(), deviceId
            )
        }
    }

    enum class Status {
        CONNECTING,
        CONNECTED,
        DISCONNECTING,
        DISCONNECTED,
    }

    interface DeviceListener {
        fun onStatusChanged(device: HealthDevice, status: Status)
        fun onDeviceAdded(device: HealthDevice)
        fun onDeviceRemoved(position: Int, device: HealthDevice)
        fun onDevicesLoaded()
        /**
         * Empty default, so implementers may ignore activity changes.
         */
        fun onDeviceActiveChanged(device: HealthDevice, active: Boolean) {

        }
    }

    interface ConnectionListener {
        /**
         * onConnecting and onDisconnected have empty defaults; onConnectFailed and onConnected
         * must be implemented.
         */
        fun onConnecting(deviceId: String) {

        }
        fun onConnectFailed(deviceId: String, e: ConnBleException)
        fun onDisconnected(deviceId: String) {

        }
        fun onConnected(deviceId: String)
    }
}
