/*
 * One day's history entry: record time, step count and step source code.
 */
package com.vallenix.android.health.device

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class StepDayInfo(
    val recordTime: Long,
    val steps: Int,
    val stepsSource: Int,
)
