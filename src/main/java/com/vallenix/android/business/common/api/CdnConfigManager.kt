/*
 * Fetches the CDN config on init and stores it in a shared field. When tiku has entries, it passes
 * the first host to ApiHost. The request runs and is observed on the io scheduler, so cdnConfig
 * stays null until a response arrives and is then written from a background thread.
 */
package com.vallenix.android.business.common.api

import com.vallenix.android.retrofit.observer.BaseRspObserver
import io.reactivex.schedulers.Schedulers
import unnamed.ApiHost

object CdnConfigManager {
    @JvmField
    var cdnConfig:CdnConfig?=null

    fun init() {
        CdnConfigApi.createApi().fetchCdnConfig()
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(object:BaseRspObserver<CdnConfig>(){
                    override fun onData2(data: CdnConfig) {
                        setCdnConfig(data)
                        // the first tiku host becomes the CDN host
                        if (!data.tiku.isNullOrEmpty())
                        ApiHost.getInstance().setCdnHost(data.tiku[0])
                    }
                })
    }

    fun setCdnConfig(config: CdnConfig) {
        cdnConfig = config
    }
}
