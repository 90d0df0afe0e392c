package com.vallenix.android.health.device.module.home

import android.os.Bundle
import com.vallenix.android.base.activity.BaseActivity
import com.vallenix.android.health.device.databinding.HomeActivityBinding
import com.vallenix.android.router.annotation.Route
import unnamed.ColorResourceIds2
import unnamed.StatusBarUtils

/**
 * 首页宿主 Activity —— 承载底部 Tab + Fragment 容器。
 */
@Route(value = ["/home"])
class HomeActivity : BaseActivity() {

    private lateinit var binding: HomeActivityBinding
    private lateinit var tabManager: HomeTabManager

    override fun onCreate(savedInstanceState: Bundle?) {
        // No saved fragments are restored (HomeDataFragment has no no-arg constructor); the tab
        // manager adds the tab fragments afresh.
        super.onCreate(null)
        StatusBarUtils.setTransparent(window)
        StatusBarUtils.setColor(window, resources.getColor(ColorResourceIds2.fb_white))

        binding = HomeActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // The manager inflates the tab items into navBar as it is constructed.
        tabManager = HomeTabManager(binding.navBar, supportFragmentManager, this)
        // Opens the data tab. selectedIndex starts at -1, so this first call is never skipped.
        tabManager.selectTab(0)
    }

}
