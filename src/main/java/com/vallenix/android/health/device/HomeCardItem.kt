/*
 * Holds one card's name, key, value text, unit, status code and percent. It also carries a warning
 * flag that the JSON adapter neither reads nor writes.
 */
package com.vallenix.android.health.device

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class HomeCardItem(

    val name: String,//name

    val key: String,//key

    val data: String?,//data

    val type: String?,//type

    val unit: String = "",//unit

    /**
     * 状态 0正常 1偏高 -1偏低
     */
    val status: Int? = 0,

    val percent:Float? = 0f,
    /**
     * 异常警告
     */
    @Transient
    var warning: Boolean = false
) {
    companion object {
        const val STATUS_NORMAL = 0
        const val STATUS_HIGH = 1
        const val STATUS_LOW = -1
    }
}
