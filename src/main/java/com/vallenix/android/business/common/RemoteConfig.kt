/*
 * Fetches the app configuration from the "apps/config" endpoint with Retrofit and keeps the parsed
 * result in one volatile field. loadConfig runs the request on io threads. It copies every
 * non-null property of the nested config sections into configMap and then publishes the data. Its
 * doFinally wakes any getAsync callers blocked on the lock's condition. Lookups by key check
 * configMap first and then fall back to a same-named declared field of RemoteConfigData. getValue
 * answers at once, while getAsync may block a new thread for up to 15 seconds waiting for
 * loadConfig.
 */
package com.vallenix.android.business.common

import com.vallenix.android.log.logback.ExternalMarker
import com.vallenix.android.network.IJsonable
import com.vallenix.android.retrofit.data.BaseRsp
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import retrofit2.http.GET
import retrofit2.http.Headers
import unnamed.ApiHost
import com.squareup.moshi.JsonClass
import com.squareup.moshi.Json
import unnamed.LogHolder
import unnamed.RetrofitFactory
import java.io.Serializable
import java.util.concurrent.TimeUnit
import java.util.concurrent.locks.Condition
import java.util.concurrent.locks.ReentrantLock
import kotlin.reflect.KProperty1
import kotlin.reflect.full.memberProperties
import kotlin.reflect.jvm.isAccessible

object RemoteConfig {

    /**
     * The lock and its condition exist only to let getAsync block until loadConfig signals that a
     * request has ended, whether it succeeded or failed.
     */
    private val lock = ReentrantLock()
    private val condition: Condition = lock.newCondition()
    private val marker = ExternalMarker.create("remoteConfig")

    interface RemoteConfigApi {
        // Under standard HTTP caching, this lets a configured cache serve a stored response up to
        // 60 seconds past its expiry.
        @Headers("Cache-Control:max-stale=60")
        @GET("apps/config")
        fun getConfig(): Single<BaseRsp<RemoteConfigData>>

        companion object Factory {
            fun create(): RemoteConfigApi {
                // Retrofit requires a base URL that ends in "/", so one is appended to the host.
                return RetrofitFactory.getInstance(0).create(ApiHost.getApiHost() + "/", RemoteConfigApi::class.java)
            }
        }
    }

    @JsonClass(generateAdapter = true)
    data class RemoteConfigData(
            @field:Json(name = "params")
            val appConfig: AppConfig?,
            @field:Json(name = "stableParams")
            val appStableConfig: AppStableConfig?,
            @field:Json(name = "defaultAppConfig")
            val globalConfig: GlobalConfig?,
            val verticalSwitchOn: Boolean,
            val appKefuConfig: KefuAppConfig,
            @Json(name = "emotions")
            val aiEmotions: List<AiEmotion>?,
            val bottomIconInfos : Map<String,BottomIconVO>?,
            val hideHistoryEpisodeCoursePrefixes: List<String>?
    ) : Serializable {
        /**
         * loadConfig fills this map with the flattened section properties. It is transient, so
         * Java serialization leaves it out.
         */
        @Transient
        val configMap: MutableMap<String, Any> = mutableMapOf()
    }

    @JsonClass(generateAdapter = true)
    data class GlobalConfig(
            val params: GlobalParams?,
            val stableParams: GlobalStableParams?
    ) : Serializable

    @JsonClass(generateAdapter = true)
    data class GlobalStableParams(
            val dnspod: DnspodConfig?
    ) : Serializable

    @JsonClass(generateAdapter = true)
    data class GlobalParams(
            val smartpen: SmartpenConfig?
    ) : Serializable

    /**
     * queryIP and enable take the constructor defaults when the JSON omits them.
     */
    @JsonClass(generateAdapter = true)
    data class DnspodConfig(
            val dnspodId: String,
            val dnspodKey: String,
            val queryIP: String = "119.29.29.98",
            val enable: Boolean = true
    ) : Serializable

    @JsonClass(generateAdapter = true)
    data class SmartpenConfig(
            val minVersion: String,
            val upgradeDesc: String
    ) : Serializable

