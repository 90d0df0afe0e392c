/*
 * Reads and writes TouristInfo as a JSON object with keys uid and touristToken, through Moshi's
 * Long and String adapters. Parsing matches names by their index in the options table, and writing
 * emits both keys in fixed order.
 */
package com.ralmedor.android.health.common.user.info

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonWriter

class TouristInfoJsonAdapter(moshi: Moshi) : JsonAdapter<TouristInfo>() {

    private val options: JsonReader.Options =
        JsonReader.Options.of("uid", "touristToken")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java,
        emptySet(), "uid")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        emptySet(), "touristToken")

    override fun fromJson(reader: JsonReader): TouristInfo {
        var uid: Long = 0
        var touristToken: String = ""
        reader.beginObject()
        while (reader.hasNext()) {
            // Index 0 is uid and 1 is touristToken, matching the order passed to Options.of;
            // reordering one without the other would swap the fields.
            when (reader.selectName(this.options)) {
                0 -> longAdapter.fromJson(reader)?.let { uid = it }
                1 -> stringAdapter.fromJson(reader)?.let { touristToken = it }
                -1 -> {
                    // selectName does not consume an unknown key, so the name and its value are
                    // skipped here.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Absent keys keep their defaults, so {} yields TouristInfo(0, "").
        return TouristInfo(uid, touristToken)
    }

    override fun toJson(writer: JsonWriter, value_: TouristInfo?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("uid")
        this.longAdapter.toJson(writer, value_.uid)
        writer.name("touristToken")
        this.stringAdapter.toJson(writer, value_.touristToken)
        writer.endObject()
    }

    override fun toString(): String {
        // 33 matches "GeneratedJsonAdapter(TouristInfo)": 21 + 11 + 1 characters.
        return StringBuilder(33).apply {
            append("GeneratedJsonAdapter(")
            append("TouristInfo")
            append(')')
        }.toString()
    }
}
