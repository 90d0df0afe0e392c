/*
 * Shows the user's health devices in a list and keeps that list in step with DeviceManager.
 * onCreateView builds a DeviceManager listener and the adapter. It then loads devices in a
 * lifecycle coroutine, attaches the adapter and only after that registers the listener, so
 * callbacks reach an adapter already showing loaded data. Each callback finds or receives an index
 * and posts an adapter notification, followed by an empty-state refresh where the helper does one.
 * The listener is unregistered in onDestroy.
 */
package com.vallenix.android.health.device.connect

import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.Utils
import com.vallenix.android.common.fragment.FbFragment
import com.vallenix.android.health.device.HealthDataApi
import com.vallenix.android.health.device.HealthDevice
import com.vallenix.android.health.device.sdk.DeviceManager
import com.vallenix.android.health.device.sdk.TrusangSdkHelper
import com.vallenix.android.health.module.device.databinding.HomeDevicesFragmentBinding
import com.vallenix.android.retrofit.extension.awaitBody
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import unnamed.BleCharacteristicManager
import unnamed.DeviceListAdapter
import unnamed.DensityUtils
import unnamed.RouteRequest
import com.blankj.utilcode.util.ToastUtils

class HomeDevicesFragment : FbFragment() {

    private lateinit var binding: HomeDevicesFragmentBinding

    private lateinit var deviceAdapter: DeviceListAdapter
    private lateinit var deviceListener:DeviceManager.DeviceListener

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = HomeDevicesFragmentBinding.inflate(inflater, container, false)
        binding.deviceAddBtn.setOnClickListener {

            // The navigation result is received but ignored; the list changes only through the
            // DeviceManager callbacks.
            fbActivity.pageManager.navigate(requireActivity(),
                RouteRequest.Builder()
                    .uri("/health/device/connect")
                    .build(),
                ){ result->

            }
        }
        // A recreated view builds a new listener, so any earlier one is removed first to avoid two
        // registrations.
        if (::deviceListener.isInitialized) DeviceManager.removeListener(deviceListener)
        deviceListener  = object :DeviceManager.DeviceListener {
            override fun onStatusChanged(device: HealthDevice, status: DeviceManager.Status) {
                // The index comes from DeviceManager's current list matched by uniqueId; -1 means
                // the device is not in it, and nothing is refreshed.
                val idx = DeviceManager.getAllDevices().indexOfFirst { it.uniqueId() == device.uniqueId() }
                if (idx < 0) return
                // post defers the adapter notification to the view's UI-thread queue.
                binding.devicesList.post {  refreshItemStatus(idx) }
            }

            override fun onDeviceAdded(device: HealthDevice) {
                if (!::deviceAdapter.isInitialized) return
                val idx = DeviceManager.getAllDevices().indexOfFirst { it.uniqueId() == device.uniqueId() }
                if (idx < 0) return
                // Notifies an insertion at the device's position in DeviceManager's list, then
                // refreshes the empty state.
                binding.devicesList.post { removeItemAt(idx) }
            }

            // Uses the index passed in by DeviceManager instead of searching the list.
            override fun onDeviceRemoved(idx: Int, device: HealthDevice) {
                if (!::deviceAdapter.isInitialized) return
                // Notifies a removal at that index, then refreshes the empty state.
                binding.devicesList.post { updateItemAt(idx) }
            }

            override fun onDevicesLoaded() {
                if (!::deviceAdapter.isInitialized) return
                binding.devicesList.post { refreshAllItems() }
            }

            private fun refreshItemStatus(idx: Int) {
                deviceAdapter.notifyItemChanged(idx)
            }

            private fun removeItemAt(idx:Int) {
                deviceAdapter.notifyItemInserted(idx)
                refreshEmptyState()
            }

            private fun updateItemAt(idx: Int) {
                deviceAdapter.notifyItemRemoved(idx)
                refreshEmptyState()
            }

            private fun refreshAllItems() {
                // Redraws every row, since no single position applies after a full load.
                deviceAdapter.notifyDataSetChanged()
                refreshEmptyState()
            }
        }
        deviceAdapter = DeviceListAdapter(
            { device ->
                if (device.type == 8 && DeviceManager.getStatus(device.uniqueId()) != DeviceManager.Status.CONNECTED) {
                    TrusangSdkHelper.connect(device)
                }
            },
            { device ->
                DeviceManager.removeDevice(device.uniqueId())
                // 同步删除至后台
                GlobalScope.launch {
                    // The device is already removed locally. The server unbind runs in
                    // GlobalScope, so it is not cancelled with this fragment, and any exception is
                    // caught and dropped.
                    try {
                        HealthDataApi.unbindUserEquipment(device).awaitBody()
                    } catch (e: Exception) {
                    }
                }
                if (device.type == 8) {
                    BleCharacteristicManager.getInstance().unbindWatch(Utils.getApp())
                }
                // Type 9 and type 10 get their own messages, with type 10's naming the device;
                // every other type gets a generic one.
                when (device.type) {
                    9 -> ToastUtils.showShort("请打开 爱看健康APP 完成解绑操作")
                    10 -> ToastUtils.showShort("已解除${device.deviceName}血压手表连接")
                    else -> ToastUtils.showShort("设备已解绑")
                }
            }
        )
        binding.devicesList.layoutManager = LinearLayoutManager(binding.devicesList.context)
        binding.devicesList.addItemDecoration(SpacingItemDecoration())

        // 加载所有设备
        lifecycleScope.launch {
            // load is awaited before the adapter is attached, so the first bind sees loaded data.
            DeviceManager.load()
            binding.devicesList.adapter = deviceAdapter
            refreshEmptyState()

            // 添加监听
            DeviceManager.addListener(deviceListener)
        }

        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the addListener call in onCreateView's coroutine.
        DeviceManager.removeListener(deviceListener)
    }

    private fun refreshEmptyState() {
        // Reads DeviceManager's list directly, not the adapter's count.
        binding.deviceListEmpty.visibility = if (DeviceManager.getAllDevices().isEmpty()) View.VISIBLE else View.GONE
    }

    class SpacingItemDecoration : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            // Each item gets 15dp, converted to pixels, on its left, right and top. The bottom
            // stays 0, so neighbours are 15dp apart and the last item has no gap below it.
            val spacingPx = DensityUtils.dpToPx(15f)
            outRect.left = spacingPx
            outRect.right = spacingPx
            outRect.top = spacingPx
        }
    }
}
