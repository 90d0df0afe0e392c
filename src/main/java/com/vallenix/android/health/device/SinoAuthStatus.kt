/*
 * Moshi-serialized authorization record that pairs a status code with a timestamp.
 */
package com.vallenix.android.health.device

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SinoAuthStatus(
    val status: Int,
    val authTimeStamp: Long
) {

    companion object {
        const val STATUS_NOT_AUTH = 0
        const val STATUS_AUTH_SUCCESS = 1
    }

    /**
     * True only for status 1; 0 and any other code count as not authed.
     */
    val isAuthed: Boolean
        get() = status == STATUS_AUTH_SUCCESS
}
