package com.vallenix.android.health.device

import unnamed.JsonClassAnnotation

/**
 * Both lists are required and non-null in JSON.
 */
@JsonClassAnnotation(generateAdapter = true)
data class UserBloodPressureInfo(
    val todayRecords: List<BloodPressureItem>,
    val recentRecords: List<DayBloodPressure>,
)
