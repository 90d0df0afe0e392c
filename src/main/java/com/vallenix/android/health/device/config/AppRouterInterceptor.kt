/*
 * Guards in-app navigation through the shared router: the interceptor registers itself on
 * construction, then decides for each request whether to let it continue, show the privacy dialog
 * or start login. Unknown routes that are http links are handed to the built-in browser, and all
 * other unknown paths are logged and rejected. handleRoute checks the privacy rule before the
 * login rule. Once the user agrees in the dialog, it runs post-privacy startup, reports agreement
 * in the background and reopens the request through /login/router with the original query
 * parameters.
 */
package com.vallenix.android.health.device.config

import android.app.Application
import android.content.Context
import android.net.Uri
import android.text.TextUtils
import com.blankj.utilcode.util.ToastUtils
import com.vallenix.android.common.activity.FbActivity
import com.vallenix.android.health.device.UniApplication
import com.vallenix.android.health.device.mine.AboutActivity
import com.vallenix.android.health.device.mine.SettingPrivacyActivity
import com.vallenix.android.health.device.module.home.HomeActivity
import com.vallenix.android.health.device.module.welcome.WelcomeActivity
import com.vallenix.android.kefu.KefuRouter
import com.vallenix.android.kefu.udesk.home.KefuWebActivity
import com.vallenix.android.log.logback.ExternalMarker
import com.vallenix.android.router.model.RouteMeta
import com.vallenix.android.setting.base.permission.PermissionManageActivity
import com.vallenix.android.web.WebBrowseActivity
import com.ralmedor.android.health.login.activity.LoginCodeActivity
import com.ralmedor.android.health.login.activity.LoginPasswordActivity
import com.ralmedor.android.health.login.activity.LoginQuickActivity
import com.ralmedor.android.health.login.activity.LoginSelectActivity
import io.reactivex.schedulers.Schedulers
import unnamed.ArrayUtils2
import unnamed.LogHolder
import unnamed.LoginHelper
import unnamed.NavigationLauncher
import unnamed.PrivacyDialog
import unnamed.PrivacyApi
import unnamed.PrivacyPolicy
import unnamed.RouteRequest
import unnamed.Router
import unnamed.RouterInterceptor

class AppRouterInterceptor(private val router: Router) : RouterInterceptor {

    /**
     * Targets in this list show the privacy dialog until the policy is accepted; they are compared
     * by class against RouteMeta.target.
     */
    private val noLoginRoutes: List<Class<*>> = listOf(LoginQuickActivity::class.java,
        KefuRouter::class.java, KefuWebActivity::class.java)

    /**
     * Targets in this list are exempt from the login check; any other target is blocked while
     * LoginHelper reports that login is needed.
     */
    private val privacyFreeRoutes: List<Class<*>> = listOf(LoginQuickActivity::class.java,LoginSelectActivity::class.java,LoginCodeActivity::class.java,LoginPasswordActivity::class.java,WebBrowseActivity::class.java,WelcomeActivity::class.java,HomeActivity::class.java,
            SettingPrivacyActivity::class.java, PermissionManageActivity::class.java,
            AboutActivity::class.java)

    companion object {

        // Construction alone registers the instance through init, so the created object is not
        // kept here.
        fun register(router: Router) {
            AppRouterInterceptor(router)
        }
    }

    init {
        router.setRouteInterceptor(this)
    }

    override fun onRouteNotFound(context: Context, launcher: NavigationLauncher,
                   page: RouteRequest): Boolean {
        val path = page.pageUri
        if (!TextUtils.isEmpty(path) && path.startsWith("http")) {
            // web links open in the built-in browser; this interceptor is bypassed meanwhile
            router.setRouteInterceptor(RouterInterceptor.DEFAULT)
            val ret = Router.getInstance().navigate(context, launcher,
                RouteRequest.Builder().uri("/browser").param("url", path)
                    .requestCode(page.requestCode).build())
            router.setRouteInterceptor(this)
            if (!ret) {
                LogHolder.log("router", HashMap(), "Invalid router path : $path")
            }
            return ret
        }
        // Unknown paths starting with "health" or "/" also show an upgrade toast; every unmatched
        // path is logged and returns false.
        if (path.startsWith("health")
                || path.startsWith("/")) {
            ToastUtils.showShort("当前版本不支持打开目标页面，请升级应用到最新版本")
        }
        LogHolder.logger.error(ExternalMarker.create("router"), "Invalid router path : $path")
        return false
    }

    override fun intercept(context: Context, page: RouteRequest, meta: RouteMeta?): Boolean {
        // Without route metadata there is no target to check, so the request is left alone
        // (false).
        return meta?.run { handleRoute(context, page, this) } ?: false
    }

    private fun handleRoute(context: Context, page: RouteRequest, meta: RouteMeta): Boolean {
        // Example: a KefuWebActivity target before the policy is accepted opens the privacy dialog
        // and consumes the request, even though that target would pass the login check.
        if (noLoginRoutes.contains(meta.target) && !PrivacyPolicy.isAccepted()) {
            showPrivacy(context, page)
            return true
        }
        // Returns true even when the context is not an FbActivity, so the request is dropped
        // without starting login in that case.
        if (!privacyFreeRoutes.contains(meta.target) && LoginHelper.getInstance().needLogin()) {
            if (context is FbActivity) {
                LoginHelper.startLogin(context, false)
            }
            return true
        }
        return false
    }

    private fun redirectToLogin(context: Context, page: RouteRequest) {
        // Carries the original request's options, request code, flags and animations onto the
        // login request.
        val rr = RouteRequest.Builder().apply {
            options(page.options)
            requestCode(page.requestCode)
            flags(page.flags)
            enterAnim(page.enterAnim).exitAnim(page.exitAnim)
        }

        // Each query parameter of the original URI is copied as a param; for example "/page?id=5"
        // sends id=5 to /login/router.
        val dest = Uri.parse(page.pageUri)
        rr.uri("/login/router")
        val keys = dest.queryParameterNames
        if (ArrayUtils2.isNotEmpty(keys)) {
            for (key in keys) {
                rr.param(key, dest.getQueryParameter(key))
            }
        }

        Router.getInstance().openPage(context, rr.build())
    }

    private fun showPrivacy(context: Context, page: RouteRequest) {
        // For any other context type nothing is shown and the already-consumed request goes
        // nowhere.
        if (context is FbActivity) {
            val activity = context as FbActivity
            activity.dialogManager.dismissLoadingDialog()
            // Only agreement acts; declining closes the dialog and leaves navigation where it was.
            PrivacyDialog(activity, { agree ->
                if (agree) {
                    UniApplication.runAfterPrivacyInit(activity.applicationContext as Application)
                    // The agreement call runs on the io scheduler with no result or error
                    // handling, so redirectToLogin does not wait for it.
                    PrivacyApi.getInstance().setAgreed(agree).subscribeOn(Schedulers.io()).subscribe()
                    redirectToLogin(context, page)
                }
            }).show()
        }
    }
}
