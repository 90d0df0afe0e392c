/*
 * Single-field model holding a nickName string, mapped to JSON by Moshi.
 */
package com.vallenix.android.business.common.api

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NickName(val nickName:String)
