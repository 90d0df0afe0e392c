/*
 * String lists from the CDN config response; image and latex are required, while tiku and share
 * may be null.
 */
package com.vallenix.android.business.common.api

import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class CdnConfig(val image: List<String>, val latex: List<String>, val tiku: List<String>?,
                     val share: List<String>?) : Serializable
