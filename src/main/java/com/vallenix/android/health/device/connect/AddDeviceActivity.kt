/*
 * Shows the add-device screen as a ViewPager2 of two pages from AddDeviceAdapter, linked to a
 * TabLayout whose tabs use a custom inflated view. The mediator asks configureTabView for each
 * position's label. The selection listener restyles a tab's custom view on every selection change,
 * so the current tab stands out from the rest.
 */
package com.vallenix.android.health.device.connect

import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.view.View
import android.widget.TextView
import com.vallenix.android.base.activity.BaseActivity
import com.vallenix.android.health.module.device.R
import com.vallenix.android.health.module.device.databinding.DeviceConnectActivityBinding
import com.vallenix.android.router.annotation.Route
import com.vallenix.android.ui.shadow.ShadowButton
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import unnamed.StatusBarUtils

@Route("/health/device/connect")
class AddDeviceActivity : BaseActivity() {
    private lateinit var binding: DeviceConnectActivityBinding

    companion object {
        /**
         * Positions 0 and 1 get the labels for the pages the adapter builds at view types 0 and 1,
         * and any other position gets an empty label.
         */
        private fun configureTabView(createCustomTabView: (String) -> View, tab: TabLayout.Tab, i: Int) {
            tab.setCustomView(createCustomTabView.invoke((when (i) {
                0 -> "蓝牙搜索"
                1 -> "扫描二维码"
                else -> ""
            })))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusBarUtils.setupStatusBar(window)
        StatusBarUtils.setColor(window, resources.getColor(R.color.health_bg_gray))

        binding = DeviceConnectActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // The adapter takes the pager itself and later uses its context to find the hosting
        // activity.
        binding.viewPager.adapter = AddDeviceAdapter(binding.viewPager)


        // Inflates the tab item without attaching it to the tab layout, because the mediator sets
        // it as the tab's custom view; the item's root must be a TextView for the cast to hold.
        val gw: (String) -> View = { title ->
            val view = layoutInflater.inflate(R.layout.device_connect_tab_item, binding.tabLayout, false)
            val shadowButton = view  as TextView
            shadowButton.text = title
            view
        }
        binding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabReselected(tab: TabLayout.Tab?) {

            }

            // Both callbacks cast the custom view to ShadowButton, so the tab item layout's root
            // has to be one; the null checks skip a tab that has no custom view.
            override fun onTabSelected(tab: TabLayout.Tab?) {
                tab?.customView?.apply {
                    val shadowButton = (this as ShadowButton)
                    shadowButton.setShadowColor(Color.parseColor("#E5FFFFFF"))
                    shadowButton.setTextColor(Color.parseColor("#1B2126"))
                    shadowButton.setTypeface(null, Typeface.BOLD)
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
                tab?.customView?.apply {
                    val shadowButton = (this as ShadowButton)
                    shadowButton.setShadowColor(Color.parseColor("#00FFFFFF"))
                    shadowButton.setTextColor(Color.parseColor("#7E8FA9"))
                    shadowButton.setTypeface(null, Typeface.NORMAL)
                }

            }

        })
        (TabLayoutMediator(binding.tabLayout, binding.viewPager , TabLayoutMediator.TabConfigurationStrategy { tab: TabLayout.Tab, i: Int ->
            configureTabView(gw, tab, i)
        })).attach()
    }
}
