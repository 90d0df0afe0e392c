/*
 * Converts BloodGlucoseInfo to and from a JSON object with Moshi. fromJson walks the object's
 * names and matches each one against options by index. It hands each value to a list adapter that
 * is built once from the Moshi instance, and it skips unknown names. toJson writes both names in a
 * fixed order.
 */
package com.vallenix.android.health.device

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

@Suppress("DEPRECATION", "unused", "nullness", "ArrayInDataClass", "SpellCheckingInspection")
public class BloodGlucoseInfoJsonAdapter(moshi: Moshi) : JsonAdapter<BloodGlucoseInfo>() {
    /**
     * The positions here, 0 and 1, are the case labels in fromJson, so reordering these names
     * means changing those branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("todayRecord",
            "recentRecords")

    private val listOfBloodGlucoseItemAdapter: JsonAdapter<List<BloodGlucoseItem>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, BloodGlucoseItem::class.java),
            emptySet(), "todayRecord")

    /**
     * Declared nullable because fromJson accepts a recentRecords that is absent or null without
     * error.
     */
    private val nullableListOfDayBloodGlucoseAdapter: JsonAdapter<List<DayBloodGlucose>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java, DayBloodGlucose::class.java),
            emptySet(), "recentRecords")

    override fun toString(): String = buildString(38) {
            append("GeneratedJsonAdapter(").append("BloodGlucoseInfo").append(')') }

    override fun fromJson(reader: JsonReader): BloodGlucoseInfo {
        // Both start as null so that a missing todayRecord can be told apart from one that was
        // read.
        var todayRecord: List<BloodGlucoseItem>? = null
        var recentRecords: List<DayBloodGlucose>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A null value only fails when no earlier value was read.
                0 -> todayRecord = listOfBloodGlucoseItemAdapter.fromJson(reader) ?: todayRecord ?: throw
                        Util.unexpectedNull("todayRecord", "todayRecord", reader)
                // A JSON null here overwrites any earlier value, unlike todayRecord.
                1 -> recentRecords = nullableListOfDayBloodGlucoseAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A key absent from the object leaves todayRecord null, which fails with a
        // missing-property error; for example, {"recentRecords":[]} throws.
        return BloodGlucoseInfo(
                todayRecord = todayRecord ?: throw Util.missingProperty("todayRecord",
                        "todayRecord", reader),
                recentRecords = recentRecords
        )
    }

    override fun toJson(writer: JsonWriter, value_: BloodGlucoseInfo?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("todayRecord")
        listOfBloodGlucoseItemAdapter.toJson(writer, value_.todayRecord)
        writer.name("recentRecords")
        nullableListOfDayBloodGlucoseAdapter.toJson(writer, value_.recentRecords)
        writer.endObject()
    }
}
