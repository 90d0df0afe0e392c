/*
 * Declares the Retrofit call that fetches the CDN config wrapped in BaseRsp, plus a factory that
 * builds the interface against the API host's /activity/ base path.
 */
package com.vallenix.android.business.common.api

import com.vallenix.android.retrofit.data.BaseRsp
import io.reactivex.Observable
import retrofit2.http.GET
import unnamed.ApiHost
import unnamed.RetrofitFactory

interface CdnConfigApi {

    @GET("app/cdn/config")
    fun fetchCdnConfig(): Observable<BaseRsp<CdnConfig>>

    companion object ApiHolder {
        fun createApi(): CdnConfigApi {
            return RetrofitFactory.getInstance(0).create(ApiHost.getApiHost() + "/activity/", CdnConfigApi::class.java)
        }
    }
}
