/*
 * Wraps the mutable list of card items that HomeDataJsonAdapter converts.
 */
package com.vallenix.android.health.device

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class HomeData(
    val dataList: MutableList<HomeCardItem>,
)
