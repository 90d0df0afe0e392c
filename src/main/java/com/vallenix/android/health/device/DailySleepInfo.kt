/*
 * Sleep record pairing a timestamp with its required SleepDetail, serialized with Moshi.
 */
package com.vallenix.android.health.device

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DailySleepInfo(
    val recordTime: Long,
    val sleepDetail: SleepDetail
)
