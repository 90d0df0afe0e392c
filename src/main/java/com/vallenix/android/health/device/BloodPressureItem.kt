/*
 * Blood pressure record holding an id, a time, two readings, a status code and a source code.
 */
package com.vallenix.android.health.device

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BloodPressureItem(
    val recordId: Long,
    val recordTime: Long,
    val highPressure: Int,
    val lowPressure: Int,
    val pressureStatus: Int,
    val sourceType: Int
)
