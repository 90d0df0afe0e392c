package com.vallenix.android.health.device

import unnamed.JsonModel

/**
 * @param details 细节。
 */
@JsonModel(generateAdapter = true)
data class SleepData(
    val details: List<SleepItemData>,
)
