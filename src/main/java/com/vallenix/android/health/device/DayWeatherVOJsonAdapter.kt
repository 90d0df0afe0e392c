/*
 * Converts DayWeatherVO to and from a JSON object with the keys date, weatherType, maxTemp and
 * minTemp. A string adapter handles date, and one Int adapter handles all three integer fields.
 * fromJson accepts keys in any order, skips unknown ones and requires none. toJson emits all four
 * keys in a fixed order.
 */
package com.vallenix.android.health.device

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class DayWeatherVOJsonAdapter(
    moshi: Moshi
) : JsonAdapter<DayWeatherVO>() {
    private val options: JsonReader.Options = JsonReader.Options.of("date", "weatherType",
            "maxTemp", "minTemp")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
            emptySet(), "date")

    /**
     * The Int adapter is requested for the boxed type, unlike the primitive lookups in the sibling
     * adapters. The weatherType name is only the first field that uses it.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.javaObjectType,
            emptySet(), "weatherType")

    /**
     * 34 is the exact length: 21 characters for the prefix, 12 for the type name and 1 for the
     * closing parenthesis.
     */
    override fun toString(): String = buildString(34) {
        append("GeneratedJsonAdapter(").append("DayWeatherVO").append(')')
    }

    override fun fromJson(reader: JsonReader): DayWeatherVO {
        // Missing or null values fall back to "" and 0
        var date: String = ""
        var weatherType: Int = 0
        var maxTemp: Int = 0
        var minTemp: Int = 0
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    date = stringAdapter.fromJson(reader) ?: continue
                }
                1 -> {
                    // The code is stored as read, with no check against the WeatherType values.
                    weatherType = intAdapter.fromJson(reader) ?: continue
                }
                2 -> {
                    maxTemp = intAdapter.fromJson(reader) ?: continue
                }
                3 -> {
                    minTemp = intAdapter.fromJson(reader) ?: continue
                }
                -1 -> {
                    // An unknown key needs both skipName and skipValue, which leave the reader at
                    // the next name.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return DayWeatherVO(
      date = date,
      weatherType = weatherType,
      maxTemp = maxTemp,
      minTemp = minTemp
    )
    }

    override fun toJson(writer: JsonWriter, value_: DayWeatherVO?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("date")
        stringAdapter.toJson(writer, value_.date)
        writer.name("weatherType")
        intAdapter.toJson(writer, value_.weatherType)
        writer.name("maxTemp")
        intAdapter.toJson(writer, value_.maxTemp)
        writer.name("minTemp")
        intAdapter.toJson(writer, value_.minTemp)
        writer.endObject()
    }
}
