/*
 * Converts SleepItemData to and from a flat JSON object with timestamp, type and minutes keys.
 * fromJson starts each field at zero, overwrites it with every non-null value it meets, and then
 * builds the object. toJson writes all three keys in a fixed order through the shared long and int
 * adapters.
 */
package com.vallenix.android.health.device

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class SleepItemDataJsonAdapter(moshi: Moshi): JsonAdapter<SleepItemData>() {

    private val options: JsonReader.Options = JsonReader.Options.of("timestamp", "type", "minutes")
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(), "timestamp")
    /**
     * One int adapter serves both type and minutes.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Integer.TYPE, emptySet(), "type")

    override fun toString(): String {
        // Capacity 35 is the exact length of "GeneratedJsonAdapter(SleepItemData)".
        return StringBuilder(35).append("GeneratedJsonAdapter(").append("SleepItemData").append(')').toString()
    }

    override fun fromJson(reader: JsonReader): SleepItemData {
        // No field is required: a missing key or an explicit null keeps its zero, so {} decodes to
        // SleepItemData(0, 0, 0) without an error.
        var timestamp: Long = 0L
        var type = 0
        var minutes = 0
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    val _tmp = longAdapter.fromJson(reader)
                    // If a key is repeated, the last non-null value wins.
                    if (_tmp != null) {
                        timestamp = _tmp
                    }
                }
                1 -> {
                    val _tmp = intAdapter.fromJson(reader)
                    if (_tmp != null) {
                        type = _tmp
                    }
                }
                2 -> {
                    val _tmp = intAdapter.fromJson(reader)
                    if (_tmp != null) {
                        minutes = _tmp
                    }
                }
                -1 -> {
                    // selectName returned -1 for a name outside options. Both the name and its
                    // whole value, nested or not, are consumed so the reader stays aligned on the
                    // next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return SleepItemData(timestamp, type, minutes,
        )
    }

    override fun toJson(writer: JsonWriter, value_: SleepItemData?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        } else {
            writer.beginObject()
            writer.name("timestamp")
            longAdapter.toJson(writer, value_.timestamp)
            writer.name("type")
            intAdapter.toJson(writer, value_.type)
            writer.name("minutes")
            intAdapter.toJson(writer, value_.minutes)
            writer.endObject()
        }
    }
}
