/*
 * Converts BloodPressureItem to and from a JSON object with Moshi. Two adapters cover all six
 * fields: longAdapter serves recordId and recordTime, and intAdapter serves the four Int fields.
 * fromJson fills zero-initialised locals from matching names and skips the rest. toJson writes all
 * six fields in a fixed order.
 */
package com.vallenix.android.health.device

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

@Suppress("DEPRECATION", "unused", "nullness", "ArrayInDataClass", "SpellCheckingInspection")
public class BloodPressureItemJsonAdapter(moshi: Moshi) : JsonAdapter<BloodPressureItem>() {
    /**
     * Each entry's position in this list is the index that selectName returns, so entry 4,
     * pressureStatus, lands in the case labelled 4.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("recordId", "recordTime",
            "highPressure", "lowPressure", "pressureStatus", "sourceType")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(),
            "recordId")

    /**
     * Shared by all four Int fields, not just highPressure.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
            "highPressure")

    override fun toString(): String = buildString(39) {
            append("GeneratedJsonAdapter(").append("BloodPressureItem").append(')') }

    override fun fromJson(reader: JsonReader): BloodPressureItem {
        // Each field defaults to 0, so an object with missing keys still builds:
        // {"highPressure":120} gives recordId 0 and lowPressure 0.
        var recordId: Long = 0L
        var recordTime: Long = 0L
        var highPressure: Int = 0
        var lowPressure: Int = 0
        var pressureStatus: Int = 0
        var sourceType: Int = 0

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> recordId = longAdapter.fromJson(reader) ?: continue
                1 -> recordTime = longAdapter.fromJson(reader) ?: continue
                // A null reading skips the assignment, keeping 0 or a value read earlier under the
                // same name.
                2 -> highPressure = intAdapter.fromJson(reader) ?: continue
                3 -> lowPressure = intAdapter.fromJson(reader) ?: continue
                4 -> pressureStatus = intAdapter.fromJson(reader) ?: continue
                5 -> sourceType = intAdapter.fromJson(reader) ?: continue
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // No field check happens here, because every value was either read or left at 0.
        return BloodPressureItem(
                recordId = recordId,
                recordTime = recordTime,
                highPressure = highPressure,
                lowPressure = lowPressure,
                pressureStatus = pressureStatus,
                sourceType = sourceType
        )
    }

    override fun toJson(writer: JsonWriter, value_: BloodPressureItem?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        // Names are written in declaration order, matching the options list.
        writer.beginObject()
        writer.name("recordId")
        longAdapter.toJson(writer, value_.recordId)
        writer.name("recordTime")
        longAdapter.toJson(writer, value_.recordTime)
        writer.name("highPressure")
        intAdapter.toJson(writer, value_.highPressure)
        writer.name("lowPressure")
        intAdapter.toJson(writer, value_.lowPressure)
        writer.name("pressureStatus")
        intAdapter.toJson(writer, value_.pressureStatus)
        writer.name("sourceType")
        intAdapter.toJson(writer, value_.sourceType)
        writer.endObject()
    }
}
