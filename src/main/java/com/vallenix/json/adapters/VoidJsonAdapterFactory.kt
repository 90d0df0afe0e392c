/*
 * Supplies one adapter for Void, UnitType and any type whose raw class is Object. Reading gives
 * null for JSON null, a fresh instance for the two marker types, and otherwise whatever
 * readJsonValue builds. Writing picks its output from the value's runtime class.
 */
package com.vallenix.json.adapters

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Types
import unnamed.UnitType
import java.lang.reflect.Type

class VoidJsonAdapterFactory : JsonAdapter.Factory {

    override fun create(type: Type, annotations: MutableSet<out Annotation>, moshi: Moshi): JsonAdapter<*>? {
        return when {
            type == Void::class.java -> VoidJsonAdapter(
                moshi,
                type
            )
            type == UnitType::class.java -> VoidJsonAdapter(
                moshi,
                type
            )
            Types.getRawType(type) == Any::class.java -> VoidJsonAdapter(
                moshi,
                type
            )
            else -> null
        }
    }

    class VoidJsonAdapter(private val moshi: Moshi, private val type: Type) :
        JsonAdapter<Any>() {
        override fun fromJson(reader: JsonReader): Any? {
            return if (reader.peek() == JsonReader.Token.NULL) {
                reader.nextNull()
            } else if (type == Void::class.java) {
                reader.skipValue()
                // The constructor is reached reflectively with accessibility forced on, and a new
                // instance is made for each value skipped.
                Void::class.java.getDeclaredConstructor().apply { isAccessible = true }.newInstance()
            } else if (type == UnitType::class.java) {
                reader.skipValue()
                UnitType::class.java.getDeclaredConstructor().apply { isAccessible = true }.newInstance()
            } else {
                // readJsonValue builds plain maps, lists, strings, doubles, booleans or nulls, so
                // every number comes back as a Double.
                reader.readJsonValue()
            }
        }

        override fun toJson(writer: JsonWriter, value: Any?) {
            when {
                value == null -> writer.nullValue()
                value.javaClass == Void::class.java -> writer.nullValue()
                // Checks the declared type rather than the value, so anything written under
                // UnitType becomes null.
                type == UnitType::class.java -> writer.nullValue()
                // A bare Object becomes {}. Any other value goes to Moshi's adapter for its
                // runtime class; for example, a String held under Any uses the String adapter.
                value.javaClass == Any::class.java -> {
                    writer.beginObject()
                    writer.endObject()
                }
                else -> moshi
                    .adapter<Any>(value.javaClass)
                    .toJson(writer, value)
            }
        }
    }
}
