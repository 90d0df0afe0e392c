package unnamed

import com.vallenix.android.business.common.security.verification.SlideVerifyInterceptor
import com.vallenix.android.json.JsonMapper
import com.vallenix.android.network.cookie.PersistentCookieStore
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

/**
 * The one Retrofit/OkHttp factory of the app. Every API service is created here on one OkHttp
 * client: OkHttpFactory's client with the persistent cookie jar (the server's session cookie), the
 * HTTP cache, the interceptors that NetworkConfig hands to DebugFlags.init and the slider
 * verification (SlideVerifyInterceptor); services get DebugFlags' JSON converter (JsonMapper's
 * Moshi until init ran) and the Rx call adapter (calls on io, Observables delivered on the main
 * thread).
 */
class RetrofitFactory private constructor() {

    private val client: OkHttpClient by lazy {
        OkHttpFactory.createHttpClient().newBuilder()
            .cookieJar(PersistentCookieStore.getInstance())
            .cache(DebugFlags.httpCache)
            .apply { DebugFlags.interceptors.forEach { addInterceptor(it) } }
            .addInterceptor(SlideVerifyInterceptor())
            .build()
    }

    fun client(): OkHttpClient = client

    /** A Retrofit on the API host, for callers that derive their own builder from it. */
    fun retrofit(): Retrofit = retrofit(ApiHost.getApiHost() + "/")

    fun <T> create(baseUrl: String, service: Class<T>): T = retrofit(baseUrl).create(service)

    private fun retrofit(baseUrl: String): Retrofit = Retrofit.Builder()
        .baseUrl(baseUrl)
        .client(client)
        .addConverterFactory(DebugFlags.converterFactory ?: MoshiConverterFactory.create(JsonMapper.moshi()))
        .addCallAdapterFactory(RxCallAdapterFactory(Schedulers.io(), AndroidSchedulers.mainThread()))
        .build()

    companion object {
        private val instance by lazy { RetrofitFactory() }

        /** type 0 is the API client, the only one the app asks for. */
        @JvmStatic
        fun getInstance(type: Int): RetrofitFactory = instance
    }
}
