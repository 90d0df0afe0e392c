/*
 * Signs a user in with a phone number and a six-character verification code. Text watchers copy
 * the two inputs into phone and verifyCode, then refresh which login view is shown. The send
 * button calls sendVerifyCode, which requests a code from LoginApi and then runs a 60-second
 * cool-down driven by status. The login view calls login, which checks the inputs and the privacy
 * checkbox again before passing a VerifyBody to LoginUtils.login. status moves from START to WAIT
 * when a code is sent and from WAIT to READY when the countdown ends, and updateSendButton
 * restyles the button from it.
 */
package com.ralmedor.android.health.login.activity

import android.graphics.Color
import android.os.Bundle
import android.view.View.GONE
import android.view.View.INVISIBLE
import android.view.View.VISIBLE
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.KeyboardUtils
import com.vallenix.android.base.activity.BaseActivity
import com.vallenix.android.retrofit.extension.awaitBodyOnError
import com.vallenix.android.router.annotation.Route
import com.vallenix.android.viewbinding.ViewBinding
import com.ralmedor.android.health.common.user.info.VerifyBody
import com.ralmedor.android.health.login.CodeBody
import com.ralmedor.android.health.login.LoginApi
import com.ralmedor.android.health.login.LoginUtils
import com.ralmedor.android.health.login.databinding.HealthLoginCodeActivityBinding
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import unnamed.ColorResourceIds
import unnamed.Router
import unnamed.SimpleTextWatcher
import com.blankj.utilcode.util.ToastUtils
import unnamed.StatusBarUtils

@Route("/login/code")
class LoginCodeActivity : BaseActivity() {
    @ViewBinding
    private lateinit var binding: HealthLoginCodeActivityBinding
    /**
     * Accepts exactly 11 digits that start with 1 and have a second digit from 3 to 9, so
     * "13812345678" matches and "12812345678" does not.
     */
    private val phoneRegex = "^1[3-9]\\d{9}$".toRegex()

    /**
     * START means no code has been sent yet, WAIT covers the cool-down, and READY means another
     * code may be requested.
     */
    private var status = Status.START
    private var phone = ""
    private var verifyCode = ""

    private fun initView() {
        binding.phoneEdit.addTextChangedListener(SimpleTextWatcher {
            phone = it
            // Calling setText("") from the clear button fires this watcher again, which empties
            // phone and hides the clear button.
            binding.phoneClear.visibility = if (phone.isNotBlank()) VISIBLE else GONE
            updateLoginButton()
        })
        binding.phoneClear.setOnClickListener {
            binding.phoneEdit.setText("")
        }
        binding.codeEdit.addTextChangedListener(SimpleTextWatcher {
            verifyCode = it
            updateLoginButton()
        })
        binding.codeBtn.setOnClickListener {
            sendVerifyCode()
        }
        binding.loginEnable.setOnClickListener {
            login()
        }
        binding.passwordLogin.setOnClickListener {
            Router.getInstance().openUri(this, "/login/password")
        }
    }

    /**
     * Wrong code length or phone format returns silently, because the clickable login view is only
     * visible once both already pass; only an unchecked privacy box shows a toast.
     */
    private fun login() {
        if (verifyCode.length != 6) return
        if (!phoneRegex.matches(phone)) return
        if (!binding.privacyView.isChecked()) {
            ToastUtils.showShort("请同意用户协议以及隐私政策")
            return
        }
        LoginUtils.savePrivacyChecked(true)
        KeyboardUtils.hideSoftInput(this)
        LoginUtils.login(this, VerifyBody(phone, verifyCode, 1))
    }

    private fun updateSendButton() {
        // In WAIT the label is left blank because the countdown loop in sendVerifyCode writes the
        // remaining seconds into it right away.
        binding.codeBtn.text = when (status) {
            Status.START -> "获取验证码"
            Status.WAIT -> ""
            Status.READY -> "重新发送"
        }
        val isWaiting = status == Status.WAIT
        if (isWaiting) {
            binding.codeBtn.setSolidColor(resources.getColor(ColorResourceIds.health_white))
        } else {
            binding.codeBtn.setGradientColors(
                Color.parseColor("#E4E8F2"),
                Color.parseColor("#D8F0FF"),
                0
            )
        }
        binding.codeBtn.setTextColor(
            Color.parseColor(
                if (isWaiting) {
                    "#415578"
                } else {
                    "#0E1D3A"
                }
            )
        )
    }

    /**
     * Two views act as one button: loginButton shows while the inputs are incomplete, and
     * loginEnable, the only one with a click listener, replaces it once the code has 6 characters
     * and the phone matches phoneRegex. INVISIBLE keeps the hidden view's space reserved in the
     * layout.
     */
    private fun updateLoginButton() {
        val enable = verifyCode.length == 6 && phoneRegex.matches(phone)
        binding.loginButton.visibility = if (enable) INVISIBLE else VISIBLE
        binding.loginEnable.visibility = if (enable) VISIBLE else INVISIBLE
    }

    /**
     * Checks run in this order: privacy, cool-down, phone format. Each failure shows its own toast
     * and stops the send.
     */
    private fun sendVerifyCode() {
        if (!binding.privacyView.isChecked()) {
            ToastUtils.showShort("请同意用户协议以及隐私政策")
            return
        }
        if (status == Status.WAIT) {
            ToastUtils.showShort("获取验证码正在冷却中")
            return
        }
        if (!phoneRegex.matches(phone)) {
            ToastUtils.showShort("请输入正确的手机号")
            return
        }
        // The request and countdown run in lifecycleScope, so they are cancelled when the activity
        // is destroyed; exceptions go to LoginUtils.showApiError.
        lifecycleScope.launch(LoginUtils.showApiError) {
            val res = LoginApi.CLIENT.sendCode(CodeBody(phone).encrypt()).awaitBodyOnError()
            // A blank response means the code was not sent
            val isFailed = res.isBlank()
            val message = if (!isFailed) {
                "成功"
            } else {
                "失败"
            }
            ToastUtils.showShort("发送验证码$message")
            if (isFailed) {
                return@launch
            }
            // Reached only on a non-blank response; it opens the keyboard on the code field.
            KeyboardUtils.showSoftInput(binding.codeEdit)
            status = Status.WAIT
            updateSendButton()
            // Cool-down countdown before another code can be requested
            for (i in 60 downTo 1) {
                // Each tick overwrites the label, 60s, 59s and so on down to 1s, about a minute in
                // total. status stays WAIT throughout, which is what blocks a second request.
                binding.codeBtn.text = "${i}s"
                delay(1000L)
            }
            // Only after the loop finishes can sendVerifyCode send again, and the label changes to
            // the resend text.
            status = Status.READY
            updateSendButton()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusBarUtils.prepare(window)
        StatusBarUtils.setColor(window, resources.getColor(ColorResourceIds.health_white))
        initView()
    }

    enum class Status {
        START,
        WAIT,
        READY
    }
}
