/*
 * Only a JSON null can pass through this adapter: fromJson consumes it and returns null. Every
 * other token, every toJson call and toString throw NullPointerException.
 */
package com.vallenix.json.adapters

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import unnamed.SubTypeAdapter

class PolymorphicJsonAdapter(
    subTypeAdapter: SubTypeAdapter,
    private val writeTypeToJson: Boolean = false
) : JsonAdapter<Any>() {

    // Never assigned, so reading, writing and describing values fail with a NullPointerException.
    private var subTypeAdapter: SubTypeAdapter? = null

    override fun fromJson(reader: JsonReader): Any? {
        if (reader.peek() != JsonReader.Token.NULL) {
            // peekJson reads ahead on a copy, so the original reader is still positioned at this
            // value when the exception is thrown.
            val peeked: JsonReader = reader.peekJson()
            peeked.setFailOnUnknown(false)
            throw NullPointerException()
        }
        return reader.nextNull()
    }

    override fun toJson(writer: JsonWriter, value: Any?) {
        value!!.javaClass
        throw NullPointerException()
    }

    override fun toString(): String {
        throw NullPointerException()
    }
}
