/*
 * Runs a one-tap phone number login screen on top of the PhoneNumberAuthHelper SDK and falls back
 * to the code login route whenever that flow can't finish. onCreate sets up the SDK, registers the
 * token listener and a custom layout delegate, then asks for a login token. The listener receives
 * the result codes: one code starts the login with the returned token, another only ends the
 * loading dialog, one code cancels, and the rest redirect. The activity and AuthViewDelegate share
 * closeButtonVisible and a weak activity reference, which finish clears.
 */
package com.ralmedor.android.health.login.activity

import android.graphics.Color
import android.graphics.Typeface
import android.os.Build
import android.os.Bundle
import android.view.Gravity
import android.view.View
import com.vallenix.android.base.activity.BaseActivity
import com.vallenix.android.common.FbAppConfig
import com.vallenix.android.router.annotation.Route
import com.ralmedor.android.health.common.user.info.VerifyBody
import com.ralmedor.android.health.login.LoginUtils
import com.mobile.auth.gatewayauth.AuthRegisterXmlConfig
import com.mobile.auth.gatewayauth.AuthUIConfig
import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper
import com.mobile.auth.gatewayauth.TokenResultListener
import com.mobile.auth.gatewayauth.model.TokenRet
import com.mobile.auth.gatewayauth.ui.AbstractPnsViewDelegate
import androidx.lifecycle.lifecycleScope
import java.lang.ref.WeakReference
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import unnamed.AccountLogger
import unnamed.AgreementUrls
import unnamed.AnimResourceIds
import unnamed.AuthSdkInitializer
import unnamed.ColorResourceIds
import unnamed.DensityUtils
import unnamed.FontLoader
import unnamed.FontResourceIds
import unnamed.LayoutRes3
import unnamed.LogHolder
import unnamed.LoginMode
import unnamed.QuickLoginSupport
import unnamed.Router
import unnamed.StatusBarUtils
import unnamed.ViewHelper
import unnamed.ViewIds

@Route("/login/router")
class LoginQuickActivity : BaseActivity() {


    /**
     * Stays null when quick login is unavailable, so every later use goes through a safe call.
     */
    private var authHelper: PhoneNumberAuthHelper? = null

    /**
     * Read once when the activity is built. It decides whether close or tourist is shown and
     * whether a cancel result calls finish or finishAffinity.
     */
    private val closeButtonVisible = LoginMode.isClosable()

    /**
     * Lazy, so the delegate is built on first use. If onCreate redirects early, that first use is
     * the clear in finish.
     */
    private val viewConfig by lazy { AuthViewDelegate(this, closeButtonVisible) }

    /**
     * Opens code login with a slide-in animation, then finishes this activity 500 ms later with no
     * exit animation. The delay runs in lifecycleScope, so it is dropped if the activity is
     * destroyed first.
     */
    private fun redirectToCodeLogin() {
        dialogManager.dismissLoadingDialog()
        Router.getInstance().openUri(this, "/login/code")
        asBaseActivity().overridePendingTransition(AnimResourceIds.activity_in, 0)
        lifecycleScope.launch {
            delay(500L)
            finish()
            asBaseActivity().overridePendingTransition(0, 0)
        }
    }

    /**
     * A null or blank token goes to code login. Otherwise the privacy choice is saved as accepted,
     * and the login callback hides the SDK's loading state.
     */
    private fun loginWithToken(token: String?) {
        if (!token.isNullOrBlank()) {
            LoginUtils.savePrivacyChecked(true)
            LoginUtils.login(this, VerifyBody("", token, 2)) {
                authHelper?.hideLoginLoading()
            }
        } else {
            redirectToCodeLogin()
        }
    }

