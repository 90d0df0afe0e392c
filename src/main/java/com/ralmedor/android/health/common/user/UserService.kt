/*
 * Declares the Retrofit calls that fetch user info and log out under the /user/ path of the API
 * host. The companion object delegates to one instance built by the Retrofit factory, so callers
 * can write UserService.logout() directly.
 */
package com.ralmedor.android.health.common.user

import com.vallenix.android.retrofit.data.BaseRsp
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.POST
import unnamed.ApiHost
import unnamed.RetrofitFactory

interface UserService {
    companion object : UserService by (run {
        RetrofitFactory.getInstance(0).create("${ApiHost.getApiHost()}/user/", UserService::class.java)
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
