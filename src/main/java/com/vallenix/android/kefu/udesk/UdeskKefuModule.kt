/*
 * Keeps the remote "appKefuConfig" once a load has succeeded. loadUdeskConfig answers from that
 * cache, or fetches the config and delivers the result on the main thread.
 */
package com.vallenix.android.kefu.udesk

import com.vallenix.android.business.common.RemoteConfig
import io.reactivex.android.schedulers.AndroidSchedulers

object UdeskKefuModule {
    private var kefuConfigValue: RemoteConfig.KefuAppConfig? = null
    var kefuTag: String = ""
    /**
     * Reading this throws until a loadUdeskConfig fetch has succeeded.
     */
    var kefuConfig: RemoteConfig.KefuAppConfig
        get() = kefuConfigValue ?: throw IllegalArgumentException("Null KefuConfig.")
        private set(config) {
            kefuConfigValue = config
        }

    fun loadUdeskConfig(result: ((RemoteConfig.KefuAppConfig?) -> Unit)?) {
        val clickKefuConfig = kefuConfigValue
        if (clickKefuConfig != null) {
            result?.invoke(clickKefuConfig)
            return
        }
        // Calls made before the first success each start their own fetch. A failure passes null
        // and leaves the cache empty, so the next call retries.
        RemoteConfig.getAsync("appKefuConfig", RemoteConfig.KefuAppConfig::class.java)
                .map { it as RemoteConfig.KefuAppConfig }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    kefuConfig = it
                    result?.invoke(it)
                }, {
                    result?.invoke(null)
                })
    }
}