    /**
     * Closes the SDK's auth page and clears the delegate's reference before the normal finish, so
     * delegate clicks after this point do nothing.
     */
    override fun finish() {
        authHelper?.quitLoginPage()
        viewConfig.activityRef.clear()

        super.finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        StatusBarUtils.prepare(window)
        StatusBarUtils.setColor(window, resources.getColor(ColorResourceIds.health_white))

        // The SDK is set up before getInstance is called below.
        AuthSdkInitializer.init(application)

        val helper = if (QuickLoginSupport.isAvailable()) {
            PhoneNumberAuthHelper.getInstance(this, null)
        } else {
            null
        }

        authHelper = helper
        // Without a helper, the listener and UI setup below are skipped and the user goes straight
        // to code login.
        helper ?: run {
            // init failed
            redirectToCodeLogin()
            return
        }

        // This dialog stays until the SDK reports that its page launched or a redirect dismisses
        // it.
        dialogManager.showLoading(this, "")
        // 尝试调用quitLoginPage关闭当次授权页面
        helper.quitLoginPage()
        helper.setAuthSDKInfo(AccountLogger.INSTANCE.token)

        // 附带成功与失败回调
        registerAuthListener()
        // The helper comes from getInstance, so earlier XML and view registrations are removed
        // before new ones are added.
        helper.removeAuthRegisterXmlConfig()
        helper.removeAuthRegisterViewConfig()

        helper.addAuthRegisterXmlConfig(
            AuthRegisterXmlConfig.Builder()
                .setLayout(LayoutRes3.health_login_quick_activity, viewConfig)
                .build()
        )
        helper.setAuthUIConfig(buildAuthUiConfig())
        // Results come back only through the listener registered above, which is why it is set
        // before this call.
        helper.getLoginToken(this, 3000)
    }


    override fun onDestroy() {
        super.onDestroy()
        // Detaches the listener, so later SDK results no longer reach this activity.
        authHelper?.setAuthListener(null)
    }

    /**
     * Sets how the SDK's auth page looks, with the number, button and privacy line placed by
     * bottom offsets. The privacy checkbox starts checked only when the app config is debuggable
     * or dev.
     */
    private fun buildAuthUiConfig(): AuthUIConfig {
        return AuthUIConfig.Builder()
            .setStatusBarColor(Color.TRANSPARENT)
            .setStatusBarUIFlag(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN)
            .setLightColor(true)
            .setNumFieldOffsetY_B(240)
            .setNumberSizeDp(25)
            .setNumberColor(Color.parseColor("#000000")) // 设置掩码号码字体颜色
            .setNumberTypeface(FontLoader.load(this, FontResourceIds.harmony_os_sans_black_login))
            .setLogBtnText("本机号码一键登录")
            .setLogBtnWidth(300)
            .setLogBtnHeight(50)
            .setLogBtnTextSizeDp(15)
            .setLogBtnTypeface(Typeface.DEFAULT_BOLD)
            .setLogBtnTextColor(Color.parseColor("#01FFFFFF"))
            .setLogBtnBackgroundPath("health_quick_login_bg")
            .setLogBtnOffsetY_B(160)
            .setPrivacyBefore("登录即表示同意\n")
            .setAppPrivacyOne("用户协议", AgreementUrls.userAgreement())
            .setAppPrivacyTwo("隐私政策", AgreementUrls.privacyPolicy())
            .setPrivacyMargin(30)
            .setProtocolGravity(Gravity.START)
            .setProtocolLayoutGravity(Gravity.START)
            .setPrivacyOffsetY_B(20)
            .setAppPrivacyColor(Color.parseColor("#9195AA"), Color.parseColor("#3C7BFC"))
            .setPrivacyTextSize(12)
            .setCheckboxHidden(false)
            .setCheckBoxWidth(DensityUtils.dpToPx(15f))
            .setCheckBoxHeight(DensityUtils.dpToPx(15f))
            .setCheckedImgPath("account_quick_login_checkbox_checked")
            .setUncheckedImgPath("account_quick_login_checkbox_normal")
            .setPrivacyState(FbAppConfig.getInstance().run { isDebuggable || isDev })
            .setSloganHidden(true)
            .setNavHidden(true)
            .setSwitchAccHidden(true)
            // Android 8.0 单独使用其他方向
            .setScreenOrientation(if (Build.VERSION.SDK_INT == 26) 3 else 7)
            .setWebNavColor(Color.parseColor("#FFFFFF"))
            .setWebNavTextColor(Color.parseColor("#000000"))
            .setWebViewStatusBarColor(Color.parseColor("#FFFFFF"))
            .setAuthPageActIn("activity_in_bottom_up", "")
            .setAuthPageActOut("", "activity_out_top_down")
            .setWebNavReturnImgPath("title_bar_back")
            .create()
    }

