/*
 * Reads and writes DailySleepInfo as a JSON object with the keys recordTime and sleepDetail. Each
 * value goes through an adapter that is fetched once from the Moshi instance. fromJson accepts the
 * names in any order and keeps the last non-null value for each key. It fails if sleepDetail never
 * appears, and toJson always writes both keys in a fixed order.
 */
package com.vallenix.android.health.device

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class DailySleepInfoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<DailySleepInfo>() {
    /**
     * selectName returns a name's index in this list, so the order here must match the when
     * branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("recordTime",
            "sleepDetail")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter<Long>(Long::class.javaPrimitiveType,
            emptySet(), "recordTime")

    private val sleepDetailAdapter: JsonAdapter<SleepDetail> =
            moshi.adapter<SleepDetail>(SleepDetail::class.java, emptySet(), "sleepDetail")

    /**
     * 36 is the exact length: 21 characters for the prefix, 14 for the type name and 1 for the
     * closing parenthesis.
     */
    override fun toString(): String = buildString(36) {
        append("GeneratedJsonAdapter(").append("DailySleepInfo").append(')')
    }

    override fun fromJson(reader: JsonReader): DailySleepInfo {
        // A missing or null recordTime falls back to 0
        var recordTime: Long = 0L
        var sleepDetail: SleepDetail? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    recordTime = longAdapter.fromJson(reader) ?: continue
                }
                // A null sleepDetail fails only if no value was read before it. After a non-null
                // value has been read, a later null is skipped and the earlier value is kept.
                1 -> sleepDetail = sleepDetailAdapter.fromJson(reader) ?: if (sleepDetail ==
                        null) {
                    throw Util.unexpectedNull("sleepDetail", "sleepDetail", reader)
                } else {
                    continue
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return DailySleepInfo(
      recordTime = recordTime,
      sleepDetail = sleepDetail ?: throw Util.missingProperty("sleepDetail",
              "sleepDetail", reader)
    )
    }

    override fun toJson(writer: JsonWriter, value_: DailySleepInfo?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("recordTime")
        longAdapter.toJson(writer, value_.recordTime)
        writer.name("sleepDetail")
        sleepDetailAdapter.toJson(writer, value_.sleepDetail)
        writer.endObject()
    }
}
