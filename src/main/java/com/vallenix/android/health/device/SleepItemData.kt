/*
 * One sleep segment: a timestamp, a stage code matching a TYPE_ constant, and a duration in
 * minutes.
 */
package com.vallenix.android.health.device

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SleepItemData(
    val timestamp: Long,
    val type: Int,
    val minutes: Int,
) {
    /**
     * These are the codes meant for type; the JSON adapter does not check values against them.
     */
    companion object {
        const val TYPE_FALLING_SLEEP = 1
        const val TYPE_LIGHT_SLEEP = 2
        const val TYPE_DEEP_SLEEP = 3
        const val TYPE_AWAKE = 4 // 清醒
        const val TYPE_REM_SLEEP = 5 // 快速眼动
    }
}
