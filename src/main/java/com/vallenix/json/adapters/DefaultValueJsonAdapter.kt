package com.vallenix.json.adapters

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import unnamed.BinaryCallback
import com.squareup.moshi.JsonWriter

/**
 * Reading calls reader.skipValue() and always returns defValue. Without defValueWriter, toJson writes
 * nothing.
 */
class DefaultValueJsonAdapter<T>(
    private val defValue: T,
    private val defValueWriter: BinaryCallback? = null
) : JsonAdapter<T>() {
    override fun fromJson(reader: JsonReader): T? {
        reader.skipValue()
        return defValue
    }

    override fun toJson(writer: JsonWriter, value: T?) {
        defValueWriter?.invoke(writer, value)
    }
}
