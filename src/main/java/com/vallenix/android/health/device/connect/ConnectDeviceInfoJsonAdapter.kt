/*
 * Reads and writes ConnectDeviceInfo as a JSON object with four fields: name, address, majorClass
 * and deviceClass. connectState is never read or written, so every parsed object holds the default
 * disconnected state.
 */
package com.vallenix.android.health.device.connect

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor

@Suppress("DEPRECATION", "unused", "ArrayInDataClass", "RedundantVisibilityModifier")
public class ConnectDeviceInfoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ConnectDeviceInfo>() {
    /**
     * The index of each name here is the value selectName returns, and the branches in fromJson
     * match these indexes by position, so the two must keep the same order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("name", "address",
        "majorClass", "deviceClass")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        emptySet(), "name")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java,
        emptySet(), "majorClass")

    @Volatile
    private var constructorRef: Constructor<ConnectDeviceInfo>? = null

    override fun toString(): String = buildString(39) {
            append("GeneratedJsonAdapter(").append("ConnectDeviceInfo").append(')') }

    override fun fromJson(reader: JsonReader): ConnectDeviceInfo {
        // Starting from "" and 0 means an absent field keeps a default instead of failing. For
        // example, {"address":"a1","majorClass":5,"x":true} gives name "", address "a1",
        // majorClass 5 and deviceClass 0, and x is skipped.
        var name: String? = ""
        var address: String? = ""
        var majorClass: Int? = 0
        var deviceClass: Int? = 0
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> name = stringAdapter.fromJson(reader) ?: name
                1 -> address = stringAdapter.fromJson(reader) ?: address
                2 -> majorClass = intAdapter.fromJson(reader) ?: majorClass
                3 -> deviceClass = intAdapter.fromJson(reader) ?: deviceClass
            }
        }
        reader.endObject()
        return ConnectDeviceInfo(
            name = name ?: "",
            address = address ?: "",
            majorClass = majorClass ?: 0,
            deviceClass = deviceClass ?: 0
        )
    }

    /**
     * Writes the four fields in a fixed order, and a null value throws instead of writing JSON
     * null.
     */
    override fun toJson(writer: JsonWriter, value_: ConnectDeviceInfo?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("address")
        stringAdapter.toJson(writer, value_.address)
        writer.name("majorClass")
        intAdapter.toJson(writer, value_.majorClass)
        writer.name("deviceClass")
        intAdapter.toJson(writer, value_.deviceClass)
        writer.endObject()
    }
}
