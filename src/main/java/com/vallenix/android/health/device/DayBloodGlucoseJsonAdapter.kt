/*
 * Converts DayBloodGlucose to and from a JSON object with the keys recordTime, lowestGlucose and
 * highestGlucose. Keys may arrive in any order, and unknown ones are skipped. No key is required,
 * since an absent key leaves its default in place. toJson emits all three keys in a fixed order.
 */
package com.vallenix.android.health.device

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class DayBloodGlucoseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<DayBloodGlucose>() {
    private val options: JsonReader.Options = JsonReader.Options.of("recordTime",
            "lowestGlucose", "highestGlucose")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter<Long>(Long::class.javaPrimitiveType,
            emptySet(), "recordTime")

    /**
     * lowestGlucose and highestGlucose share this one float adapter, though the lookup names only
     * the first of them.
     */
    private val floatAdapter: JsonAdapter<Float> =
            moshi.adapter<Float>(Float::class.javaPrimitiveType, emptySet(), "lowestGlucose")

    /**
     * 37 is the exact length: 21 characters for the prefix, 15 for the type name and 1 for the
     * closing parenthesis.
     */
    override fun toString(): String = buildString(37) {
        append("GeneratedJsonAdapter(").append("DayBloodGlucose").append(')')
    }

    override fun fromJson(reader: JsonReader): DayBloodGlucose {
        // Missing or null values fall back to 0
        var recordTime: Long = 0L
        var lowestGlucose: Float = 0.0f
        var highestGlucose: Float = 0.0f
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // When a key repeats, the last non-null value wins. A null result jumps to the
                    // next name and keeps the value already held.
                    recordTime = longAdapter.fromJson(reader) ?: continue
                }
                1 -> {
                    lowestGlucose = floatAdapter.fromJson(reader) ?: continue
                }
                2 -> {
                    highestGlucose = floatAdapter.fromJson(reader) ?: continue
                }
                -1 -> {
                    // Unmatched names return -1. Both the name and its whole value, including
                    // nested objects or arrays, must be consumed so the reader stays aligned on
                    // the next name.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return DayBloodGlucose(
      recordTime = recordTime,
      lowestGlucose = lowestGlucose,
      highestGlucose = highestGlucose
    )
    }

    override fun toJson(writer: JsonWriter, value_: DayBloodGlucose?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("recordTime")
        longAdapter.toJson(writer, value_.recordTime)
        writer.name("lowestGlucose")
        floatAdapter.toJson(writer, value_.lowestGlucose)
        writer.name("highestGlucose")
        floatAdapter.toJson(writer, value_.highestGlucose)
        writer.endObject()
    }
}