    private fun registerAuthListener() {
        // Both callbacks parse the SDK's JSON string. If parsing fails, runCatching yields null
        // and the user is sent to code login.
        authHelper?.setAuthListener(object : TokenResultListener {
            override fun onTokenFailed(ret: String) {
                authHelper?.hideLoginLoading()
                LogHolder.logger.debug(AccountLogger.marker, "quick login, onTokenFailed, ret: $ret")
                val tokenRet = runCatching { TokenRet.fromJson(ret) }.getOrNull() ?: run {
                    redirectToCodeLogin()
                    return
                }
                // Code 700000 is handled as a cancel. When closable, it is logged and the activity
                // finishes. Otherwise finishAffinity closes the whole task's activities.
                if ("700000" == tokenRet.code) {
                    if (closeButtonVisible) {
                        LoginUtils.logLoginCanceled()
                        finish()
                    } else {
                        finishAffinity()
                    }
                    return
                }
                // Codes missing from the table are logged with an empty message. Every failure
                // other than 700000 ends in code login.
                val errorMsg = getErrorMessages().get(tokenRet.code) ?: ""
                LoginUtils.logLoginFailure("quickLogin", errorMsg)
                redirectToCodeLogin()
            }

            override fun onTokenSuccess(ret: String?) {

                val tokenRet = runCatching { TokenRet.fromJson(ret) }.getOrNull() ?: run {
                    redirectToCodeLogin()
                    return
                }
                // Codes other than these two are ignored here.
                when (tokenRet.code) {
                    "600000" -> {
                        loginWithToken(tokenRet.token)
                    }
                    "600001" -> {
                        LoginUtils.logLoginPageStarted()

                        // 此处为拉起授权页成功回调
                        dialogManager.dismissLoadingDialog()
                    }
                }
            }
        })
    }

    companion object {

        /**
         * One static map shared by all instances, filled once in the initializer.
         */
        private val messages = object : HashMap<String, String>() {
            init {
                put("600002", "唤起授权页失败")
                put("600004", "获取运营商配置信息失败")
                put("600005", "手机终端不安全")
                put("600007", "未检测到sim卡")
                put("600008", "蜂窝网络未开启")
                put("600009", "无法判断运营商")
                put("600010", "未知异常")
                put("600011", "获取token失败")
                put("600012", "预取号失败")
                put("600013", "运营商维护升级，该功能不可用")
                put("600014", "运营商维护升级，该功能已达最大调用次数")
                put("600015", "接口超时")
                put("600017", "AppID、Appkey解析失败")
                put("600021", "点击登录时检测到运营商已切换")
            }
        }

        /**
         * Returns the same mutable map, not a copy, so changes made by callers are seen
         * everywhere.
         */
        fun getErrorMessages(): HashMap<String, String> {
            return messages
        }
    }

    /**
     * Binds the custom layout's buttons. The SDK holds this delegate, so the activity is kept only
     * weakly. Once finish has cleared that reference, every handler does nothing.
     */
    private class AuthViewDelegate(activity: LoginQuickActivity, private val closeVisible: Boolean) :
        AbstractPnsViewDelegate() {
        val activityRef = WeakReference<LoginQuickActivity>(activity)

        override fun onViewCreated(view: View) {
            val titleBar = view.findViewById<View>(ViewIds.title_bar)
            StatusBarUtils.fit(titleBar)

            // Close and tourist are never visible together: exactly one of them shows, chosen by
            // closeVisible.
            ViewHelper(view)
                .setVisible(ViewIds.close, closeVisible)
                .setClickListener(ViewIds.close, ::onCloseClick)
                .setClickListener(ViewIds.logo, ::onLogoClick)
                .setVisible(ViewIds.tourist, !closeVisible)
                .setClickListener(ViewIds.tourist, ::onTouristClick)
                .setClickListener(ViewIds.code_or_password_login, ::onCodeLoginClick)
        }

        private fun onCloseClick(view: View) {
            activityRef.get()?.finish()
        }

        /**
         * Unlike redirectToCodeLogin, this opens code login without finishing the quick login
         * screen.
         */
        private fun onCodeLoginClick(view: View) {
            activityRef.get()?.run {
                Router.getInstance().openUri(this, "/login/code")
            }
        }

        private fun onLogoClick(view: View) {
            // The logo opens its route only in debuggable or dev config.
            if (FbAppConfig.getInstance().isDebuggable || FbAppConfig.getInstance().isDev) {
                activityRef.get()?.run {
                    Router.getInstance().openUri(this, "/wuniu/entry")
                }
            }
        }

        private fun onTouristClick(view: View) {
            activityRef.get()?.run {
                LoginUtils.touristLogin(this)
            }
        }
    }
}
