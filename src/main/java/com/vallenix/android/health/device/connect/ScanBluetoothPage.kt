/*
 * Shows a Bluetooth scan screen inside a given container, scans for nearby devices, lists those
 * that look like wearables, health devices or certain named models, and connects to the one the
 * user taps. attach inflates the views, builds the list adapter and wires the buttons, then
 * requestBleEnable checks the scan environment. On success, onBluetoothPermissionResult starts a
 * scan whose ScanCallback appends devices to the adapter and, when the scan ends or fails,
 * rewrites the status text with a tap-to-retry listener. stopScan runs on a device tap, at scan
 * end or error, and when the owner is destroyed. attach must run before any scan, because binding
 * and deviceAdapter are lateinit.
 */
package com.vallenix.android.health.device.connect

import android.bluetooth.BluetoothClass
import android.bluetooth.BluetoothDevice
import android.graphics.Rect
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ToastUtils
import com.vallenix.android.common.activity.FbActivity
import com.vallenix.android.health.device.HealthDataApi
import com.vallenix.android.health.device.HealthDevice
import com.vallenix.android.health.device.sdk.TrusangSdkHelper
import com.vallenix.android.health.device.util.BleEnv
import com.vallenix.android.health.module.device.databinding.DeviceConnectBluetoothPageBinding
import com.vallenix.android.retrofit.extension.awaitBody
import com.jaltania.bluetooth.zhjbluetoothsdk.ble.bluetooth.exception.ScanBleException
import kotlinx.coroutines.launch
import unnamed.BleCharacteristicManager
import unnamed.BleScanCallback
import com.vallenix.android.util.ContextUtils
import unnamed.DensityUtils
import unnamed.RouteRequest
import unnamed.Router
import unnamed.ScanDeviceAdapter
import android.bluetooth.le.ScanRecord
import com.blankj.utilcode.util.ThreadUtils

