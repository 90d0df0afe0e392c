/*
 * Provides a shared Moshi instance and the Retrofit HttpApi used by GetRequest and PostRequest.
 * Each method takes a full or relative @Url, so one interface serves any endpoint.
 */
package com.vallenix.android.network.request

import com.squareup.moshi.Moshi
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.QueryMap
import retrofit2.http.Url
import unnamed.ApiHost
import unnamed.RetrofitFactory

object RetrofitClient {

    var moshi: Moshi = Moshi.Builder().build()

    /**
     * The getter runs on every access and calls create each time. It therefore always uses
     * ApiHost's current value as the base, with a trailing "/" added.
     */
    val api: HttpApi
        get() = RetrofitFactory.getInstance(0).create(ApiHost.getApiHost() + "/", HttpApi::class.java)

    interface HttpApi {

        @POST
        fun postJson(
            @Url url: String,
            @QueryMap queries: Map<String, String>,
            @Body body: RequestBody
        ): Call<ResponseBody>

        @FormUrlEncoded
        @POST
        fun postForm(
            @Url url: String,
            @QueryMap queries: Map<String, String>,
            @FieldMap fields: Map<String, String>
        ): Call<ResponseBody>

        @GET
        fun get(
            @Url url: String,
            @QueryMap queries: Map<String, String>
        ): Call<ResponseBody>
    }
}
