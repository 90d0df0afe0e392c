/*
 * Blood pressure data parsed by Moshi: today's readings and recent per-day records.
 */
package com.vallenix.android.health.device

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UserBloodPressureInfo(
    val todayRecords: List<BloodPressureItem>,
    val recentRecords: List<DayBloodPressure>,
)
