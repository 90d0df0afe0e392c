/*
 * Pairs a numeric uid with a tourist token string for Moshi serialization.
 */
package com.ralmedor.android.health.common.user.info

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TouristInfo(val uid: Long, val touristToken: String)
