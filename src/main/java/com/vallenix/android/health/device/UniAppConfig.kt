package com.vallenix.android.health.device

import android.content.pm.ApplicationInfo
import com.blankj.utilcode.util.Utils
import com.vallenix.android.common.FbAppConfig
import unnamed.ApiHost
import unnamed.Router

/**
 * This app's configuration (set at start by AppStartup). The API base URL is the host setting
 * (ApiHost); the home page and the pages that an expired login leaves alone (welcome and login) are
 * the targets of their routes.
 */
class UniAppConfig : FbAppConfig() {

    override fun getAppName(): String = versionName

    override fun getChannel(): String = "official"

    override fun getServerType(): ServerType = ServerType.ONLINE

    override fun isDebuggable(): Boolean =
        Utils.getApp().applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE != 0

    override fun getBaseUrl(): String = ApiHost.getApiHost()

    override fun getHomeActivityClass(): Class<*>? = routeTarget("/home")

    override fun getIgnoredActivityClasses(): List<Class<*>> =
        listOf("/welcome", "/login/router", "/login/select", "/login/code", "/login/password")
            .mapNotNull { routeTarget(it) }

    override fun getProductName(): String = "health"

    private fun routeTarget(path: String): Class<*>? =
        Router.findRouteMeta(path, Router.getInstance().routeMetas)?.target
}
