/*
 * Declares the health backend's HTTP endpoints as a Retrofit interface and exposes them through
 * one shared client object. A private top-level HealthDeviceApiClient builds the real Retrofit
 * proxy for this interface when constructed and forwards each method to it unchanged. The
 * interface's companion delegates to that same client, so HealthDataApi.someCall(...),
 * HealthDataApi.INSTANCE and HealthDeviceApiClient.INSTANCE all reach one object. Every method
 * returns a Retrofit Call around BaseRsp, which sends nothing until the caller executes or
 * enqueues it.
 */
package com.vallenix.android.health.device

import com.vallenix.android.retrofit.data.BaseRsp
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import unnamed.ApiHost
import unnamed.RetrofitFactory

/**
 * This is a Retrofit service. Each path is relative to the base url built in HealthDeviceApiClient
 * and must match the server's spelling exactly.
 */
// The one client. HealthDataApi is always initialized first (both INSTANCEs go through it), so the Retrofit
// proxy that the client makes finds the interface already being initialized and the companion gets the client.
private val sharedClient = HealthDataApi.HealthDeviceApiClient()

interface HealthDataApi {
    /**
     * Callers write HealthDataApi.method(...): the companion forwards every call to the client.
     */
    companion object : HealthDataApi by sharedClient {
        /**
         * Same object the companion delegates to, typed as the concrete client so callers can
         * reach it without going through the delegation.
         */
        val INSTANCE: HealthDeviceApiClient = sharedClient
    }

    // The list is sent whole as the request body; the returned Call must still be executed or
    // enqueued by the caller.
    @POST("high-wroth/updateHighWorthUserStepData")
    fun updateUserStepData(@Body steps: List<StepData>): Call<BaseRsp<String>>

    @POST("high-wroth/unbindUserEquipment")
    fun unbindUserEquipment(@Body device: HealthDevice): Call<BaseRsp<String>>

    @POST("high-wroth/updateHighWorthDailyHealthData")
    fun updateDailyHealthData(@Body datas: List<HealthSingleData>): Call<BaseRsp<String>>
    @GET("high-wroth/getUserEquipments")
    fun getUserEquipments(): Call<BaseRsp<List<HealthDevice>>>
    @POST("high-wroth/recordUserSleepDetail")
    fun recordSleepDetail(@Body sleepDetail: SleepDetail): Call<BaseRsp<String>>
    // Both query parameters are required here, unlike the blood pressure and glucose calls below,
    // which declare defaults.
    @GET("high-wroth/getHighWorthDailyHealthData")
    fun getDailyHealthData(@Query("dataType") dataType: Int,
                           @Query("anyTimestampOfDay") dayTime: Long)
            : Call<BaseRsp<HealthSingleData>>

    /**
     * 获取血压值
     */
    @GET("user/blood/pressure/getUserDailyBloodPressureInfo")
    fun getBloodPressureInfo(@Query("anyTimestampOfDay") dayTime: Long = -1,
                             @Query("dayRange") dayCount: Int = 1)
            : Call<BaseRsp<UserBloodPressureInfo>>

    // All three parameters are required; no defaults are declared, so every caller must pick the
    // data type, day and range.
    @GET("high-wroth/getHighWorthDailyHealthRecentData")
    fun getRecentHealthData(@Query("dataType") dataType: Int,
                            @Query("anyTimestampOfDay") dayTime: Long,
                            @Query("dayRange") dayCount: Int)
            : Call<BaseRsp<HealthSingleDataMultiDays>>

    @GET("high-wroth/getHighWorthUserSinoAuthUrl")
    fun getSinoAuthUrl()
            : Call<BaseRsp<String>>

    // Only dayCount has a default (1); dayTime must always be given, unlike getBloodPressureInfo
    // where both are optional.
    @GET("user/blood/glucose/getUserDailyBloodGlucoseInfo")
    fun getBloodGlucoseInfo(@Query("anyTimestampOfDay") dayTime: Long,
                            @Query("dayRange") dayCount: Int = 1)
            : Call<BaseRsp<BloodGlucoseInfo>>

    /**
     * 绑定设备
     */
    @POST("high-wroth/bindUserEquipment")
    fun bindUserEquipment(@Body device: HealthDevice): Call<BaseRsp<String>>

    /**
     * 每日睡眠记录
     */
    @GET("user/sleep/getUserDailySleepInfo")
    fun getDailySleepInfo(@Query("anyTimestampOfDay") dayTime: Long)
            : Call<BaseRsp<DailySleepInfo>>

