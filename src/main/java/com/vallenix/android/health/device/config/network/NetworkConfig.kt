/*
 * Sets up the network layer by building the interceptors and handing them, with a set of
 * callbacks, to DebugFlags.init, then starts remote config and CDN loading. The other functions
 * here are what those callbacks call.
 */
package com.vallenix.android.health.device.config.network

import android.app.Application
import com.blankj.utilcode.util.ThreadUtils
import com.vallenix.android.business.common.RemoteConfig
import com.vallenix.android.business.common.api.ApcIdManager
import com.vallenix.android.business.common.api.CdnConfigManager
import com.vallenix.android.common.AppRuntime
import com.vallenix.android.json.JsonMapper
import okhttp3.Interceptor
import retrofit2.converter.moshi.MoshiConverterFactory
import unnamed.Config
import unnamed.DebugFlags
import unnamed.DebugInterceptor
import unnamed.HostFilter
import unnamed.HostRewriteInterceptor

object NetworkConfig {

    fun isAllowedHost(host: String): Boolean {
        return HostFilter.isAllowed(host)
    }

    /**
     * Blocks the calling thread on blockingGet until the remote "dnspod" entry arrives, and a
     * missing entry yields null instead of a Config.
     */
    fun getDnspodConfig(): Config? {
        return (RemoteConfig.getAsync("dnspod", RemoteConfig.DnspodConfig::class.java)
            .blockingGet() as RemoteConfig.DnspodConfig?)
            ?.run { Config(dnspodId, dnspodKey) }
    }

    /**
     * Errors are passed to AppRuntime only on the main thread; from any other thread the call
     * reports nothing and returns false.
     */
    fun reportError(code: Int, e: Throwable): Boolean {
        return if (ThreadUtils.isMainThread()) {
            AppRuntime.getInstance().handleHttpError(code, e)
        } else {
            false
        }
    }

    fun init(application: Application) {
        ApcIdManager.detectApcType(application)
        val hostRewriter = HostRewriteInterceptor()
        // The rules are added before the rewriter goes into the interceptor list, so it is already
        // configured when it is handed to DebugFlags.init.
        hostRewriter.rules.addAll(createHostMappings())
        // The debug check is passed as a lambda, so DebugFlags.enabled is not read here.
        val interceptors = listOf<Interceptor>(hostRewriter, DebugInterceptor { DebugFlags.enabled })
        DebugFlags.init(
            application,
            { isAllowedHost(it) },
            MoshiConverterFactory.create(JsonMapper.moshi()),
            interceptors,
            { getDnspodConfig() },
            { code, e -> reportError(code, e) },
            { context, e -> CoroutineCaughtExceptionHandler.handleException(context, e) }
        )
        // The remote config and the CDN host are loaded at start, through the client set up above.
        RemoteConfig.loadConfig()
        CdnConfigManager.init()
    }

    fun createHostMappings(): List<HostRewriteInterceptor.Rule> {
        return arrayListOf<HostRewriteInterceptor.Rule>().apply {
            // There is a single rule, and its first argument is a regular expression with escaped
            // dots, so those dots match literal dots only.
            add(HostRewriteInterceptor.Rule(".*ke\\.service\\.example.*", "ke.service.example", "keapi.service.example/common"))
        }
    }
}
