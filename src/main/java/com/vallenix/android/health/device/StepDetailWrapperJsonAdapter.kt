/*
 * Reads and writes StepDetailWrapper as a JSON object whose one key, details, holds an array of
 * StepDetail objects. Unlike the record adapters, fromJson supplies no default. It fails if
 * details is missing, or if its first value is null.
 */
package com.vallenix.android.health.device

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class StepDetailWrapperJsonAdapter(moshi: Moshi) : JsonAdapter<StepDetailWrapper>() {
    private val options: JsonReader.Options = JsonReader.Options.of("details")

    /**
     * Built for List<StepDetail>, so each array item is parsed by whatever adapter Moshi holds for
     * StepDetail.
     */
    private val listOfStepDetailAdapter: JsonAdapter<List<StepDetail>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, StepDetail::class.java), emptySet(),
            "details")

    override fun fromJson(reader: JsonReader): StepDetailWrapper {
        var details: List<StepDetail>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A null value fails only while no list has been read yet.
                0 -> details = listOfStepDetailAdapter.fromJson(reader)
                    ?: if (details == null) throw Util.unexpectedNull("details", "details", reader) else continue
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                    continue
                }
            }
        }
        reader.endObject()
        // An object with no details key fails here through missingProperty. An empty array still
        // passes and yields an empty list.
        return details?.let {
            StepDetailWrapper(details = it)
        } ?: throw Util.missingProperty("details", "details", reader)
    }

    override fun toJson(writer: JsonWriter, value_: StepDetailWrapper?) {
        when(value_) {
            null -> throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
            else -> {}
        }
        writer.beginObject()
        writer.name("details")
        listOfStepDetailAdapter.toJson(writer, value_.details)
        writer.endObject()
    }

    /**
     * 39 = 21 for GeneratedJsonAdapter( + 17 for StepDetailWrapper + 1 for the parenthesis.
     */
    override fun toString(): String = buildString(39) {
        append("GeneratedJsonAdapter(").append("StepDetailWrapper").append(')') }
}
