/*
 * Shows the account deletion web page inside the inherited web browser activity. initParams runs
 * first and closes the screen with a toast if the user must log in or the login info lacks an
 * account or type; otherwise it sets the url to the deletion address with account and accountType
 * appended as a query. Once the browser exists, an AccountJsBridge is registered on the WebView so
 * page script can log the deletion, log out and jump to the login route. Back presses also go to
 * the login route whenever login is required.
 */
package com.vallenix.android.health.device.mine

import android.app.Activity
import android.webkit.JavascriptInterface
import android.webkit.WebView
import com.blankj.utilcode.util.ActivityUtils
import com.vallenix.android.common.activity.FbActivity
import com.vallenix.android.log.logback.ExternalMarker
import com.vallenix.android.router.annotation.Route
import com.vallenix.android.web.WebBrowseActivity
import com.ralmedor.android.health.common.user.UserLogic
import unnamed.AppUrls
import unnamed.LogHolder
import unnamed.Router
import unnamed.LoginHelper
import com.blankj.utilcode.util.ToastUtils

/**
 * 注销账号相关的 Activity
 *
 */
@Route("/account/destroy")
class DestroyAccountActivity : WebBrowseActivity() {
    /**
     * 拦截系统返回，如果未登录，返回到登录页
     *
     */
    override fun onBackPressed() {
        // When login is required the loading dialog is dismissed and the login route opened;
        // returning here skips super, so the normal back step does not happen.
        if (LoginHelper.needLogin()) {
            dialogManager.dismissLoadingDialog()
            // 返回到登录页
            Router.getInstance().openUri(asBaseActivity(), "/login/router")
            return
        }
        super.onBackPressed()
    }

    override fun initParams() {
        if (LoginHelper.needLogin()) {
            ToastUtils.showShort("用户未登录")
            finish()
            return
        }

        // A null loginInfo yields "" and 0, so it fails the same check as an empty account or an
        // accountType of 0.
        val account = UserLogic.loginInfo?.account ?: ""
        val accountType = UserLogic.loginInfo?.accountType ?: 0
        if (account.length == 0 || accountType == 0) {
            ToastUtils.showShort("登录信息有误")
            finish()
            return
        }

        val loginInfo = UserLogic.loginInfo
        // For account "abc" with type 2 the query becomes "?account=abc&accountType=2", appended
        // directly to the deletion URL.
        val params = "?account=" + loginInfo?.account + "&accountType=" + loginInfo?.accountType
        url = AppUrls.destroyAccountUrl() + params
    }

    /**
     * webView 创建完成后的回调
     *
     */
    override fun onBrowserCreated() {
        super.onBrowserCreated()
        // The bridge is attached only when the inherited webView is non-null; otherwise the page
        // gets no hybridAccount object.
        webView?.let {
            val bridge = AccountJsBridge(it)
            bridge.addInterface()
        }
    }

    /**
     * 以 hybridAccount 名称注册到 WebView 的交互对象
     *
     */
    class AccountJsBridge(private val webView: WebView) {
        /**
         * 添加交互对象
         *
         */
        fun addInterface() {
            // Page script reaches this object as hybridAccount; only methods marked
            // @JavascriptInterface are callable from it.
            webView.addJavascriptInterface(this, "hybridAccount")
        }

        /**
         * 销毁账号
         * 记录日志并退出登录
         *
         */
        @JavascriptInterface
        fun destroyAccount() {
            val marker = ExternalMarker.create("account")
            // The log entry carries the "account" marker and is written before the logout.
            LogHolder.logger.info(marker, "destroy account")
            // 退出登录
            UserLogic.logout()
        }

        /**
         * 去注册/登录页接口
         *
         */
        @JavascriptInterface
        fun toLoginRegisterPage() {
            // 先注销再登录
            destroyAccount()
            // JavaScript interface calls run off the main thread, so navigation is posted to the
            // top activity's UI thread.
            val top = ActivityUtils.getTopActivity()
            top.runOnUiThread(
                object : Runnable {
                    override fun run() {
                        navigateToLogin(top)
                    }
                })
        }

        companion object {
            private fun navigateToLogin(activity: Activity) {
                // Only an FbActivity has a dialog manager to dismiss; any other activity goes
                // straight to the login route.
                if (activity is FbActivity) {
                    activity.getDialogManager().dismissLoadingDialog()
                }
                Router.getInstance().openUri(activity, "/login/router")
            }
        }
    }
}
