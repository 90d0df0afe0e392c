/*
 * Holds one day's lowest and highest glucose readings with their record time.
 */
package com.vallenix.android.health.device

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DayBloodGlucose(
  val recordTime: Long,
  val lowestGlucose: Float,
  val highestGlucose: Float
)
