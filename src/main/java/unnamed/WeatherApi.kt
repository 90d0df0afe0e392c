package unnamed

import com.vallenix.android.health.device.WeatherVO
import com.vallenix.android.retrofit.data.BaseRsp
import retrofit2.Call
import retrofit2.http.GET

/**
 * The weather service of the health API (under ApiHost's "/health/uni/"): the forecast of today and
 * the next two days, which the band sync sends on to the band.
 */
interface WeatherApi {
    companion object : WeatherApi by (run {
        RetrofitFactory.getInstance(0).create("${ApiHost.getApiHost()}/health/uni/", WeatherApi::class.java)
    })

    @GET("weather/forecast")
    fun getForecast(): Call<BaseRsp<WeatherVO>>
}