class ScanBluetoothPage(
    private val lifecycleOwner: LifecycleOwner,
    val callback: ((HealthDevice) -> Unit)?
) {

    private lateinit var binding : DeviceConnectBluetoothPageBinding

    private val bleManager = BleCharacteristicManager.getInstance()

    init {
        // Stops scanning when the owner is destroyed, so the manager stops driving a dead page;
        // this can fire before attach, which stopScan tolerates.
        lifecycleOwner.lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onDestroy(owner: LifecycleOwner) {
                stopScan()
            }
        })
    }

    private class SpacingDecoration : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State
        ) {
            // Every item gets 15dp on the left, right and top but none at the bottom, so the gap
            // between rows comes only from each row's top offset.
            val spacing = DensityUtils.dp(15f)
            outRect.left = spacing
            outRect.right = spacing
            outRect.top = spacing
        }
    }



    fun attach(container: ViewGroup) {
        // Clearing first means a repeated attach replaces the page instead of stacking it; each
        // call also builds a fresh binding and adapter.
        container.removeAllViews()

        val inflater = LayoutInflater.from(container.context)
        binding = DeviceConnectBluetoothPageBinding.inflate(inflater, container, false)
        container.addView(binding.root)

        // A tap stops the scan before connecting. A null name becomes an empty string, and the
        // inner it in the success lambda is the connected device, not the tapped BluetoothDevice.
        deviceAdapter = ScanDeviceAdapter {
            stopScan()
            val device = HealthDevice(it.name?:"", it.address, "")
            TrusangSdkHelper.connect(device, {
                callback?.invoke(it)
            }, {
                ToastUtils.showShort("连接失败: ${it.message}")
            })
        }
        binding.scanDeviceList.layoutManager = LinearLayoutManager(binding.scanDeviceList.context)
        binding.scanDeviceList.addItemDecoration(SpacingDecoration())
        binding.scanDeviceList.adapter = deviceAdapter

        binding.bindBloodGlucose.setOnClickListener {
            // Runs in the owner's lifecycleScope, so the URL request is cancelled with the owner;
            // the browser opens only after awaitBody returns the URL.
            lifecycleOwner.lifecycleScope.launch {
                val url = HealthDataApi.getSinoAuthUrl().awaitBody()
                Router.getInstance().openPage(binding.bindBloodGlucose.context, RouteRequest.Builder()
                    .uri("/browser")
                    .param("url", url)
                    .build())
            }
        }

        binding.bindBloodTutorials.setOnClickListener {
            Router.getInstance().openPage(binding.bindBloodTutorials.context, RouteRequest.Builder()
                .uri("/browser")
                .param("url", "https://health.example/guide/bindingtutorial")
                .build())
        }

        // Scanning starts as soon as the views are ready, without waiting for user input.
        requestBleEnable()
    }


    private lateinit var deviceAdapter: ScanDeviceAdapter

    private class ScanCallback(private val page: ScanBluetoothPage) : BleScanCallback() {

        override fun onScanStart() {}

        override fun onScanFailed(e: ScanBleException) {
            // Status views are touched here, so the work is posted to the UI thread.
            ThreadUtils.runOnUiThread {
                // status 6 marks the end of the scan window rather than a failure
                if (e.status == 6) {
                    page.showScanResults()
                } else {
                    page.showScanError(e)
                }
            }
        }

        override fun onBatchScanResults(results: MutableList<*>?) {}

        override fun onDeviceFound(
            device: BluetoothDevice,
            rssi: Int,
            record: ScanRecord
        ) {
            // Unnamed devices are dropped, which also keeps the name checks below from running on
            // null.
            if (device.name.isNullOrEmpty()) {
                return
            }
            // only wearable or health devices, plus known models by name
            val bluetoothClass = device.bluetoothClass
            if (bluetoothClass.majorDeviceClass == BluetoothClass.Device.Major.WEARABLE ||
                bluetoothClass.majorDeviceClass == BluetoothClass.Device.Major.HEALTH ||
                device.name.contains("Q19") || device.name.contains("F20")
            ) {
                // Deduplicates repeat sightings; a new device is appended and announced at the
                // last index, so with three listed it is inserted at index 3.
                if (!page.deviceAdapter.contains(device)) {
                    page.deviceAdapter.getDevices().add(device)
                    page.deviceAdapter.notifyItemInserted(page.deviceAdapter.getDevices().size - 1)
                }
            }
        }
    }


    private fun showScanResults() {
        stopScan()
        // Both branches leave a listener that restarts the whole environment check, not just the
        // scan.
        if (deviceAdapter.getDevices().size > 0) {
            binding.scanStatus.text = "搜索完成, 点击重新搜索"
            binding.scanStatus.setOnClickListener {
                requestBleEnable()
            }
        } else {
            binding.scanStatus.text = "没有搜索到设备，点击重新搜索"
            binding.scanStatus.setOnClickListener {
                requestBleEnable()
            }
        }
    }

    private fun showScanError(e: ScanBleException) {
        stopScan()
        binding.scanStatus.text = "搜索失败(错误码：${e.status})，点击重新搜索"
        binding.scanStatus.setOnClickListener {
            requestBleEnable()
        }
    }

    private fun requestBleEnable() {
        // The container's context must resolve to an FbActivity, or this cast throws.
        val act = ContextUtils.getActivity(binding.root.context) as FbActivity
        val bleEnv = BleEnv(act)
        bleEnv.checkScanEnv {
            onBluetoothPermissionResult(it)
        }
    }

    private fun onBluetoothPermissionResult(result: Boolean) {
        if (result) {
            binding.scanStatus.text = "正在搜索附近的设备..."
            // Removes the retry listener so tapping during a scan cannot start a second one.
            binding.scanStatus.setOnClickListener(null)
            val scanCallback = ScanCallback(this)
            val activity = ContextUtils.getActivity(binding.root.context)
            // A new callback is built for each scan, and the scan duration is set before
            // startScan.
            bleManager.scanDuration(10000).startScan(activity, scanCallback)
            binding.scanAnim.playAnimation()
        } else {
            ToastUtils.showShort("请授予权限")
            binding.scanStatus.text = "申请权限"
            binding.scanStatus.setOnClickListener {
                requestBleEnable()
            }
        }
    }

    private fun stopScan() {
        // The manager's callback is cleared before the scan is stopped.
        bleManager.setScanCallback(null)
        bleManager.stopScan()
        // Guards the case where onDestroy fires before attach has inflated the views.
        if (this::binding.isInitialized) {
            binding.scanAnim.cancelAnimation()
        }
    }
}
