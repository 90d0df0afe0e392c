/*
 * Signs a user in with an account and a password. Text watchers copy both fields into account and
 * password and call updateLoginButton, which enables and recolors the button only when both are
 * non-blank. The visibility switch flips passwordVisible and updates the field's transformation
 * method and the switch icon in the same click, so the three stay in step. The login button calls
 * login, which requires the privacy checkbox before passing a VerifyBody to LoginUtils.login; the
 * code-login link opens the code screen through Router.
 */
package com.ralmedor.android.health.login.activity

import android.graphics.Color
import android.os.Bundle
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.view.View.GONE
import android.view.View.VISIBLE
import com.blankj.utilcode.util.KeyboardUtils
import com.vallenix.android.base.activity.BaseActivity
import com.vallenix.android.router.annotation.Route
import com.vallenix.android.viewbinding.ViewBinding
import com.ralmedor.android.health.common.user.info.VerifyBody
import com.ralmedor.android.health.login.LoginUtils
import com.ralmedor.android.health.login.databinding.HealthLoginPasswordActivityBinding
import unnamed.ColorResourceIds
import unnamed.DrawableResourceIds3
import unnamed.Router
import unnamed.SimpleTextWatcher
import com.blankj.utilcode.util.ToastUtils
import unnamed.StatusBarUtils

@Route("/login/password")
class LoginPasswordActivity : BaseActivity() {
    @ViewBinding
    private lateinit var binding: HealthLoginPasswordActivityBinding

    private var account = ""
    private var passwordVisible = false
    private var password = ""

    private fun initView() {
        binding.accountEdit.addTextChangedListener(SimpleTextWatcher {
            account = it
            // Clearing through setText("") fires this watcher again, so account becomes empty and
            // the clear button hides.
            binding.accountClear.visibility = if (account.isNotBlank()) VISIBLE else GONE
            updateLoginButton()
        })
        binding.accountClear.setOnClickListener {
            binding.accountEdit.setText("")
        }
        binding.passwordEdit.addTextChangedListener(SimpleTextWatcher {
            password = it
            updateLoginButton()
        })
        binding.passwordVisibleSwitch.setOnClickListener {
            passwordVisible = !passwordVisible
            // HideReturnsTransformationMethod shows the text as typed, and
            // PasswordTransformationMethod masks each character.
            binding.passwordEdit.transformationMethod = if (passwordVisible) {
                HideReturnsTransformationMethod.getInstance()
            } else {
                PasswordTransformationMethod.getInstance()
            }
            binding.passwordVisibleSwitch.setImageResource(
                if (passwordVisible) {
                    DrawableResourceIds3.health_login_password_invisible
                } else {
                    DrawableResourceIds3.health_login_password_visible
                }
            )
            // Swapping the transformation method can move the cursor, so it is put back at the end
            // of the text; null text falls back to position 0.
            binding.passwordEdit.setSelection(
                binding.passwordEdit.text?.length ?: 0
            )
        }
        binding.login.setOnClickListener {
            login()
        }
        binding.codeLogin.setOnClickListener {
            Router.getInstance().openUri(this, "/login/code")
        }
    }

    private fun login() {
        // Blank fields return silently, matching updateLoginButton, which keeps the button
        // disabled in that case; only the privacy check gives feedback.
        if (account.isBlank() || password.isBlank()) return
        if (!binding.privacyView.isChecked()) {
            ToastUtils.showShort("请同意用户协议以及隐私政策")
            return
        }
        LoginUtils.savePrivacyChecked(true)
        KeyboardUtils.hideSoftInput(this)
        LoginUtils.login(this, VerifyBody(account, password, 7))
    }

    private fun updateLoginButton() {
        val enable = account.isNotBlank() && password.isNotBlank()
        // isEnabled blocks clicks, and the solid color shows the state: dark once both fields are
        // filled, grey otherwise.
        binding.login.isEnabled = enable
        binding.login.setSolidColor(Color.parseColor(if (enable) "#1A1A1A" else "#C5C8D1"))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The status bar is prepared and colored before initView wires the listeners.
        StatusBarUtils.prepare(window)
        StatusBarUtils.setColor(window, resources.getColor(ColorResourceIds.health_white))
        initView()
    }
}
