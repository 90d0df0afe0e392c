/*
 * Converts HealthSingleData to and from a JSON object with Moshi, and hands each field to an
 * adapter for its type. fromJson matches each name by its index in a fixed option table, skips
 * unknown names and fills defaults for missing fields. toJson always writes all seven fields in
 * declaration order.
 */
package com.vallenix.android.health.device

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

@Suppress("unused")
class HealthSingleDataJsonAdapter(
    moshi: Moshi
) : JsonAdapter<HealthSingleData>() {
    /**
     * The order here must match the indices 0 to 6 handled in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("recordTime", "recordType",
            "dataSource", "maxValue", "minValue", "avgValue", "dailyData")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter<Long>(Long::class.javaPrimitiveType,
            emptySet(), "recordTime")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.javaPrimitiveType,
            emptySet(), "recordType")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
            emptySet(), "maxValue")

    private val nullableHealthDailyDataWrapperAdapter: JsonAdapter<HealthDailyDataWrapper?> =
            moshi.adapter<HealthDailyDataWrapper?>(HealthDailyDataWrapper::class.java, emptySet(),
            "dailyData")

    override fun toString(): String = buildString(38) {
            append("GeneratedJsonAdapter(").append("HealthSingleData").append(')') }

    override fun fromJson(reader: JsonReader): HealthSingleData {
        var recordTime: Long? = null
        var recordType: Int? = null
        var dataSource: Int? = null
        var maxValue: String? = null
        var minValue: String? = null
        var avgValue: String? = null
        var dailyData: HealthDailyDataWrapper? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                // When an adapter returns null, the earlier value is kept. So a repeated key can
                // only overwrite a field with a non-null value.
                0 -> recordTime = longAdapter.fromJson(reader) ?: recordTime
                1 -> recordType = intAdapter.fromJson(reader) ?: recordType
                2 -> dataSource = intAdapter.fromJson(reader) ?: dataSource
                3 -> maxValue = stringAdapter.fromJson(reader) ?: maxValue
                4 -> minValue = stringAdapter.fromJson(reader) ?: minValue
                5 -> avgValue = stringAdapter.fromJson(reader) ?: avgValue
                // The result is assigned directly, so a later null replaces an earlier dailyData.
                6 -> dailyData = nullableHealthDailyDataWrapperAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        // Missing fields get defaults: 0 for the numbers, 8 for dataSource as in the class, and an
        // empty string for each text value. For example, {"recordType":2} yields recordTime 0,
        // dataSource 8 and maxValue "".
        return HealthSingleData(
            recordTime = recordTime ?: 0,
            recordType = recordType ?: 0,
            dataSource = dataSource ?: 8,
            maxValue = maxValue ?: "",
            minValue = minValue ?: "",
            avgValue = avgValue ?: "",
            dailyData = dailyData
        )
    }

    override fun toJson(writer: JsonWriter, value: HealthSingleData?) {
        // A null top-level value throws, so nullable use needs nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("recordTime")
        longAdapter.toJson(writer, value.recordTime)
        writer.name("recordType")
        intAdapter.toJson(writer, value.recordType)
        writer.name("dataSource")
        intAdapter.toJson(writer, value.dataSource)
        writer.name("maxValue")
        stringAdapter.toJson(writer, value.maxValue)
        writer.name("minValue")
        stringAdapter.toJson(writer, value.minValue)
        writer.name("avgValue")
        stringAdapter.toJson(writer, value.avgValue)
        writer.name("dailyData")
        nullableHealthDailyDataWrapperAdapter.toJson(writer, value.dailyData)
        writer.endObject()
    }
}
