/*
 * Converts NickName to and from a JSON object with one nickName key, ignoring any other keys when
 * reading.
 */
package com.vallenix.android.business.common.api

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class NickNameJsonAdapter(
    moshi: Moshi
) : JsonAdapter<NickName>() {
    private val options: JsonReader.Options = JsonReader.Options.of("nickName")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "nickName")

    override fun toString(): String = buildString(30) {
        append("GeneratedJsonAdapter(").append("NickName").append(')')
    }

    override fun fromJson(reader: JsonReader): NickName {
        // Starts non-null, so a missing key or a null result from stringAdapter leaves this value
        // in place; the !! below therefore never throws and no missing-property error is raised.
        var nickName: String? = ""

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> nickName = stringAdapter.fromJson(reader) ?: continue
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return NickName(nickName!!)
    }

    /**
     * A null value_ throws; wrap the adapter with nullSafe() to allow writing null.
     */
    override fun toJson(writer: JsonWriter, value_: NickName?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("nickName")
        stringAdapter.toJson(writer, value_.nickName)
        writer.endObject()
    }
}
