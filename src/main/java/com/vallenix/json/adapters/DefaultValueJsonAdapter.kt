package com.vallenix.json.adapters

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import unnamed.BinaryCallback
import unnamed.JsonWriter

/**
 * Reading calls reader.L() and always returns defValue. Without defValueWriter, toJson writes
 * nothing.
 */
class DefaultValueJsonAdapter<T>(
    private val defValue: T,
    private val defValueWriter: BinaryCallback? = null
) : JsonAdapter<T>() {
    override fun fromJson(reader: JsonReader): T? {
        reader.L()
        return defValue
    }

    override fun toJson(writer: JsonWriter, value: T?) {
        defValueWriter?.invoke(writer, value)
    }
}
