/*
 * Moshi-serialized holder for a list of daily health items.
 */
package com.vallenix.android.health.device

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class HealthDailyDataWrapper(
        val dataItems: List<HealthSingleDateItem>
)
