/*
 * Receives a link intent, checks its URL against path and host rules, reports push-notification
 * clicks and hands the URL to the router. onCreate runs routeIntent once. Each rejected intent
 * logs the reason, opens home through Navigator and finishes, while the navigate callback sends
 * control to returnHome.
 */
package com.vallenix.android.health.device

import android.net.Uri
import android.os.Bundle
import com.vallenix.android.base.activity.BaseActivity
import com.vallenix.android.common.AppRuntime
import com.vallenix.android.common.FbAppConfig
import com.vallenix.android.log.logback.ExternalMarker
import com.blankj.utilcode.util.ActivityUtils
import org.apache.commons.lang3.StringUtils
import unnamed.ArrayUtils2
import unnamed.BrowserHosts
import unnamed.LogHolder
import unnamed.Navigator
import unnamed.PushConfigHolder
import unnamed.PushLog
import unnamed.PushManager
import unnamed.RouteHelper
import unnamed.RouteRequest
import unnamed.Router

/** 跳转中转页 */
class EntryActivity : BaseActivity() {
    companion object {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        routeIntent()
    }

    fun routeIntent() {
        // The broadcast goes out before any check, so it fires even for links that are rejected
        // next.
        AppRuntime.getInstance().sendLocalBroadcastAction("page.entry.enter")
        if (intent == null) {
            logResult(false, "intent is null")
            openFallback()
            return finish()
        }
        val url = intent.dataString
        if (StringUtils.isEmpty(url)) {
            logResult(false, "url is empty")
            openFallback()
            return finish()
        }
        if (!isSupportedUrl(url)) {
            logResult(false, "unsupported url", url)
            openFallback()
            return finish()
        }

        val data = Uri.parse(url)
        // StringUtils.equals tolerates null, so a link without click_channel skips push reporting;
        // a click is reported only when push_id is also non-empty.
        if (StringUtils.equals(data.getQueryParameter("click_channel"), "push")) {
            val pushId = data.getQueryParameter("push_id")
            if (!StringUtils.isEmpty(pushId)) {
                PushManager.getInstance()
                        .reportClick(PushConfigHolder.getInstance().getChannel(), pushId)
                PushLog.logPush(pushId, url)
            }
        }
        // The callback runs returnHome, which always finishes this activity; the result it
        // receives is not examined.
        val succ = pageManager.navigate(this, RouteRequest.Builder().uri(url).build()) { result ->
            returnHome()
        }
        RouteHelper.onRouted(this)
        if (!succ) {
            openFallback()
        }
        // On success the message is empty, so logResult leaves entry_msg out.
        logResult(succ, if (succ) "" else "route failed", url)
    }

    /** Decides whether an incoming link may be routed. */
    interface UriRule {
        fun matches(uri: Uri): Boolean
    }

    /**
     * Needs the exact path "/browser" and a url parameter whose host equals BrowserHosts.DOMAIN or
     * ends with "." plus it, so "m." + DOMAIN passes but a host ending in the same text without
     * the dot fails.
     */
    class BrowserUrlRule : UriRule {
        override fun matches(uri: Uri): Boolean {
            val path = uri.path
            if (path.isNullOrBlank() || path != "/browser") {
                return false
            }
            val target = uri.getQueryParameter("url")
            if (ArrayUtils2.isEmpty(target)) {
                return false
            }

            val h5Uri = Uri.parse(target)
            return h5Uri?.host
                    .let { it == BrowserHosts.DOMAIN || it?.endsWith(".${BrowserHosts.DOMAIN}") == true }
        }
    }

    class ExcludeAccountLoginRule : UriRule {
        /**
         * Rejects "/account" or "/login" anywhere in the path, so "/user/login/help" fails too.
         */
        override fun matches(uri: Uri) = uri.path.let { !it.isNullOrBlank() && !it.contains("/account") && !it.contains("/login") }
    }

    /**
     * A path equal to "/browser" after trailing slashes are trimmed is judged by the browser rule
     * alone; otherwise either rule may accept, e.g. "/profile" passes while "/account/edit" fails.
     */
    fun isSupportedUrl(url: String?): Boolean {
        val uri = Uri.parse(url)
        if (uri.path?.trimEnd('/') == "/browser") {
            return BrowserUrlRule().matches(uri)
        }
        return listOf(ExcludeAccountLoginRule(), BrowserUrlRule())
                .any { it.matches(uri) }
    }

    fun logResult(succ: Boolean, msg: String?, url: String? = null) {
        val map = mutableMapOf<String, String?>()
        if (!StringUtils.isEmpty(msg)) {
            map["entry_msg"] = msg
        }

        if (!StringUtils.isEmpty(url)) {
            map["entry_url"] = url
        }

        LogHolder.logger.debug(ExternalMarker.create("entry", map), "open ${if (succ) "successfully" else "failed"}")
    }

    /**
     * The class comparison is exact, so a subclass of the home activity does not count; with no
     * match "/home" is opened before finishing.
     */
    fun returnHome() {
        val activities = ActivityUtils.getActivityList()
        if (activities != null) {
            for (activity in activities) {
                if (activity.javaClass == FbAppConfig.getInstance().homeActivityClass) {
                    return finish()
                }
            }
        }

        Router.getInstance().openUri(this, "/home")
        finish()
    }

    fun openFallback() {
        Navigator.openHome(this, false)
    }
}
