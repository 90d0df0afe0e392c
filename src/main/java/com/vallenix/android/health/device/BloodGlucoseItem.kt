/*
 * One glucose reading for Moshi; the companion defines three glucoseStatus codes: normal 0, high 1
 * and low -1.
 */
package com.vallenix.android.health.device

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BloodGlucoseItem(
    val recordTime: Long,
    val glucoseValue: Float,
    val glucoseStatus: Int
) {
    companion object {
        const val STATUS_NORMAL = 0
        const val STATUS_HIGH = 1
        const val STATUS_LOW = -1
    }
}
