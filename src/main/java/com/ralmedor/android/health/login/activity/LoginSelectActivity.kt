/*
 * Shows a login method picker with code login, password login and, depending on LoginMode, either
 * a close button or a tourist entry. The closable flag is read once and drives both the title bar
 * buttons and back behavior. Code and password login are opened on top of this screen without
 * finishing it.
 */
package com.ralmedor.android.health.login.activity

import android.os.Bundle
import android.view.View
import com.vallenix.android.base.activity.BaseActivity
import com.vallenix.android.router.annotation.Route
import com.vallenix.android.viewbinding.ViewBinding
import com.ralmedor.android.health.login.LoginUtils
import com.ralmedor.android.health.login.databinding.HealthLoginSelectActivityBinding
import unnamed.ColorResourceIds
import unnamed.LoginMode
import unnamed.Router
import unnamed.StatusBarUtils

@Route("/login/select")
class LoginSelectActivity : BaseActivity() {
    @ViewBinding
    private lateinit var binding: HealthLoginSelectActivityBinding

    /**
     * When not closable, close is hidden, tourist is shown, and back closes the whole task.
     */
    private val closeButtonVisible = LoginMode.isClosable()

    private fun setupViews() {
        binding.titleBar.apply {
            close.visibility = if (closeButtonVisible) View.VISIBLE else View.GONE
            close.setOnClickListener {
                onCloseClick(it)
            }

            tourist.visibility = if (closeButtonVisible) View.GONE else View.VISIBLE
            tourist.setOnClickListener {
                onTouristClick(it)
            }
        }

        binding.codeLogin.setOnClickListener {
            onCodeLoginClick(it)
        }

        binding.passwordLogin.setOnClickListener {
            onPasswordLoginClick(it)
        }
    }

    private fun onCloseClick(view: View) {
        // The close button reuses the back logic, so it follows the same closable rule.
        onBackPressed()
    }

    private fun onTouristClick(view: View) {
        LoginUtils.touristLogin(this@LoginSelectActivity)
    }

    private fun onCodeLoginClick(view: View) {
        Router.getInstance().openUri(this, "/login/code")
    }

    private fun onPasswordLoginClick(view: View) {
        Router.getInstance().openUri(this, "/login/password")
    }

    override fun onBackPressed() {
        if (closeButtonVisible) {
            super.onBackPressed()
        } else {
            // finishAffinity finishes this activity and the ones below it in the task.
            finishAffinity()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        StatusBarUtils.prepare(window)
        StatusBarUtils.setColor(window, resources.getColor(ColorResourceIds.health_white))

        // Fits the title bar to the status bar once the status bar has been set up.
        StatusBarUtils.fit(binding.titleBar.root)

        setupViews()
    }
}
