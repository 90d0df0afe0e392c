/*
 * Reads and writes StepDayInfo as a JSON object with the keys recordTime, steps and stepsSource.
 * fromJson makes one pass over the object, matching each key to its slot in options by index. Any
 * field that is absent or null becomes zero. toJson writes all three keys in a fixed order.
 */
package com.vallenix.android.health.device

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class StepDayInfoJsonAdapter(moshi: Moshi) : JsonAdapter<StepDayInfo>() {
    private val options: JsonReader.Options = JsonReader.Options.of("recordTime", "steps",
        "stepsSource")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java,
        emptySet(), "recordTime")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java,
        emptySet(), "steps")

    override fun fromJson(reader: JsonReader): StepDayInfo {
        var recordTime: Long? = null
        var steps: Int? = null
        var stepsSource: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName gives the key's index in options, or -1 for any other key. A JSON null
            // makes the field adapter return null, and continue then keeps the earlier value, so
            // with a duplicate key the last non-null value wins.
            when (reader.selectName(options)) {
                0 -> recordTime = longAdapter.fromJson(reader) ?: continue
                1 -> steps = intAdapter.fromJson(reader) ?: continue
                2 -> stepsSource = intAdapter.fromJson(reader) ?: continue
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                    continue
                }
            }
        }
        reader.endObject()
        // For example, {"steps": 12} yields recordTime 0, steps 12 and stepsSource 0.
        return StepDayInfo(
            recordTime = recordTime ?: 0L,
            steps = steps ?: 0,
            stepsSource = stepsSource ?: 0
        )
    }

    override fun toJson(writer: JsonWriter, value_: StepDayInfo?) {
        when(value_) {
            null -> throw NullPointerException("value_ was null! Wrap in " +
                    ".nullSafe() to write nullable values.")
        else -> {}
        }
        writer.beginObject()
        writer.name("recordTime")
        longAdapter.toJson(writer, value_.recordTime)
        writer.name("steps")
        intAdapter.toJson(writer, value_.steps)
        writer.name("stepsSource")
        intAdapter.toJson(writer, value_.stepsSource)
        writer.endObject()
    }

    /**
     * 33 is the exact length: 21 for GeneratedJsonAdapter(, 11 for StepDayInfo and 1 for the
     * closing parenthesis.
     */
    override fun toString(): String = buildString(33) {
        append("GeneratedJsonAdapter(").append("StepDayInfo").append(')') }
}
