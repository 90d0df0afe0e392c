/*
 * Holds one time-stamped reading whose value is kept as text.
 */
package com.vallenix.android.health.device

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class HealthSingleDateItem(
    /**
     * "Time"
     */
   val timestamp: Long,

    val value: String
)
