/*
 * One sleep session: start and end times, a source code and an optional minutes-per-type map.
 */
package com.vallenix.android.health.device

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SleepHistoryItem(
    val sleepStartTime: Long,
    val sleepEndTime: Long,
    val dataSource: Int,
    val typeToMinutes: Map<Int, Int>?
)
