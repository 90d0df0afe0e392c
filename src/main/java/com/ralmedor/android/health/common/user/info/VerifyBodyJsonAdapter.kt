/*
 * Reads and writes VerifyBody as a JSON object with keys account, token and type. One String
 * adapter serves both account and token, and one Int adapter serves type. Parsing dispatches by
 * the name's index in options, and writing emits the three keys in fixed order.
 */
package com.ralmedor.android.health.common.user.info

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonWriter

class VerifyBodyJsonAdapter(moshi: Moshi) : JsonAdapter<VerifyBody>() {

    private val options: JsonReader.Options = JsonReader.Options.of("account", "token", "type")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "account")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "type")

    override fun fromJson(reader: JsonReader): VerifyBody {
        var account: String = ""
        var token: String = ""
        var type: Int = 0
        reader.beginObject()
        while (reader.hasNext()) {
            // Indices 0, 1 and 2 follow the order of options (account, token, type), and -1 means
            // a key outside that list.
            when (reader.selectName(this.options)) {
                0 -> stringAdapter.fromJson(reader)?.let { account = it }
                1 -> stringAdapter.fromJson(reader)?.let { token = it }
                2 -> intAdapter.fromJson(reader)?.let { type = it }
                -1 -> {
                    // selectName does not consume an unmatched name, so both the name and its
                    // value are skipped to reach the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Missing keys keep their defaults, so {"token":"t"} yields VerifyBody("", "t", 0), whose
        // type matches none of the TYPE_ constants, so encrypt would return it unchanged.
        return VerifyBody(account, token, type)
    }

    override fun toJson(writer: JsonWriter, value_: VerifyBody?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("account")
        this.stringAdapter.toJson(writer, value_.account)
        writer.name("token")
        this.stringAdapter.toJson(writer, value_.token)
        writer.name("type")
        this.intAdapter.toJson(writer, value_.type)
        writer.endObject()
    }

    override fun toString(): String {
        // 32 is the length of "GeneratedJsonAdapter(VerifyBody)": 21 + 10 + 1 characters.
        return StringBuilder(32).apply {
            append("GeneratedJsonAdapter(")
            append("VerifyBody")
            append(')')
        }.toString()
    }
}