    @JsonClass(generateAdapter = true)
    data class AppStableConfig(
            val oaidConfig: OaidConfig?
    ) : Serializable

    @JsonClass(generateAdapter = true)
    data class OaidConfig(
            val pem: String,
            val expireDay: Int
    ) : Serializable

    @JsonClass(generateAdapter = true)
    data class AppConfig(
            val versionUpgradeRules: List<AppUpgradeConfig>?,
            val grayFilters: Map<String, GrayFilter>?,
            val patchRules: List<TinkerPatchConfig>?
    ) : Serializable

    @JsonClass(generateAdapter = true)
    data class AppUpgradeConfig(
            val destPackageUrl: String,
            val destVersion: String,
            val changeLog: String,
            val comment: String?,
            val minSrcVersionCode: Int,
            val maxSrcVersionCode: Int,
            val minIdentityCode: Int,
            val maxIdentityCode: Int,
            val minAndroidVersion: Int,
            val mustSupportARM64: Boolean,
            val excludeVendors: List<String>?
    ) : Serializable

    /**
     * With the defaults, enable and debugMode are 0 and the identity and API-level ranges are
     * open-ended.
     */
    @JsonClass(generateAdapter = true)
    data class TinkerPatchConfig(
            val patchUrl: String,
            val baseTinkerId: String,
            val changeLog: String?,
            val enable: Int = 0,
            var debugMode: Int = 0,
            val minIdentityCode: Int = 0,
            val maxIdentityCode: Int = Int.MAX_VALUE,
            var minApiLevel: Int = 0,
            var maxApiLevel: Int = Int.MAX_VALUE
    ) : Serializable

    @JsonClass(generateAdapter = true)
    class AiEmotion(val name: String,
                    @Json(name = "thumbUrl") val smallAnimUrl: String?,
                    @Json(name = "originUrl") val bigAnimUrl: String?) {
        companion object {
            const val ENCOURAGE = "ENCOURAGING"
            const val HAPPY = "HAPPY"
            const val WELCOMING = "WELCOMING"
            const val THINKING = "THINKING"
            const val BLINKING = "BLINKING"

            const val DISAPPOINTED = "DISAPPOINTED"
            const val ADMIRABLE = "ADMIRABLE"
            const val SAD = "SAD"

            const val WAVING = "MAGIC_WAND_WAVING"
        }
    }

    @JsonClass(generateAdapter = true)
    data class GrayFilter(
            val minIdentityCode: Int = 0,
            val maxIdentityCode: Int = Int.MAX_VALUE,
            val minSrcVersionCode: Int = 0,
            val maxSrcVersionCode: Int = Int.MAX_VALUE
    ) : Serializable {
        /**
         * Both ranges are half-open, with min included and max excluded. With min 0 and max 100,
         * identity 99 passes and identity 100 fails. With the default max of Int.MAX_VALUE, a
         * value equal to Int.MAX_VALUE is still excluded.
         */
        fun include(identity: Long, versionCode: Long): Boolean {
            return identity < maxIdentityCode
                    && identity >= minIdentityCode
                    && versionCode < maxSrcVersionCode
                    && versionCode >= minSrcVersionCode
        }
    }

    @JsonClass(generateAdapter = true)
    data class BottomIconVO(val iconName: String,
                            val iconLabel: String,
                            val iconDefaultUrl: String,
                            val iconSelectedUrl: String,
                            val nightModeIconDefaultUrl: String,
                            val nightModeIconSelectedUrl: String
    )  : Serializable

    @JsonClass(generateAdapter = true)
    class KefuAppConfig(val defaultUrl: String,
                        val webPluginIdConfig: PluginConfig?
    ) : IJsonable {
        @JsonClass(generateAdapter = true)
        class PluginConfig(val imUserKey: String?) : IJsonable
    }

    /**
     * Written once on an io thread after configMap is filled. Volatile makes that finished map
     * visible to readers on other threads.
     */
    @Volatile
    private var remoteConfigData: RemoteConfigData? = null

