/*
 * Runs the app's login flows on an activity's lifecycle scope and logs their outcomes. Each flow
 * launches with showApiError, awaits a LoginApi call through CLIENT, refreshes the user and stores
 * the session through UserLogic. Flows that show the loading dialog dismiss it in
 * invokeOnCompletion, whatever the result. Tourist state from TouristUtil decides whether a login
 * binds the phone to the tourist account or logs in plainly, and whether a tourist re-login runs
 * at all. Smaller helpers log events, open a web page, save the privacy checkbox and restart at
 * the home screen.
 */
package com.ralmedor.android.health.login

import android.content.Context
import android.content.Intent
import androidx.lifecycle.lifecycleScope
import com.vallenix.android.common.FbLogger
import com.vallenix.android.common.activity.FbActivity
import com.vallenix.android.log.logback.ExternalMarker
import com.vallenix.android.retrofit.data.BaseRsp
import com.vallenix.android.retrofit.extension.awaitBodyOnError
import com.ralmedor.android.health.common.user.User
import com.ralmedor.android.health.common.user.UserLogic
import com.ralmedor.android.health.common.user.info.LoginInfo
import com.ralmedor.android.health.common.user.info.VerifyBody
import com.ralmedor.android.health.login.LoginApi.Companion.CLIENT
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch
import retrofit2.Call
import unnamed.ApiErrorHandler
import unnamed.BrowserHelper
import unnamed.LoginCallback
import unnamed.LogHolder
import unnamed.PreferenceStore
import unnamed.Router
import unnamed.SystemBrowser
import unnamed.TokenStore
import unnamed.TouristUtil
import unnamed.RouteRequest
import unnamed.Utils
import java.util.HashMap

object LoginUtils {

    /**
     * A failed login call shows its error (the server's message) and ends the block; other
     * failures go on to the thread's handler.
     */
    val showApiError = CoroutineExceptionHandler { _, e ->
        if (!ApiErrorHandler.instance.isApiError(e)) {
            throw e
        }
        ApiErrorHandler.instance.handleError(e, true)
    }

    fun logLoginCanceled() {
        FbLogger.common().logEvent("login.canceled")
    }

    fun logLoginPageStarted() {
        FbLogger.common().logEvent("login.page.started")
    }

    fun logLoginFailure(where: String, reason: String) {
        val extra = HashMap<String, String>()
        extra["where"] = where
        extra["reason"] = reason
        LogHolder.logger.debug(ExternalMarker.create("login", extra), "login failed")
    }

    fun logLoginSuccess(loginType: String, user: User?) {
        val extra = HashMap<String, String>()
        extra["loginType"] = loginType
        // A null user is logged as the text null user, so the event always carries a loginUid key.
        extra["loginUid"] = if (user == null) "null user" else user.userId.toString()
        LogHolder.logger.debug(ExternalMarker.create("login", extra), "login success")
    }

    fun logLogout(reason: String) {
        val extra = HashMap<String, String>()
        extra["uid"] = Utils.getUid().toString()
        extra["reason"] = reason
        LogHolder.logger.debug(ExternalMarker.create("login", extra), "logout")
    }

    /**
     * doOnAfter runs after the dialog is dismissed on every completion (success, API error or
     * cancellation), so callers can reset their screen in one place.
     */
    fun login(activity: FbActivity, verifyBody: VerifyBody, doOnAfter: () -> Unit = {}) {
        activity.lifecycleScope.launch(showApiError) {
            activity.dialogManager.showLoading(activity, "")
            // A tourist binds the phone to the tourist account, except for type 7
            val rspFlow: Call<BaseRsp<LoginInfo>> =
                if (Utils.isTourist && verifyBody.type != 7) {
                    val touristToken: String = TouristUtil.getInstance().touristToken
                    CLIENT.bindTouristPhone(touristToken, verifyBody.encrypt())
                } else {
                    CLIENT.login(verifyBody.encrypt())
                }
            // If this throws, the user refresh, the session update and the callback below are all
            // skipped, and showApiError receives the exception.
            val loginInfo = rspFlow.awaitBodyOnError()
            // loginWithAccount takes both the response and this refreshed user, so the refresh has
            // to finish first.
            val user = UserLogic.refreshUser(this)
            UserLogic.loginWithAccount(loginInfo, user)
            // Types other than 1, 2 and 7 log no success event.
            when (verifyBody.type) {
                1 -> logLoginSuccess("code", user)
                2 -> logLoginSuccess("quick", user)
                7 -> logLoginSuccess("password", user)
            }
            // Reached only after a successful login, and runs only if a callback is registered.
            LoginCallback.afterLogin?.invoke(activity)
        }.invokeOnCompletion {
            activity.dialogManager.dismissLoadingDialog()
            doOnAfter()
        }
    }

