/*
 * Supplies a Moshi adapter factory that reads JSON null as a zero-like default for primitive types
 * instead of failing. The factory picks a prebuilt adapter by the requested Java primitive class
 * or String. It returns null for annotated or other types so Moshi falls back to its other
 * adapters. The numeric types share one builder parameterised by a default and a read function,
 * while Boolean and Char have their own adapters.
 */
package com.vallenix.json

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.io.IOException
import java.lang.reflect.Type

object NullPrimitivesJsonAdapter {

    /**
     * Delegates to forType so the same lookup serves every request made through the factory
     * property.
     */
    private val FACTORY = JsonAdapter.Factory { type, annotations, moshi -> forType(type, annotations, moshi) }
    private val BOOLEAN_JSON_ADAPTER = object : JsonAdapter<Boolean>() {
        @Throws(IOException::class)
        override fun fromJson(reader: JsonReader): Boolean {
            return if (reader.peek() == JsonReader.Token.NULL) {
                reader.nextNull<Any>()
                // The null token is consumed before returning false, leaving the reader on the
                // next value.
                false
            } else {
                reader.nextBoolean()
            }
        }

        @Throws(IOException::class)
        override fun toJson(writer: JsonWriter, value: Boolean?) {
            writer.value(value)
        }
    }
    /**
     * Read as Int and narrowed, so 300 becomes 44 by keeping the low byte.
     */
    private val BYTE_JSON_ADAPTER = newAdapter(0.toByte()) { it.nextInt().toByte() }
    private val CHAR_JSON_ADAPTER = object : JsonAdapter<Char>() {
        @Throws(IOException::class)
        override fun fromJson(reader: JsonReader): Char {
            return if (reader.peek() == JsonReader.Token.NULL) {
                reader.nextNull<Any>()
                0.toChar()
            } else {
                // Only the first character is kept: "abc" gives 'a', and an empty string gives the
                // zero char.
                reader.nextString().getOrNull(0) ?: 0.toChar()
            }
        }

        @Throws(IOException::class)
        override fun toJson(writer: JsonWriter, value: Char?) {
            writer.value(value.toString())
        }
    }
    private val DOUBLE_JSON_ADAPTER = newAdapter(0.toDouble()) { it.nextDouble() }
    /**
     * Read as double then narrowed, so precision beyond Float is lost.
     */
    private val FLOAT_JSON_ADAPTER = newAdapter(0.toFloat()) { it.nextDouble().toFloat() }
    private val INT_JSON_ADAPTER = newAdapter(0) { it.nextInt() }
    private val LONG_JSON_ADAPTER = newAdapter(0L) { it.nextLong() }
    /**
     * Narrowed from Int like bytes, so 70000 becomes 4464.
     */
    private val SHORT_JSON_ADAPTER = newAdapter(0.toShort()) { it.nextInt().toShort() }
    private val STRING_JSON_ADAPTER = object : JsonAdapter<String>() {
        @Throws(IOException::class)
        override fun fromJson(reader: JsonReader): String? {
            // STRING and NAME tokens yield their text, and null stays null. Any other token is
            // returned as its raw JSON text, so 12 gives "12" and an object gives its source text.
            return when (reader.peek()) {
                JsonReader.Token.NULL -> reader.nextNull() as String?
                JsonReader.Token.STRING, JsonReader.Token.NAME -> reader.nextString()
                else -> reader.nextSource().readByteString().utf8()
            }
        }

        @Throws(IOException::class)
        override fun toJson(writer: JsonWriter, value: String?) {
            writer.value(value)
        }

        override fun toString(): String {
            return "JsonAdapter(String)"
        }
    }

    val factory: JsonAdapter.Factory
        get() = FACTORY

    /**
     * Returns def for JSON null and otherwise delegates to nextValue; writing passes the Number
     * straight to JsonWriter.
     */
    private fun newAdapter(def: Number, nextValue: (JsonReader) -> Number): JsonAdapter<Number> {
        return object : JsonAdapter<Number>() {
            @Throws(IOException::class)
            override fun fromJson(reader: JsonReader): Number {
                return if (reader.peek() == JsonReader.Token.NULL) {
                    reader.nextNull<Any>()
                    def
                } else {
                    nextValue.invoke(reader)
                }
            }

            @Throws(IOException::class)
            override fun toJson(writer: JsonWriter, value: Number?) {
                writer.value(value)
            }
        }
    }

    private fun forType(type: Type, annotations: MutableSet<out Annotation>, moshi: Moshi): JsonAdapter<*>? {
        // Any qualifier annotation, such as JsonString, makes this factory step aside so the
        // qualified adapter handles that value.
        if (annotations.isNotEmpty()) {
            return null
        }
        return when (type) {
            // Only primitive classes match, so nullable Kotlin types, which map to boxed classes,
            // keep Moshi's normal null handling.
            Boolean::class.javaPrimitiveType -> BOOLEAN_JSON_ADAPTER
            Byte::class.javaPrimitiveType -> BYTE_JSON_ADAPTER
            Char::class.javaPrimitiveType -> CHAR_JSON_ADAPTER
            Double::class.javaPrimitiveType -> DOUBLE_JSON_ADAPTER
            Float::class.javaPrimitiveType -> FLOAT_JSON_ADAPTER
            Int::class.javaPrimitiveType -> INT_JSON_ADAPTER
            Long::class.javaPrimitiveType -> LONG_JSON_ADAPTER
            Short::class.javaPrimitiveType -> SHORT_JSON_ADAPTER
            // String has no primitive form, so it is matched by its class.
            String::class.java -> STRING_JSON_ADAPTER
            else -> null
        }
    }

}
