/*
 * Wraps a list of HealthSingleData records under the JSON key datas.
 */
package com.vallenix.android.health.device

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class HealthSingleDataMultiDays(
    val datas: List<HealthSingleData>
)
