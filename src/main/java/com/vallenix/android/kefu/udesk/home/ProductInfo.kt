package com.vallenix.android.kefu.udesk.home

import unnamed.JsonClassAnnotation

/**
 * Every field is nullable, so a missing JSON key just becomes null.
 */
@JsonClassAnnotation(generateAdapter = true)
class ProductInfo(
    val title: String?,
    val desc: String?,
    val price: String?,
    val url: String?
)
