/*
 * Shows a grid of health data cards and a status strip for the most recently used device.
 * onPageStart fetches card data and refreshes the adapter, while onCreateView builds the grid with
 * GridSpacingDecoration. onViewCreated registers a DeviceManager listener whose every callback
 * re-renders the strip, and tries reconnecting the recent device. renderDeviceStatus picks a state
 * from DeviceManager and shares statusAnimator across calls, and onDestroy unregisters the
 * listener.
 */
package com.vallenix.android.health.device.home

import android.animation.ObjectAnimator
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import com.vallenix.android.common.activity.FbActivity
import com.vallenix.android.common.fragment.FbFragment
import com.vallenix.android.health.device.HealthDataApi
import com.vallenix.android.health.device.HealthDevice
import com.vallenix.android.health.device.HomeData
import com.vallenix.android.health.device.sdk.DeviceManager
import com.vallenix.android.health.device.sdk.TrusangSdkHelper
import com.vallenix.android.health.device.util.BleEnv
import com.vallenix.android.health.module.device.R
import com.vallenix.android.health.module.device.databinding.HomeDataFragmentBinding
import com.vallenix.android.retrofit.extension.awaitBodyOnError
import kotlinx.coroutines.launch
import com.vallenix.android.util.ContextUtils
import unnamed.DensityUtils
import unnamed.HomeCardAdapter

/**
 * switchTab is called with 1 when the switch-device button is tapped; what that index selects is
 * up to the caller.
 */
class HomeDataFragment(private val switchTab: (Int) -> Unit) : FbFragment() {

    /**
     * Set in onCreateView; renderDeviceStatus and the coroutine in onViewCreated read it, so they
     * depend on inflation having happened first.
     */
    private lateinit var binding: HomeDataFragmentBinding

    /**
     * Created once per fragment instance and attached to each new view, so onPageStart can refresh
     * it at any time.
     */
    private val adapter = HomeCardAdapter()

    private var homeData: HomeData? = null

    override fun onPageStart() {
        super.onPageStart()
        // Runs on every page start; the list is submitted only after both requests return, so the
        // warning flag is set before the cards are shown.
        lifecycleScope.launch {
            val newHomeData = HealthDataApi.homeData().awaitBodyOnError()
            homeData = newHomeData
            val status = HealthDataApi.getSinoAuthInfo().awaitBodyOnError()
            // The blood glucose card is flagged while authorization status is 0
            newHomeData.dataList.forEach {
                if (it.key == "血糖") {
                    it.warning = status.status == 0
                }
            }
            adapter.submitList(newHomeData.dataList)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = HomeDataFragmentBinding.inflate(inflater, container, false)
        binding.switchDevice.setOnClickListener {
            switchTab(1)
        }
        // Converts 15dp to pixels, so the grid spacing scales with screen density.
        val spacing = DensityUtils.dp2px(15f)
        binding.list.layoutManager = GridLayoutManager(
            requireContext(),
            resources.getInteger(R.integer.home_data_span_count)
        )
        binding.list.addItemDecoration(GridSpacingDecoration(spacing))
        binding.list.adapter = adapter
        return binding.root
    }

    /**
     * Kept so onDestroy can remove the exact instance that was registered.
     */
    private var deviceListener: DeviceManager.DeviceListener? = null

    override fun onDestroy() {
        deviceListener?.let { DeviceManager.removeListener(it) }
        super.onDestroy()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        // Every event is handled the same way: the strip is fully redrawn from DeviceManager's
        // current state, and the callback arguments are ignored.
        deviceListener = object : DeviceManager.DeviceListener {
            override fun onStatusChanged(device: HealthDevice, status: DeviceManager.Status) {
                renderDeviceStatus()
            }

            override fun onDeviceAdded(device: HealthDevice) {
                renderDeviceStatus()
            }

            override fun onDeviceRemoved(index: Int, device: HealthDevice) {
                renderDeviceStatus()
            }

            override fun onDevicesLoaded() {
                renderDeviceStatus()
            }

            override fun onDeviceActiveChanged(device: HealthDevice, active: Boolean) {
                renderDeviceStatus()
            }
        }
        DeviceManager.addListener(deviceListener!!)

        // Reconnects only when a recent device exists and the BleEnv check reports success; the
        // host activity must be an FbActivity or the cast throws.
        lifecycleScope.launch {
            val recentDevice = DeviceManager.getRecentDevice()
            if (recentDevice != null) {
                BleEnv(ContextUtils.getActivity(binding.root.context) as FbActivity).checkConnectEnv { succ ->
                    if (succ) {
                        DeviceManager.reconnectRecentDevice()
                    }
                }
            }
        }
    }

    /**
     * Shared across renders so that starting a new spin first cancels the one that is running.
     */
    private var statusAnimator: ObjectAnimator? = null

    /**
     * Checks states in priority order: no device hides the strip, syncing wins over any connection
     * status, then connecting, then name plus a coloured dot.
     */
    private fun renderDeviceStatus() {
        lifecycleScope.launch {
            val device = DeviceManager.getRecentDevice()
            if (device == null) {
                binding.statusContainer.isVisible = false
                return@launch
            }
            binding.statusContainer.isVisible = true
            // Clicks do nothing unless the device is known to be disconnected
            binding.statusContainer.setOnClickListener {}
            // The dot is hidden by default and shown only in the final branch.
            binding.statusConnected.isVisible = false
            // Cancels any previous animation, then spins the icon from 0 to 360 degrees once per
            // second, linearly and without end.
            val startAnimation = {
                statusAnimator?.cancel()
                val animation = ObjectAnimator
                    .ofFloat(binding.statusIcon, View.ROTATION, 0f, 360f)
                animation.duration = 1000
                animation.interpolator = LinearInterpolator()
                animation.repeatCount = ObjectAnimator.INFINITE
                statusAnimator = animation
                statusAnimator!!.start()
            }
            if (DeviceManager.isSynced()) {
                binding.statusText.text = "数据同步中..."
                binding.statusIcon.setImageResource(R.drawable.device_state_data_sync)
                startAnimation()
                return@launch
            }
            // Leaving the syncing state stops the spin and resets rotation, so the icon is not
            // left tilted.
            statusAnimator?.let {
                it.cancel()
                statusAnimator = null
                binding.statusIcon.rotation = 0f
            }
            val status = DeviceManager.getStatus(device.uniqueId())
            if (status == DeviceManager.Status.CONNECTING) {
                binding.statusIcon.setImageResource(R.drawable.device_state_connecting)
                startAnimation()
                binding.statusText.text = "设备连接中…"
                return@launch
            }
            binding.statusIcon.setImageResource(R.drawable.device_state_watch)
            binding.statusText.text = device.deviceName
            binding.statusConnected.isVisible = true
            // Green only for CONNECTED; every other status gets grey.
            val color = if (status == DeviceManager.Status.CONNECTED) {
                "#46D0A9"
            } else {
                "#677289"
            }
            binding.statusConnected.setDotColor(Color.parseColor(color))
            // Only a device that is not connected gets a tap-to-connect handler, which replaces
            // the no-op set above.
            if (status != DeviceManager.Status.CONNECTED) {
                binding.statusContainer.setOnClickListener {
                    TrusangSdkHelper.connect(device)
                }
            }
        }
    }
}
