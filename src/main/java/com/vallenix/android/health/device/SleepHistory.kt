/*
 * Wrapper that holds a list of SleepHistoryItem entries under the key datas.
 */
package com.vallenix.android.health.device

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SleepHistory(
    val datas: List<SleepHistoryItem>
)
