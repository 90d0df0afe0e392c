/*
 * Builds the privacy settings screen: after tinting the status bar it inflates the binding and
 * labels and wires each row. Three document rows go through bindItem, which sets the title and
 * opens the matching URL in the in-app browser via openWebPage. Three more rows open fixed router
 * paths for permission settings, consent revocation and account deletion, and the logout button
 * logs the user out before opening the login route. All navigation goes through the router; this
 * activity holds no state beyond its views.
 */
package com.vallenix.android.health.device.mine

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import com.vallenix.android.base.activity.BaseActivity
import com.vallenix.android.health.device.mine.databinding.HealthPrivacyActivityBinding
import com.vallenix.android.health.device.mine.databinding.HealthSettingItemBinding
import com.vallenix.android.router.annotation.Route
import com.ralmedor.android.health.common.user.UserLogic
import unnamed.AppUrls
import unnamed.ColorResources4
import unnamed.RouteRequest
import unnamed.Router
import unnamed.StatusBarUtils

@Route("/setting/privacy")
class SettingPrivacyActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusBarUtils.setTransparent(getWindow())
        StatusBarUtils.setStatusBarColor(
            getWindow(),
            resources.getColor(ColorResources4.health_bg_gray)
        )
        val binding: HealthPrivacyActivityBinding = HealthPrivacyActivityBinding.inflate(
            LayoutInflater.from(this)
        )
        setContentView(binding.getRoot())
        // AppUrls is a Kotlin object, so this local is the same single instance.
        val urlsInstance: AppUrls = AppUrls
        // For example the privacy row shows "隐私条款", and a tap opens the browser with that same
        // text as title and privacyAgreementUrl() as url.
        bindItem(binding.privacyAgreement, "隐私条款", urlsInstance.privacyAgreementUrl())
        bindItem(binding.personalList, "个人信息清单", urlsInstance.personalListUrl())
        bindItem(binding.thirdPartyList, "第三方共享清单", urlsInstance.thirdPartyListUrl())

        binding.personalProtection.name.setText("个人信息保护设置")
        binding.personalProtection.getRoot().setOnClickListener(object : View.OnClickListener {
            /**
             * 个人信息保护设置
             * @param it
             */
            override fun onClick(it: View) {
                Router.getInstance().openUri(this@SettingPrivacyActivity, "/setting/permission")
            }
        })

        binding.rejectPrivacy.name.setText("撤回同意隐私协议")
        binding.rejectPrivacy.getRoot().setOnClickListener(object : View.OnClickListener {
            /**
             * 撤回同意隐私协议
             * @param it
             */
            override fun onClick(it: View) {
                Router.getInstance()
                    .openUri(this@SettingPrivacyActivity, "/setting/privacy/revoke")
            }
        })

        binding.destroyAccount.name.setText("注销账号")
        binding.destroyAccount.getRoot().setOnClickListener(object : View.OnClickListener {
            /**
             * 注销账号
             * @param it
             */
            override fun onClick(it: View) {
                Router.getInstance().openUri(this@SettingPrivacyActivity, "/account/destroy")
            }
        })

        binding.logout.setOnClickListener(object : View.OnClickListener {
            /**
             * 退出登录
             * @param it
             */
            override fun onClick(it: View) {
                // app 退出登录时调用
                UserLogic.logout()
                Router.getInstance().openUri(asBaseActivity(), "/login/router")
            }
        })
    }

    /**
     * The title serves as both the row label and the browser page title, so the two always match.
     */
    fun bindItem(binding: HealthSettingItemBinding, title: String, url: String) {
        binding.name.setText(title)
        binding.getRoot().setOnClickListener(object : View.OnClickListener {
            /**
             * 打开网页内容
             * @param it
             */
            override fun onClick(it: View) {
                // The url was captured when the row was bound, so a tap opens that URL even if
                // AppUrls would give a different one later.
                openWebPage(url, title)
            }
        })
    }

    /**
     * 打开网页
     * @param url 地址
     */
    private fun openWebPage(url: String, title: String) {
        // Builds the same "/browser" route request as AboutActivity.openBrowser, but with non-null
        // url and title.
        Router.getInstance().openPage(
            this, RouteRequest.Builder()
                .uri("/browser")
                .param("url", url)
                .param("title", title)
                .build()
        )
    }
}
