package com.vallenix.android.health.device

import unnamed.JsonClassAnnotation

/**
 * All four properties are required and non-null in JSON.
 */
@JsonClassAnnotation(generateAdapter = true)
data class WeatherVO(
    val reportTime: String,
    val weatherType: Int,
    val currentTemp: Int,
    val forecasts: List<DayWeatherVO>,
)