    fun openWebPage(context: Context, url: String, title: String) {
        // Without a usable WebView the URL goes to the system browser, and the title is not used.
        if (BrowserHelper.canUseWebView()) {
            val spec = RouteRequest.Builder()
                .uri("/browser")
                .param("title", title)
                .param("url", url)
                .build()
            Router.getInstance().openPage(context, spec)
        } else {
            SystemBrowser.open(context, url)
        }
    }

    fun savePrivacyChecked(checked: Boolean) {
        PreferenceStore.putBoolean("health.account.login", "key_login_privacy_checked", checked)
    }

    fun goHome(activity: FbActivity) {
        // Clearing the task removes the login screens from the back stack, so Back does not return
        // to them.
        Router.getInstance().openUriWithFlags(activity, "/home", Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
    }

    fun touristLogin(activity: FbActivity) {
        activity.lifecycleScope.launch(showApiError) {
            activity.dialogManager.showLoading(activity, "")
            // No token is passed, so the default empty touristToken is sent.
            val loginRsp = CLIENT.touristLogin().awaitBodyOnError()
            val user = UserLogic.refreshUser(this)
            // The session is stored with the tourist token that the server returns.
            UserLogic.loginWithToken(user, loginRsp.touristToken)
            // Reached only on success; after a failure the user stays on the current screen.
            goHome(activity)
        }.invokeOnCompletion {
            activity.dialogManager.dismissLoadingDialog()
        }
    }

    fun touristReLogin(activity: FbActivity) {
        // Returns without launching anything unless TouristUtil reports that a tourist login is
        // needed.
        if (!TouristUtil.getInstance().isNeedTouristLogin) {
            return
        }
        // Unlike touristLogin, this shows no loading dialog, sends the stored token and does not
        // navigate.
        activity.lifecycleScope.launch(showApiError) {
            val touristToken: String = TouristUtil.getInstance().touristToken
            val loginRsp =
                CLIENT.touristLogin(touristToken).awaitBodyOnError()
            val user = UserLogic.refreshUser(this)
            UserLogic.loginWithToken(user, loginRsp.touristToken)
        }
    }

    fun bindNewPhone(activity: FbActivity, verifyBody: VerifyBody, succCbk: (Boolean) -> Unit) {
        // The token is read before launching, so the request uses the token that is current when
        // bindNewPhone is called.
        val oldToken: String = TokenStore.getInstance().token
        activity.lifecycleScope.launch(showApiError) {
            activity.dialogManager.showLoading(activity, "")
            val loginInfo = CLIENT.bindNewPhone(oldToken, verifyBody.encrypt())
                .awaitBodyOnError()
            val user = UserLogic.refreshUser(this)
            UserLogic.loginWithAccount(loginInfo, user)
            // true is reported only after the new session is stored, so the callback sees the
            // updated login.
            succCbk(true)
        }.invokeOnCompletion { e ->
            activity.dialogManager.dismissLoadingDialog()
            // Only a failed binding reports false
            if (e != null) {
                // Cancelling the lifecycle scope also completes the job with an exception, so
                // leaving the activity during the request reports false as well.
                succCbk(false)
            }
        }
    }
}
