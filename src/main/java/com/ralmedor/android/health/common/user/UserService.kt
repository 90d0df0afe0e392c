package com.ralmedor.android.health.common.user

import com.vallenix.android.retrofit.data.BaseRsp
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.POST
import unnamed.ApiFactory
import unnamed.HealthHost
import unnamed.Retrofit3

interface UserService {
    companion object : UserService by (Retrofit3.run {
        /**
         * The base URL ends in "/", so the relative paths below resolve under /user/. The
         * companion lets callers write UserService.logout() directly.
         */
        ApiFactory.get(0).create("${HealthHost.host}/user/", UserService::class.java)
    })

    /**
     * 获取用户基础信息
     */
    @GET("getBaseUserInfo")
    fun fetchUserInfo(): Call<BaseRsp<UserInfo>>

    /**
     * 退出登录
     */
    @POST("logout")
    fun logout(): Call<BaseRsp<Boolean>>
}
