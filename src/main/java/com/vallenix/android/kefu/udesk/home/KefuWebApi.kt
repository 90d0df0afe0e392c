/*
 * Retrofit endpoint that POSTs to open a conversation. Each read of api builds a new service from
 * RetrofitFactory.getInstance(0) against the ApiHost base url.
 */
package com.vallenix.android.kefu.udesk.home

import io.reactivex.Observable
import okhttp3.ResponseBody
import retrofit2.http.POST
import unnamed.ApiHost
import unnamed.RetrofitFactory

interface KefuWebApi {
    @POST("/apps-server/android/ke_fu/udesk/conversation/open")
    fun openConversation(): Observable<ResponseBody>

    companion object {
        val api: KefuWebApi
            get() = RetrofitFactory.getInstance(0).create(ApiHost.getApiHost() + "/", KefuWebApi::class.java)
    }
}
