/*
 * Declares the user-service HTTP endpoints for logging in, sending an encrypted phone code,
 * tourist login and binding a phone, each returning an unexecuted Retrofit Call wrapped in
 * BaseRsp. LoginApiClient implements the same interface by forwarding every method unchanged to a
 * Retrofit-generated service. CLIENT exposes that object, so callers share one service instance.
 */
package com.ralmedor.android.health.login

import com.vallenix.android.retrofit.data.BaseRsp
import com.ralmedor.android.health.common.user.info.LoginInfo
import com.ralmedor.android.health.common.user.info.TouristInfo
import com.ralmedor.android.health.common.user.info.VerifyBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Query
import unnamed.ApiHost
import unnamed.RetrofitFactory

interface LoginApi {
    companion object {
        /**
         * Reading CLIENT initializes LoginApiClient, which builds the Retrofit service at that
         * moment.
         */
        val CLIENT = LoginApiClient
    }

    @POST("login")
    fun login(@Body body: VerifyBody): Call<BaseRsp<LoginInfo>>

    @POST("sendEncryptPhoneCode")
    fun sendCode(
        @Body body: CodeBody,
        @Query(value = "platform") platform: Int = 0
    ): Call<BaseRsp<String>>

    @POST("tourist/login")
    fun touristLogin(@Query(value = "touristToken") token: String = ""):
            Call<BaseRsp<TouristInfo>>

    @POST("tourist/bindPhone")
    fun bindTouristPhone(
        @Query(value = "touristToken") token: String,
        @Body body: VerifyBody
    ): Call<BaseRsp<LoginInfo>>

    @POST("bindNewPhone")
    fun bindNewPhone(
        @Query(value = "oldToken") oldToken: String,
        @Body body: VerifyBody,
    ): Call<BaseRsp<LoginInfo>>

    object LoginApiClient : LoginApi {

        // ApiHost is read once, when this object initializes, so a later host change does not
        // reach this service. Every endpoint path above resolves under /user/.
        private val service: LoginApi =
            RetrofitFactory.getInstance(0).create("${ApiHost.getApiHost()}/user/", LoginApi::class.java)

        override fun login(body: VerifyBody): Call<BaseRsp<LoginInfo>> {
            return service.login(body)
        }

        override fun sendCode(body: CodeBody, platform: Int): Call<BaseRsp<String>> {
            return service.sendCode(body, platform)
        }

        override fun touristLogin(token: String): Call<BaseRsp<TouristInfo>> {
            return service.touristLogin(token)
        }

        override fun bindTouristPhone(
            token: String,
            body: VerifyBody
        ): Call<BaseRsp<LoginInfo>> {
            return service.bindTouristPhone(token, body)
        }

        override fun bindNewPhone(
            oldToken: String,
            body: VerifyBody,
        ): Call<BaseRsp<LoginInfo>> {
            return service.bindNewPhone(oldToken, body)
        }
    }
}
