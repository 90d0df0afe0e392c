/*
 * Moshi-serialized glucose data: today's readings are required, and recent per-day records are
 * optional.
 */
package com.vallenix.android.health.device

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BloodGlucoseInfo(
    val todayRecord: List<BloodGlucoseItem>,
    val recentRecords: List<DayBloodGlucose>?
)
