/*
 * Converts DayBloodPressure to and from a JSON object with the keys recordTime, avgHighPressure
 * and avgLowPressure. Keys are read in any order and written in a fixed one. Both delegate
 * adapters are wrapped with nullSafe, so a JSON null for any key reads as null. The field then
 * keeps its 0 default instead of failing.
 */
package com.vallenix.android.health.device

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class DayBloodPressureJsonAdapter(
    moshi: Moshi
) : JsonAdapter<DayBloodPressure>() {
    private val options: JsonReader.Options = JsonReader.Options.of("recordTime", "avgHighPressure",
            "avgLowPressure")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter<Long>(Long::class.javaPrimitiveType,
            emptySet(), "recordTime").nullSafe()

    /**
     * avgHighPressure and avgLowPressure share this adapter, and the lookup name is only the first
     * field's.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.javaPrimitiveType,
            emptySet(), "avgHighPressure").nullSafe()

    /**
     * 38 is the exact length: 21 characters for the prefix, 16 for the type name and 1 for the
     * closing parenthesis.
     */
    override fun toString(): String = buildString(38) {
        append("GeneratedJsonAdapter(").append("DayBloodPressure").append(')')
    }

    override fun fromJson(reader: JsonReader): DayBloodPressure {
        // Missing or null values fall back to 0
        var recordTime: Long = 0L
        var avgHighPressure: Int = 0
        var avgLowPressure: Int = 0
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    recordTime = longAdapter.fromJson(reader) ?: continue
                }
                1 -> {
                    avgHighPressure = intAdapter.fromJson(reader) ?: continue
                }
                2 -> {
                    // For a repeated key the last non-null value wins, because each assignment
                    // overwrites the earlier one.
                    avgLowPressure = intAdapter.fromJson(reader) ?: continue
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return DayBloodPressure(
      recordTime = recordTime,
      avgHighPressure = avgHighPressure,
      avgLowPressure = avgLowPressure
    )
    }

    override fun toJson(writer: JsonWriter, value_: DayBloodPressure?) {
        // nullSafe on the field adapters does not cover the whole object, so writing a null
        // DayBloodPressure still needs an outer nullSafe wrapper.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("recordTime")
        longAdapter.toJson(writer, value_.recordTime)
        writer.name("avgHighPressure")
        intAdapter.toJson(writer, value_.avgHighPressure)
        writer.name("avgLowPressure")
        intAdapter.toJson(writer, value_.avgLowPressure)
        writer.endObject()
    }
}
