/*
 * Reads and writes StepDetail as a JSON object keyed timestamp, steps, distance and calorie.
 * fromJson makes one pass over the object. It sends each known key, by its options index, to the
 * matching type adapter and skips any other key. It then builds the record with zero for every
 * field that is absent or null. toJson emits all four keys in the same order.
 */
package com.vallenix.android.health.device

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class StepDetailJsonAdapter(moshi: Moshi) : JsonAdapter<StepDetail>() {
    private val options: JsonReader.Options = JsonReader.Options.of("timestamp", "steps",
        "distance", "calorie")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java,
        emptySet(), "timestamp")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java,
        emptySet(), "steps")

    /**
     * Shared by distance and calorie, since both are Float.
     */
    private val floatAdapter: JsonAdapter<Float> = moshi.adapter(Float::class.java,
        emptySet(), "distance")

    override fun fromJson(reader: JsonReader): StepDetail {
        var timestamp: Long? = null
        var steps: Int? = null
        var distance: Float? = null
        var calorie: Float? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // The indexes follow the order of names in options, so reordering that list would send
            // values to the wrong fields. A null value hits continue and keeps the earlier value,
            // or zero if there is none.
            when (reader.selectName(options)) {
                0 -> timestamp = longAdapter.fromJson(reader) ?: continue
                1 -> steps = intAdapter.fromJson(reader) ?: continue
                2 -> distance = floatAdapter.fromJson(reader) ?: continue
                3 -> calorie = floatAdapter.fromJson(reader) ?: continue
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                    continue
                }
            }
        }
        reader.endObject()
        // For example, {"steps": 40, "calorie": null} gives timestamp 0, steps 40, distance 0.0
        // and calorie 0.0.
        return StepDetail(
            timestamp = timestamp ?: 0L,
            steps = steps ?: 0,
            distance = distance ?: 0f,
            calorie = calorie ?: 0f
        )
    }

    override fun toJson(writer: JsonWriter, value_: StepDetail?) {
        when(value_) {
            null -> throw NullPointerException("value_ was null! "
                    + "Wrap in .nullSafe() to write nullable values.")
            else -> {}
        }
        writer.beginObject()
        writer.name("timestamp")
        longAdapter.toJson(writer, value_.timestamp)
        writer.name("steps")
        intAdapter.toJson(writer, value_.steps)
        writer.name("distance")
        floatAdapter.toJson(writer, value_.distance)
        writer.name("calorie")
        floatAdapter.toJson(writer, value_.calorie)
        writer.endObject()
    }

    /**
     * 32 = 21 for GeneratedJsonAdapter( + 10 for StepDetail + 1 for the parenthesis.
     */
    override fun toString(): String = buildString(32) {
        append("GeneratedJsonAdapter(").append("StepDetail").append(')') }
}
