/*
 * Weather data parsed by Moshi: report time, weather type, current temperature and per-day
 * forecasts.
 */
package com.vallenix.android.health.device

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class WeatherVO(
    val reportTime: String,
    val weatherType: Int,
    val currentTemp: Int,
    val forecasts: List<DayWeatherVO>,
)
