/*
 * Converts CodeBody to and from a JSON object with keys account and type, handing each value to
 * adapters obtained from the Moshi instance. Reading matches keys by their index in options, skips
 * unknown keys, and fills gaps with defaults, while writing always emits both keys.
 */
package com.ralmedor.android.health.login

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class CodeBodyJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CodeBody>() {
    /**
     * Index order here (account 0, type 1) must match the branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("account", "type")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(
            String::class.java, emptySet(),
            "account"
        )

    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.javaPrimitiveType, emptySet(), "type")

    override fun toString(): String {
        return buildString(30) {
            append("GeneratedJsonAdapter(").append("CodeBody").append(')')
        }
    }

    override fun fromJson(reader: JsonReader): CodeBody {
        // An absent or null account yields an empty string rather than failing.
        var account: String = ""
        var type: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> account = stringAdapter.fromJson(reader) ?: account
                1 -> type = intAdapter.fromJson(reader) ?: type
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A missing or null type falls back to 1, matching the constructor default.
        return CodeBody(account, type ?: 1)
    }

    override fun toJson(writer: JsonWriter, value: CodeBody?) {
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("account")
        stringAdapter.toJson(writer, value.account)
        writer.name("type")
        intAdapter.toJson(writer, value.type)
        writer.endObject()
    }
}
