/*
 * Wraps a list of StepDetail records under the single key details.
 */
package com.vallenix.android.health.device

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class StepDetailWrapper(
    val details: List<StepDetail>
)
