/*
 * Reads and writes WeatherVO as a JSON object with the keys reportTime, weatherType, currentTemp
 * and forecasts, following Moshi's generated-adapter pattern. fromJson matches each name against a
 * fixed options table, fills local variables through child adapters built once in the constructor,
 * skips unknown keys and then constructs the object. toJson writes the same four keys in the same
 * order.
 */
package com.vallenix.android.health.device

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.squareup.moshi.Types
import com.squareup.moshi.JsonWriter

class WeatherVOJsonAdapter(moshi: Moshi) : JsonAdapter<WeatherVO>() {
    /**
     * Name order fixes the indexes selectName returns: reportTime is 0 and forecasts is 3.
     * Reordering these strings requires changing the when branches to match.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("reportTime", "weatherType", "currentTemp",
            "forecasts")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "reportTime")

    /**
     * One int adapter serves both weatherType and currentTemp.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
            "weatherType")

    private val listOfDayWeatherVOAdapter: JsonAdapter<List<DayWeatherVO>> = moshi.adapter(Types.newParameterizedType(List::class.java, DayWeatherVO::class.java), emptySet(), "forecasts")

    override fun toString(): String = "GeneratedJsonAdapter(${"WeatherVO"})"

    override fun fromJson(reader: JsonReader): WeatherVO? {
        // reportTime, weatherType and currentTemp keep these starting values when their key is
        // absent, so forecasts is the only key the object cannot be built without.
        var reportTime: String = ""
        var weatherType: Int = 0
        var currentTemp: Int = 0
        var forecasts: List<DayWeatherVO>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> reportTime = stringAdapter.fromJson(reader) ?: reportTime
                1 -> weatherType = intAdapter.fromJson(reader) ?: weatherType
                2 -> currentTemp = intAdapter.fromJson(reader) ?: currentTemp
                // a null list only fails when no earlier value was read
                3 -> forecasts = listOfDayWeatherVOAdapter.fromJson(reader) ?: forecasts
                        ?: throw Util.unexpectedNull("forecasts", "forecasts", reader)
                -1 -> {
                    // An unmatched name needs both skips: skipping only the name would leave its
                    // value to be read as the next name.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // If no forecasts key appeared, the build fails here with a missing-property error instead
        // of producing a partial object.
        return WeatherVO(reportTime, weatherType, currentTemp,
            forecasts ?: throw Util.missingProperty("forecasts", "forecasts", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: WeatherVO?) {
        // This adapter rejects null outright; callers that need to write null must wrap it with
        // nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // All four keys are always written, in the same order as the read table, including
        // reportTime and the two ints at their current values.
        writer.beginObject()
        writer.name("reportTime")
        stringAdapter.toJson(writer, value_.reportTime)
        writer.name("weatherType")
        intAdapter.toJson(writer, value_.weatherType)
        writer.name("currentTemp")
        intAdapter.toJson(writer, value_.currentTemp)
        writer.name("forecasts")
        listOfDayWeatherVOAdapter.toJson(writer, value_.forecasts)
        writer.endObject()
    }
}
