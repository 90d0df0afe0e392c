/*
 * Moshi adapter that converts an enum to and from the value stored in its EnumKeyValue. Reading
 * compares incoming text against each entry's value rendered as a string, and writing picks the
 * JSON primitive from the entry's BasicType.
 */
package com.vallenix.json

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import unnamed.EnumKeyValue

/**
 * maps links each enum constant to its EnumKeyValue. defaultValue is returned when an incoming string
 * matches no entry.
 */
class EnumJsonAdapter<T : Enum<T>>(
    private val maps: Map<Any, EnumKeyValue>,
    private val defaultValue: Any?
) : JsonAdapter<T>() {

    override fun fromJson(reader: JsonReader): T? {
        return if (reader.peek() == JsonReader.Token.NULL) {
            reader.nextNull() as T?
        } else {
            // Booleans become "true" or "false" so they compare with the string form of boolean
            // values, and nextString reads numbers as text, so 3 becomes "3" and matches an Int
            // value of 3.
            val value = if (reader.peek() == JsonReader.Token.BOOLEAN) reader.nextBoolean().toString() else reader.nextString()
            // The first entry whose value matches and whose key is an enum wins, so duplicate
            // values resolve by map iteration order; with no match, defaultValue is returned.
            maps.entries.firstOrNull { it.value.value.toString() == value && it.key is Enum<*> }?.key as? T
                ?: defaultValue as? T
        }
    }

    override fun toJson(writer: JsonWriter, value: T?) {
        if (value == null) {
            writer.nullValue()
        } else {
            // Every constant written must be a key in maps, since a missing key throws
            // NullPointerException here.
            val enum = maps[value]!!
            when (enum.type) {
                BasicType.BOOLEAN -> writer.value(enum.value as Boolean)
                BasicType.DOUBLE -> writer.value(enum.value as Double)
                BasicType.INT -> writer.value(enum.value as Int)
                BasicType.LONG -> writer.value(enum.value as Long)
                BasicType.STRING -> writer.value(enum.value as String)
                else -> {}
            }
        }
    }
}
