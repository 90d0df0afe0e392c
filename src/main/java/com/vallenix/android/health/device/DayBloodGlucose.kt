package com.vallenix.android.health.device

import unnamed.JsonClassAnnotation

/**
 * Read and written by DayBloodGlucoseJsonAdapter, which fills absent fields with 0.
 */
@JsonClassAnnotation(generateAdapter = true)
data class DayBloodGlucose(
  val recordTime: Long,
  val lowestGlucose: Float,
  val highestGlucose: Float
)
