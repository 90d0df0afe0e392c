/*
 * Moshi adapter that converts SinoAuthStatus to and from a two-field JSON object. fromJson matches
 * each name against the options table, reads the value through a shared primitive adapter and
 * builds the object when the JSON object ends. toJson writes both fields in a fixed order. No
 * field is required: absent fields stay at 0.
 */
package com.vallenix.android.health.device

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class SinoAuthStatusJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SinoAuthStatus>() {
    /**
     * Each index here is the branch number selectName returns, so the order must match the when
     * cases in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("status", "authTimeStamp")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.java, emptySet(), "status"
    )

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(
        Long::class.java, emptySet(), "authTimeStamp"
    )

    override fun toString(): String = buildString(36) {
        append("GeneratedJsonAdapter(").append("SinoAuthStatus").append(')')
    }

    override fun fromJson(reader: JsonReader): SinoAuthStatus {
        var status: Int = 0
        var authTimeStamp: Long = 0L
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A null from the adapter skips the assignment through continue, which leaves
                    // the earlier or starting value; a repeated key overwrites an earlier one.
                    status = intAdapter.fromJson(reader) ?: continue
                }
                1 -> {
                    authTimeStamp = longAdapter.fromJson(reader) ?: continue
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return SinoAuthStatus(
            status = status,
            authTimeStamp = authTimeStamp
        )
    }

    override fun toJson(writer: JsonWriter, value_: SinoAuthStatus?) {
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        writer.beginObject()
        writer.name("status")
        intAdapter.toJson(writer, value_.status)
        writer.name("authTimeStamp")
        longAdapter.toJson(writer, value_.authTimeStamp)
        writer.endObject()
    }
}
