/*
 * Moshi adapter for SleepHistoryItem. Unlike the SleepDetail adapter it uses no defaults mask and
 * no reflection. fromJson reads matching keys into locals that start at zero or null and always
 * calls the plain constructor, so missing keys become 0 or null instead of failing. toJson writes
 * the four fields in declaration order.
 */
package com.vallenix.android.health.device

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class SleepHistoryItemJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SleepHistoryItem>() {
    /**
     * Each position in this list is the index selectName returns, and it must line up with the
     * when branches below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "sleepStartTime",
        "sleepEndTime",
        "dataSource",
        "typeToMinutes"
    )

    /**
     * Both timestamp fields share this one Long adapter.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(
        Long::class.java, emptySet(), "sleepStartTime"
    )

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.java, emptySet(), "dataSource"
    )

    private val nullableMapOfIntIntAdapter: JsonAdapter<Map<Int, Int>?> = moshi.adapter(
        Types.newParameterizedType(
            Map::class.java,
            Int::class.javaObjectType,
            Int::class.javaObjectType
        ), emptySet(), "typeToMinutes"
    )

    override fun toString(): String = buildString(38) {
        append("GeneratedJsonAdapter(").append("SleepHistoryItem").append(')')
    }

    override fun fromJson(reader: JsonReader): SleepHistoryItem {
        var sleepStartTime: Long = 0L
        var sleepEndTime: Long = 0L
        var dataSource: Int = 0
        reader.beginObject()
        var typeToMinutes: Map<Int, Int>? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A null result hits continue and keeps the earlier value, so sleepStartTime 5
                    // followed by a null for the same key leaves 5.
                    sleepStartTime = longAdapter.fromJson(reader) ?: continue
                }
                1 -> {
                    sleepEndTime = longAdapter.fromJson(reader) ?: continue
                }
                2 -> {
                    dataSource = intAdapter.fromJson(reader) ?: continue
                }
                3 -> {
                    // Assigned directly without continue, so an explicit null overwrites any map
                    // read from an earlier duplicate key.
                    typeToMinutes = nullableMapOfIntIntAdapter.fromJson(reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // No field is checked for presence: an empty object {} yields times of 0, a dataSource of
        // 0 and a null map.
        reader.endObject()
        return SleepHistoryItem(
            sleepStartTime = sleepStartTime,
            sleepEndTime = sleepEndTime,
            dataSource = dataSource,
            typeToMinutes = typeToMinutes
        )
    }

    override fun toJson(writer: JsonWriter, value_: SleepHistoryItem?) {
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        writer.beginObject()
        writer.name("sleepStartTime")
        longAdapter.toJson(writer, value_.sleepStartTime)
        writer.name("sleepEndTime")
        longAdapter.toJson(writer, value_.sleepEndTime)
        writer.name("dataSource")
        intAdapter.toJson(writer, value_.dataSource)
        writer.name("typeToMinutes")
        nullableMapOfIntIntAdapter.toJson(writer, value_.typeToMinutes)
        writer.endObject()
    }
}
