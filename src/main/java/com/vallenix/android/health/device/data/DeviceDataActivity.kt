/*
 * Shows a paged set of health-data tabs whose order and titles come from the homeData response,
 * plus a manual sync control. onCreate fills the date header, wires the sync button to
 * TrusangDataSyncer, and registers a page callback that shows the sync control only for certain
 * tabs. A coroutine then loads the cards, installs the pager adapter, binds custom tab views
 * through TabLayoutMediator and restyles them through TabSelectedListener. tabTitles and the
 * adapter's cardItems come from the same list and must both be set before the mediator attaches,
 * since its callback reads tabTitles by position.
 */
package com.vallenix.android.health.device.data

import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.widget.ViewPager2
import com.vallenix.android.base.activity.BaseActivity
import com.vallenix.android.health.device.HealthDataApi
import com.vallenix.android.health.device.sdk.DeviceManager
import com.vallenix.android.health.device.sdk.TrusangDataSyncer
import com.vallenix.android.health.module.device.databinding.DeviceDataActivityBinding
import com.vallenix.android.health.module.device.databinding.DeviceDataTabItemBinding
import com.vallenix.android.retrofit.extension.awaitBodyOnError
import com.vallenix.android.router.annotation.RequestParam
import com.vallenix.android.router.annotation.Route
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import kotlinx.coroutines.launch
import unnamed.ColorResources2
import unnamed.DateFormatter
import unnamed.LayoutRes3
import unnamed.StatusBarUtils
import com.blankj.utilcode.util.ToastUtils

@Route("/health/device/data")
class DeviceDataActivity : BaseActivity() {

    /**
     * When non-empty, picks the first page to show: the card whose key equals it; if no card
     * matches, page 0 stays selected.
     */
    @RequestParam
    var key: String = ""
        private set

    private lateinit var binding: DeviceDataActivityBinding
    /**
     * Set only after the network response arrives; reading it earlier would throw, which is why it
     * is assigned before the mediator is attached.
     */
    private lateinit var tabTitles: List<String>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusBarUtils.setupStatusBar(window)
        StatusBarUtils.setStatusBarColor(window, resources.getColor(ColorResources2.fb_white))
        binding = DeviceDataActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)

        val now = System.currentTimeMillis()
        binding.dateView.text = DateFormatter.format(now, "yyyy.MM.dd")
        binding.weekView.text = DateFormatter.formatDayOfWeek(now)

        // A sync starts only when none is running and the recent device reports CONNECTED;
        // otherwise a toast explains why nothing happens.
        binding.syncBtnBg.setOnClickListener {
            lifecycleScope.launch {
                if (TrusangDataSyncer.isSyncing) {
                    ToastUtils.showShort("正在同步中")
                    return@launch
                }
                ToastUtils.showShort("同步开始")
                val device = DeviceManager.getRecentDevice()
                if (device != null && DeviceManager.getStatus(device.uniqueId()) == DeviceManager.Status.CONNECTED) {
                    // A null macAddress is passed as an empty string; the lambda runs when the
                    // syncer reports completion.
                    TrusangDataSyncer.startSync(device.macAddress ?: "") {
                        ToastUtils.showShort("同步完成")
                    }
                } else {
                    ToastUtils.showShort("无法获取数据，请检查设备连接状态")
                }
            }
        }

        // The cast assumes the pager's adapter is a HealthDataPagerAdapter.
        binding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                val adapter = binding.viewPager.adapter as HealthDataPagerAdapter
                val cardItems = adapter.cardItems
                // Guards pages selected while cardItems is still null or empty, so the index below
                // is not read out of range.
                if (cardItems.isNullOrEmpty()) return

                // Example: with a connected device, "心率" shows the control, but "血压" hides it
                // because it is not in syncableTabs.
                val showSync = DeviceManager.getConnectedRecentDevice() != null
                        && syncableTabs.contains(cardItems[position].key)
                binding.syncContainer.visibility = if (showSync) View.VISIBLE else View.GONE
            }
        })

        lifecycleScope.launch {
            val resp = HealthDataApi.homeData().awaitBodyOnError()

            val cardItems = resp.dataList
            tabTitles = cardItems.map { it.key }

            binding.viewPager.adapter = HealthDataPagerAdapter(this@DeviceDataActivity).apply {
                this.cardItems = cardItems
            }

            // Runs once per tab, inflating the custom view with no parent; position 0 is styled as
            // selected because the pager starts there.
            TabLayoutMediator(binding.tabLayout, binding.viewPager) { tab, position ->
                val view = LayoutInflater.from(this@DeviceDataActivity)
                    .inflate(LayoutRes3.device_data_tab_item, null)
                DeviceDataTabItemBinding.bind(view).nameView.text = tabTitles[position]
                tab.customView = view
                applyTabStyle(tab, position == 0)
            }.attach()

            // Added after attach, so the jump made by setCurrentItem below restyles both the old
            // and the new tab through this listener.
            binding.tabLayout.addOnTabSelectedListener(TabSelectedListener(this@DeviceDataActivity))

            var position = 0
            if (key.isNotEmpty()) {
                // The last match wins. Example: keys [心率, 步数, 心率] with key "心率" give position 2.
                cardItems.forEachIndexed { index, homeCardItem ->
                    run { if (homeCardItem.key == key) position = index }
                }
            }
            // Passing false jumps straight to the page without animating through the pages in
            // between.
            binding.viewPager.setCurrentItem(position,false)
        }
    }

    /**
     * Requires tab.customView to be non-null; the listener checks this before calling. The
     * selected style is dark, 17sp and bold with the indicator shown. The unselected style is
     * lighter, 14sp and normal with the indicator hidden.
     */
    private fun applyTabStyle(tab: TabLayout.Tab, selected: Boolean) {
        val itemBinding = DeviceDataTabItemBinding.bind(tab.customView!!)
        if (selected) {
            itemBinding.nameView.setTextColor(Color.parseColor("#1B2126"))
            itemBinding.nameView.setTextSize(17f)
            itemBinding.nameView.setTypeface(itemBinding.nameView.typeface, Typeface.BOLD)
            itemBinding.selectedIndicator.visibility = View.VISIBLE
        } else {
            itemBinding.nameView.setTextColor(Color.parseColor("#2D475E"))
            itemBinding.nameView.setTextSize(14f)
            // Builds a NORMAL typeface from the current one so the bold set on selection does not
            // carry over.
            itemBinding.nameView.setTypeface(Typeface.create(itemBinding.nameView.typeface, Typeface.NORMAL))
            itemBinding.selectedIndicator.visibility = View.GONE
        }
    }

    /**
     * Holds the activity to reach applyTabStyle and skips tabs without a custom view; reselecting
     * a tab changes nothing.
     */
    private class TabSelectedListener(private val activity: DeviceDataActivity) : TabLayout.OnTabSelectedListener {
        override fun onTabSelected(tab: TabLayout.Tab?) {
            if (tab?.customView == null) return
            activity.applyTabStyle(tab, selected = true)
        }

        override fun onTabUnselected(tab: TabLayout.Tab?) {
            if (tab?.customView == null) return
            activity.applyTabStyle(tab, selected = false)
        }

        override fun onTabReselected(tab: TabLayout.Tab?) {}
    }

    companion object {
        // Tab keys for which the sync control is shown while a device is connected
        val syncableTabs = listOf("心率", "步数", "血氧", "睡眠", "体温")
    }
}
