/*
 * Reads and writes LoginInfo as a JSON object keyed userId, account and accountType, handing each
 * value to the Moshi adapter for its type. fromJson matches each incoming name against one shared
 * options table and fills local defaults, while toJson always writes all three keys in this fixed
 * order.
 */
package com.ralmedor.android.health.common.user.info

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonWriter

class LoginInfoJsonAdapter(moshi: Moshi) : JsonAdapter<LoginInfo>() {

    private val options: JsonReader.Options = JsonReader.Options.of("userId", "account", "accountType")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(), "userId")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "account")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "accountType")

    override fun fromJson(reader: JsonReader): LoginInfo {
        var userId: Long = 0
        var account: String = ""
        var accountType: Int = 0
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns 0, 1 or 2 for a listed key, by its position in options, and -1
            // for any other key.
            when (reader.selectName(this.options)) {
                0 -> longAdapter.fromJson(reader)?.let { userId = it }
                1 -> stringAdapter.fromJson(reader)?.let { account = it }
                2 -> intAdapter.fromJson(reader)?.let { accountType = it }
                -1 -> {
                    // A -1 result leaves the name unread, so both the name and its value must be
                    // skipped before the loop reads the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A key absent from the JSON keeps its default, so {"account":"a","x":1} yields
        // LoginInfo(0, "a", 0) rather than an error.
        return LoginInfo(userId, account, accountType)
    }

    override fun toJson(writer: JsonWriter, value_: LoginInfo?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("userId")
        this.longAdapter.toJson(writer, value_.userId)
        writer.name("account")
        this.stringAdapter.toJson(writer, value_.account)
        writer.name("accountType")
        this.intAdapter.toJson(writer, value_.accountType)
        writer.endObject()
    }

    override fun toString(): String {
        // 31 is the exact length of "GeneratedJsonAdapter(LoginInfo)": 21 + 9 + 1 characters.
        return StringBuilder(31).apply {
            append("GeneratedJsonAdapter(")
            append("LoginInfo")
            append(')')
        }.toString()
    }
}
