/*
 * Carries an account and a type (default 1); encrypt returns a copy with a ciphered account, or
 * itself if ciphering throws.
 */
package com.ralmedor.android.health.login

import com.squareup.moshi.JsonClass
import unnamed.StringCipher

@JsonClass(generateAdapter = true)
data class CodeBody(
    val account: String,
    val type: Int = 1
) {
    fun encrypt(): CodeBody = try {
        copy(account = StringCipher.encrypt(account))
    } catch (t: Throwable) {
        this
    }
}
