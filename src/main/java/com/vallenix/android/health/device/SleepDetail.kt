package com.vallenix.android.health.device

import com.squareup.moshi.JsonClass

/**
 * A missing dataSource defaults to 8; typeToMinutes may be absent or null.
 */
@JsonClass(generateAdapter = true)
data class SleepDetail(
    val details: List<SleepItemData>,
    val dataSource: Int = 8,
    val typeToMinutes: Map<Int, Int>? = null
)
