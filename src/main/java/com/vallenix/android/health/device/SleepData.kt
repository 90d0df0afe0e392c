package com.vallenix.android.health.device

import com.squareup.moshi.JsonClass

/**
 * @param details 细节。
 */
@JsonClass(generateAdapter = true)
data class SleepData(
    val details: List<SleepItemData>,
)