    /**
     * If the data is loaded and the key resolves to non-null, the value is emitted at once.
     * Otherwise a new thread waits until the next signal from loadConfig or 15 seconds pass,
     * whichever comes first, and then looks again.
     */
    fun getAsync(key: String, clazz: Class<*>): Single<Any?> {
        if (remoteConfigData != null) {
            val value = findValue(key, clazz)
            if (value != null) {
                return Observable.just<Any?>(value).singleOrError()
            }
        }
        // Not available yet: wait up to 15 seconds for loadConfig to finish, then look again
        return Observable.just(1).observeOn(Schedulers.newThread())
                .map {
                    // Condition.await must be called while holding its lock; without it, await
                    // throws IllegalMonitorStateException.
                    lock.lock()
                    try {
                        condition.await(15, TimeUnit.SECONDS)
                        findValue(key, clazz)
                    } finally {
                        lock.unlock()
                    }
                }.singleOrError()
    }

    private fun findValue(key: String, clazz: Class<*>): Any? {
        // A hit in the flattened map is returned without checking clazz.
        if (remoteConfigData?.configMap?.containsKey(key) == true) {
            return remoteConfigData?.configMap?.get(key)
        }

        var value: Any? = null
        try {
            // Only fields declared on RemoteConfigData itself are reachable here. An unknown key
            // throws NoSuchFieldException, which the catch below turns into null.
            val field = if (remoteConfigData != null) RemoteConfigData::class.java.getDeclaredField(key) else null
            field?.setAccessible(true)
            val filedValue = field?.get(remoteConfigData)
            // isInstance is false for primitive classes, so a caller reading verticalSwitchOn must
            // pass the boxed Boolean class rather than the primitive one.
            if (filedValue != null && clazz.isInstance(filedValue)) value = filedValue
        } catch (ignored: Exception) {
        }
        return value
    }

    /**
     * Never waits, so it returns null before the first successful load.
     */
    fun getValue(key: String, clazz: Class<*>): Any? = this.findValue(key, clazz)

    fun loadConfig() {
        RemoteConfigApi.Factory.create().getConfig()
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .doFinally {
                    lock.lock()
                    condition.signalAll()
                    lock.unlock()
                }.subscribe({
                    // A response with isSuccess false leaves any previously loaded data in place.
                    if (!it.isSuccess) {
                        LogHolder.logger.error(marker, "Illegal response, ${it.code} ${it.msg}")
                        return@subscribe
                    }
                    // Sections are flattened in this order: appConfig, appStableConfig, global
                    // params, global stableParams. A later property with the same name overwrites
                    // an earlier one. For example, the key "dnspod" ends up mapping to the
                    // DnspodConfig held by globalConfig.stableParams.
                    it.data.apply {
                        if (appConfig != null) {
                            putFields(appConfig, configMap)
                        }
                        if (appStableConfig != null) {
                            putFields(appStableConfig, configMap)
                        }
                        if (globalConfig != null) {
                            globalConfig.params?.apply {
                                putFields(this, configMap)
                            }
                            globalConfig.stableParams?.apply {
                                putFields(this, configMap)
                            }
                        }
                    }
                    // Assigned only after configMap is complete, so no reader sees a half-filled
                    // map.
                    remoteConfigData = it.data

                }, {
                    // On a network or parse error the previous remoteConfigData is kept, and
                    // doFinally still wakes the waiters.
                    it.printStackTrace()
                    LogHolder.logger.error(marker, "load remote config error", it)
                })
    }

    // Copies every non-null property of obj into map, keyed by property name
    private fun putFields(obj: Any, map: MutableMap<String, Any>) {
        // memberProperties lists every property, including non-public ones, which is why
        // isAccessible is set before reading. Null values are skipped, so lookups for those keys
        // fall through to the field search in findValue.
        obj::class.memberProperties.forEach {
            it.isAccessible = true
            val value = (it as KProperty1<Any, *>).get(obj)
            if (value != null) {
                map[it.name] = value
            }
        }
    }
}
