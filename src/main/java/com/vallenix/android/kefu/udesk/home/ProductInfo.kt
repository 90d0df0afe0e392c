/*
 * Four optional text fields, read and written as one JSON object.
 */
package com.vallenix.android.kefu.udesk.home

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class ProductInfo(
    val title: String?,
    val desc: String?,
    val price: String?,
    val url: String?
)