    /**
     * 睡眠历史记录
     */
    @GET("user/sleep/getUserDailySleepHistory")
    fun getSleepHistory(@Query("anyTimestampOfDay") dayTime: Long,
                        @Query("dayRange") dayCount: Int)
            : Call<BaseRsp<SleepHistory>>

    // dayRange is required here, unlike getBloodGlucoseInfo where it defaults to 1.
    @GET("user/steps/getUserDailyStepsInfo")
    fun getDailyStepsInfo(@Query("anyTimestampOfDay") dayTime: Long,
                          @Query("dayRange") dayCount: Int)
            : Call<BaseRsp<StepData>>

    @GET("high-wroth/getHighWorthUserSinoAuthInfo")
    fun getSinoAuthInfo()
            : Call<BaseRsp<SinoAuthStatus>>

    /**
     * 首页
     */
    @GET("home/high-wroth/getDailyHealthData")
    fun homeData(@Query("anyTimestampOfDay") time: Long=-1)
            : Call<BaseRsp<HomeData>>

    // Delegates every call to the Retrofit service created for the health base url
    class HealthDeviceApiClient : HealthDataApi {
        // Lets code that holds the client type reach the singleton without naming HealthDataApi.
        companion object {
            /**
             * A getter rather than a stored value, so it reads HealthDataApi.INSTANCE on each
             * access and always returns the same shared client.
             */
            val INSTANCE: HealthDeviceApiClient
                get() = HealthDataApi.INSTANCE
        }

        // Built once at construction. The host from ApiHost is read only then, so the singleton
        // keeps that base url for its lifetime.
        private val service: HealthDataApi = RetrofitFactory.getInstance(0)
            .create("${ApiHost.getApiHost()}/health/uni/", HealthDataApi::class.java)

        // Each override passes its arguments straight to the proxy; default arguments declared on
        // the interface are inherited, so calls that omit them still send the interface's values.
        override fun updateUserStepData(steps: List<StepData>): Call<BaseRsp<String>> {
            return service.updateUserStepData(steps)
        }

        override fun unbindUserEquipment(device: HealthDevice): Call<BaseRsp<String>> {
            return service.unbindUserEquipment(device)
        }

        override fun updateDailyHealthData(datas: List<HealthSingleData>): Call<BaseRsp<String>> {
            return service.updateDailyHealthData(datas)
        }

        override fun getUserEquipments(): Call<BaseRsp<List<HealthDevice>>> {
            return service.getUserEquipments()
        }

        override fun recordSleepDetail(sleepDetail: SleepDetail): Call<BaseRsp<String>> {
            return service.recordSleepDetail(sleepDetail)
        }

        override fun getDailyHealthData(dataType: Int,
                                        dayTime: Long): Call<BaseRsp<HealthSingleData>> {
            return service.getDailyHealthData(dataType, dayTime)
        }

        override fun getBloodPressureInfo(dayTime: Long,
                                          dayCount: Int): Call<BaseRsp<UserBloodPressureInfo>> {
            return service.getBloodPressureInfo(dayTime, dayCount)
        }

        override fun getRecentHealthData(dataType: Int, dayTime: Long,
                                         dayCount: Int): Call<BaseRsp<HealthSingleDataMultiDays>> {
            return service.getRecentHealthData(dataType, dayTime, dayCount)
        }

        override fun getSinoAuthUrl(): Call<BaseRsp<String>> {
            return service.getSinoAuthUrl()
        }

        override fun getBloodGlucoseInfo(dayTime: Long,
                                         dayCount: Int): Call<BaseRsp<BloodGlucoseInfo>> {
            return service.getBloodGlucoseInfo(dayTime, dayCount)
        }

        override fun bindUserEquipment(device: HealthDevice): Call<BaseRsp<String>>
                = service.bindUserEquipment(device)

        override fun getDailySleepInfo(dayTime: Long)
                : Call<BaseRsp<DailySleepInfo>> = service.getDailySleepInfo(dayTime)

        override fun getSleepHistory(dayTime: Long,
                                     dayCount: Int): Call<BaseRsp<SleepHistory>>
                = service.getSleepHistory(dayTime, dayCount)

        override fun getDailyStepsInfo(dayTime: Long,
                                       dayCount: Int): Call<BaseRsp<StepData>>
                = service.getDailyStepsInfo(dayTime, dayCount)

        // Return type is inferred from the proxy call, Call<BaseRsp<SinoAuthStatus>>, matching the
        // interface declaration.
        override fun getSinoAuthInfo() = service.getSinoAuthInfo()

        // Called without an argument, time takes the interface default of -1, and that value is
        // sent as anyTimestampOfDay.
        override fun homeData(time:Long):Call<BaseRsp<HomeData>>
                =service.homeData(time)
    }
}
