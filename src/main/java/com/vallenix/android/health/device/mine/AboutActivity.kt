package com.vallenix.android.health.device.mine

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import com.vallenix.android.base.activity.BaseActivity
import com.vallenix.android.common.FbAppConfig
import com.vallenix.android.health.device.mine.databinding.HealthDeviceAboutActivityBinding
import com.vallenix.android.router.annotation.Route
import unnamed.AppUrls
import unnamed.MarketHelper
import unnamed.ColorResources4
import unnamed.RouteRequest
import unnamed.Router
import unnamed.StatusBarUtils
import java.util.Calendar

@Route("/setting/about")
class AboutActivity : BaseActivity() {
    @SuppressLint("SetTextI18n")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Status bar setup works on the window itself, so it is done before the layout is set and
        // does not depend on it.
        StatusBarUtils.setTransparent(getWindow())
        StatusBarUtils.setStatusBarColor(
            getWindow(),
            getResources().getColor(ColorResources4.health_bg_gray)
        )
        val binding: HealthDeviceAboutActivityBinding = HealthDeviceAboutActivityBinding.inflate(
            LayoutInflater.from(this)
        )
        setContentView(binding.getRoot())
        binding.rate.name.setText("去评分")
        binding.rate.getRoot().setOnClickListener(object : View.OnClickListener {
            /**
             * 去评分
             * @param it
             */
            override fun onClick(it: View) {
                MarketHelper.openMarket(this@AboutActivity)
            }
        })
        binding.version.name.setText("版本更新")
        // The tip is "V" plus appName plus a fixed suffix, so an appName of "1.0" reads "V1.0
        // 已是最新版本"; no version check is made here.
        binding.version.tip.setText("V" + FbAppConfig.getInstance().appName + " 已是最新版本")
        binding.version.getRoot().setOnClickListener(object : View.OnClickListener {
            // 当前已是最新版本，点击不做处理
            override fun onClick(it: View) {
            }
        })
        binding.qualification.name.setText("平台资质")
        binding.qualification.getRoot().setOnClickListener(object : View.OnClickListener {
            /**
             * 进入平台资质页
             * @param it
             */
            override fun onClick(it: View) {
                openBrowser(AppUrls.qualificationUrl(), "平台资质")
            }
        })
        // The year is read from the device calendar each time the screen is created, so the line
        // follows the device clock without a rebuild.
        val campusCopyright: String =
            "Copyright © " + Calendar.getInstance().get(Calendar.YEAR) + " Acme Wellness. All Rights Reserved."
        binding.copyright.setText(campusCopyright)
    }

    /**
     * Both arguments are nullable and go into the route parameters unchecked; the browser page
     * receives whatever is passed.
     */
    fun openBrowser(url: String?, title: String?) {
        Router.getInstance().openPage(
            this, RouteRequest.Builder()
                .uri("/browser")
                .param("url", url)
                .param("title", title)
                .build()
        )
    }
}
