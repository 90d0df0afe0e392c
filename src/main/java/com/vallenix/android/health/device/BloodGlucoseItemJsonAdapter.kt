/*
 * Reads and writes BloodGlucoseItem as a JSON object with Moshi, using one adapter per primitive
 * field type. fromJson starts each field at zero, overwrites it from matching names and skips
 * unknown names. toJson writes all three fields in a fixed order.
 */
package com.vallenix.android.health.device

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

@Suppress("DEPRECATION", "unused", "nullness", "ArrayInDataClass", "SpellCheckingInspection")
public class BloodGlucoseItemJsonAdapter(moshi: Moshi) : JsonAdapter<BloodGlucoseItem>() {
    private val options: JsonReader.Options = JsonReader.Options.of("recordTime", "glucoseValue",
            "glucoseStatus")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(),
            "recordTime")

    private val floatAdapter: JsonAdapter<Float> = moshi.adapter(Float::class.java, emptySet(),
            "glucoseValue")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
            "glucoseStatus")

    override fun toString(): String = buildString(38) {
            append("GeneratedJsonAdapter(").append("BloodGlucoseItem").append(')') }

    override fun fromJson(reader: JsonReader): BloodGlucoseItem {
        // Zero defaults mean a missing key yields 0 instead of an error: {"glucoseValue":5.6}
        // gives recordTime 0 and glucoseStatus 0, which equals STATUS_NORMAL.
        var recordTime: Long = 0L
        var glucoseValue: Float = 0.0f
        var glucoseStatus: Int = 0

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null leaves the current value unchanged, because continue moves on to the
                // next name; a null recordTime stays 0 or keeps its earlier value.
                0 -> recordTime = longAdapter.fromJson(reader) ?: continue
                1 -> glucoseValue = floatAdapter.fromJson(reader) ?: continue
                2 -> glucoseStatus = intAdapter.fromJson(reader) ?: continue
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Every field holds a value by this point, so construction never fails on missing input.
        return BloodGlucoseItem(
                recordTime = recordTime,
                glucoseValue = glucoseValue,
                glucoseStatus = glucoseStatus
        )
    }

    override fun toJson(writer: JsonWriter, value_: BloodGlucoseItem?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("recordTime")
        // Each primitive is boxed into the adapter's nullable type, but it is never null here.
        longAdapter.toJson(writer, value_.recordTime)
        writer.name("glucoseValue")
        floatAdapter.toJson(writer, value_.glucoseValue)
        writer.name("glucoseStatus")
        intAdapter.toJson(writer, value_.glucoseStatus)
        writer.endObject()
    }
}
