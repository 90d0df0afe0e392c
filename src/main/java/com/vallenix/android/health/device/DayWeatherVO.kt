/*
 * Holds one day's weather: a date string, an integer weather code, and the maximum and minimum
 * temperatures.
 */
package com.vallenix.android.health.device

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DayWeatherVO(
  val date: String,
  val weatherType: Int,
  val maxTemp: Int,
  val minTemp: Int
) {
  /**
   * Numbers the weather kinds 1 through 22. weatherType above stores a plain Int, and nothing here
   * maps one to the other.
   */
  enum class WeatherType(val value: Int) {
    Sunny(1),
    OvercastDay(2),
    Cloudy(3),
    LightRain(4),
    ModerateRain(5),
    HeavyRain(6),
    ThunderRain(7),
    LightSnow(8),
    ModerateSnow(9),
    HeavySnow(10),
    Sleet(11),
    Fog(12),
    Hail(13),
    RainAndHail(14),
    Sandstorm(15),
    TropicalStorm(16),
    Wind(17),
    StrongWind(18),
    FierceWind(19),
    Tornado(20),
    Thunderstorm(21),
    SevereThunderstorm(22);

    companion object
  }
}
