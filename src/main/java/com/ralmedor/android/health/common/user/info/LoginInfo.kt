/*
 * Holds a user id, an account string and an account type code, with the phone and email codes
 * defined here; Moshi serializes it.
 */
package com.ralmedor.android.health.common.user.info

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LoginInfo(val userId: Long,
                     val account: String,
                     val accountType: Int) {

    companion object {
        /**
         * 手机号
         */
        const val TYPE_PHONE = 1;

        /**
         * 邮箱地址
         */
        const val TYPE_EMAIL = 6;
    }
}
