/*
 * Reads and writes SleepHistory as a JSON object with a single "datas" key, whose array goes
 * through a nested Moshi adapter for List<SleepHistoryItem>. fromJson walks the object's keys,
 * keeps the last non-null array and discards every other key. toJson writes that one key back.
 */
package com.vallenix.android.health.device

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class SleepHistoryJsonAdapter(moshi: Moshi): JsonAdapter<SleepHistory>() {

    private val options: JsonReader.Options = JsonReader.Options.of("datas")
    /**
     * Built once from the Moshi instance, so each fromJson and toJson call reuses the same list
     * adapter.
     */
    private val listOfSleepHistoryItemAdapter: JsonAdapter<List<SleepHistoryItem>> = moshi.adapter(Types.newParameterizedType(List::class.java, SleepHistoryItem::class.java), setOf<Annotation>(), "datas")

    override fun toString(): String {
        // Capacity 34 is the exact result length: 21 characters of prefix, 12 of the class name
        // and the closing parenthesis.
        return StringBuilder(34).append("GeneratedJsonAdapter(").append("SleepHistory").append(')').toString()
    }

    override fun fromJson(reader: JsonReader): SleepHistory {
        reader.beginObject()
        var _datas: List<SleepHistoryItem>? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    val _tmp = listOfSleepHistoryItemAdapter.fromJson(reader)
                    // An explicit JSON null is an error only while no array has been read yet.
                    // After one has been read, a later null is ignored and the earlier list is
                    // kept, so {"datas":[...],"datas":null} still succeeds.
                    if (_tmp == null && _datas == null) {
                        throw Util.unexpectedNull("datas", "datas", reader)
                    } else if (_tmp != null) {
                        _datas = _tmp
                    }
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // An object without the key, such as {}, fails here rather than producing an empty
        // history.
        return SleepHistory(_datas ?: throw Util.missingProperty("datas", "datas", reader))
    }

    override fun toJson(writer: JsonWriter, value_: SleepHistory?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        } else {
            writer.beginObject()
            writer.name("datas")
            listOfSleepHistoryItemAdapter.toJson(writer, value_.datas)
            writer.endObject()
        }
    }
}
