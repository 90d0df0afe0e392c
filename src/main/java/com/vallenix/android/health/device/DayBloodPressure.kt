/*
 * Holds one day's average high and low blood pressure with its record time.
 */
package com.vallenix.android.health.device

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DayBloodPressure(
  val recordTime: Long,
  val avgHighPressure: Int,
  val avgLowPressure: Int
)
