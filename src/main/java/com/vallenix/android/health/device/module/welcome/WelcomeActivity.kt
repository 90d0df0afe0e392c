/*
 * Shows the welcome screen, then either asks for privacy consent or moves on after a short pause.
 * The privacy dialog appears only when `PrivacyPolicy.isAccepted()` and `LoginHelper.needLogin()`
 * both return false. Otherwise `proceed` runs after a one-second delay. `proceed` opens the home
 * route when the stored user has a positive id, and the login route otherwise. Agreeing in the
 * dialog runs the post-privacy initialisation and then `proceed`. Declining starts a tourist login
 * instead.
 */
package com.vallenix.android.health.device.module.welcome

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import com.vallenix.android.base.activity.BaseActivity
import com.vallenix.android.common.activity.FbActivity
import com.vallenix.android.health.device.UniApplication
import com.vallenix.android.health.device.databinding.HealthWelcomeActivityBinding
import com.vallenix.android.router.annotation.Route
import com.ralmedor.android.health.common.user.UserLogic
import com.ralmedor.android.health.login.LoginUtils
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import unnamed.LoginHelper
import unnamed.ColorResourceIds
import unnamed.Router
import unnamed.PreferenceStore
import unnamed.PrivacyDialog
import unnamed.PrivacyPolicy
import unnamed.StatusBarUtils

/**
 * 欢迎页 —— 必要时先弹出隐私协议，否则 1 秒后自动跳转到首页（或登录页）。
 */
@Route(value = ["/welcome"])
class WelcomeActivity : BaseActivity() {

    private lateinit var binding: HealthWelcomeActivityBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusBarUtils.setTransparent(window)
        StatusBarUtils.setColor(window, resources.getColor(ColorResourceIds.health_white))

        binding = HealthWelcomeActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)

        if (!PrivacyPolicy.isAccepted() && !LoginHelper.needLogin()) {
            // 需要先告知隐私协议
            showPrivacyDialog()
        } else {
            // The delay runs in `lifecycleScope`, so it is cancelled if the activity is destroyed
            // and `proceed` then never runs.
            lifecycleScope.launch {
                delay(1000L)
                proceed()
            }
        }
    }

    private fun proceed() {
        // A missing user or a missing id counts as 0, which sends the user to the login route.
        if ((UserLogic.user?.userId ?: 0L) > 0) {
            navigateToHome(this)
        } else {
            Router.getInstance().openUri(asBaseActivity(), "/login/router")
        }
    }

    private fun showPrivacyDialog() {
        val dialog = PrivacyDialog(this) { agreed ->
            if (agreed) {
                // Initialisation runs before `proceed`, so it is done before any navigation
                // starts.
                UniApplication.runAfterPrivacyInit(application)
                proceed()
            } else {
                // 不同意协议
                LoginUtils.touristLogin(this@WelcomeActivity)
            }
        }
        dialog.show()
    }

    companion object {
        /**
         * Launches this screen from any activity with a plain explicit intent.
         */
        fun start(activity: Activity) {
            activity.startActivity(Intent(activity, WelcomeActivity::class.java))
        }

        fun navigateToHome(activity: FbActivity) {
            // Sets this preference flag to true every time, before the home route is opened.
            PreferenceStore.putBoolean("app", "app.guide.anim.viewed", true)
            Router.getInstance().openUri(activity, "/home")
        }
    }
}
