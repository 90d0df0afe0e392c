/*
 * Step summary with counts, distance, calories and source, plus optional detail and history; only
 * historyRecords has a default, null.
 */
package com.vallenix.android.health.device

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class StepData(
    val timestamp: Long,
    val steps:Int,
    val distance: Float,
    val calorie: Float,
    val stepSource: Int,
    val stepDetail: StepDetailWrapper?,
    val historyRecords: List<StepDayInfo>? = null,
)
