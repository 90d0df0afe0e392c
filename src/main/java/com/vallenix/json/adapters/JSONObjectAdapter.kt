package com.vallenix.json.adapters

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import org.json.JSONObject
import com.squareup.moshi.JsonWriter

object JSONObjectAdapter : JsonAdapter<JSONObject>() {

    override fun fromJson(reader: JsonReader): JSONObject? {
        // Any value that reader.readJsonValue() does not return as a Map yields null rather than throwing.
        return (reader.readJsonValue() as? Map<*, *>)?.let { JSONObject(it) }
    }

    override fun toJson(writer: JsonWriter, value: JSONObject?) {
        if (value == null) {
            writer.nullValue()
        } else {
            writer.value(
                okio.Buffer()
                    .writeUtf8(value.toString())
            )
        }
    }

}
