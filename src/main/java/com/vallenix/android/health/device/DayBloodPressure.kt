package com.vallenix.android.health.device

import unnamed.JsonClassAnnotation

/**
 * Read and written by DayBloodPressureJsonAdapter, which fills absent fields with 0.
 */
@JsonClassAnnotation(generateAdapter = true)
data class DayBloodPressure(
  val recordTime: Long,
  val avgHighPressure: Int,
  val avgLowPressure: Int
)
