/*
 * Holds one step record: timestamp, step count, distance and calorie.
 */
package com.vallenix.android.health.device

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class StepDetail(
    val timestamp: Long,
    val steps: Int,
    val distance: Float,
    val calorie: Float
)
