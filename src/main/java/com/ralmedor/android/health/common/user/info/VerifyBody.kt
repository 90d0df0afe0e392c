/*
 * Carries an account, a token and a verification type code. encrypt builds a copy whose fields go
 * through StringCipher.encrypt depending on that code.
 */
package com.ralmedor.android.health.common.user.info

import com.squareup.moshi.JsonClass
import unnamed.StringCipher

@JsonClass(generateAdapter = true)
data class VerifyBody(val account: String, val token: String, val type: Int) {

    companion object {
        const val TYPE_CODE = 1
        const val TYPE_QUICK = 2
        const val TYPE_PASSWORD = 7
    }

    // Falls back to the unencrypted body if encryption fails
    fun encrypt(): VerifyBody = runCatching {
        // The code type ciphers only the account, the quick type copies both fields as they are,
        // and the password type ciphers both; any other type returns this instance.
        when (type) {
            TYPE_CODE -> VerifyBody(StringCipher.encrypt(account), token, type)
            TYPE_QUICK -> VerifyBody(account, token, type)
            TYPE_PASSWORD -> VerifyBody(StringCipher.encrypt(account), StringCipher.encrypt(token), type)
            else -> this
        }
    }.getOrDefault(this)
}
