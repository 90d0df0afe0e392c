/*
 * Reads and writes JSON objects as Map subtypes other than the bare Map interface, creating a new
 * map of the requested kind on each read. FACTORY derives key and value types with
 * getMapTypeArguments, and the adapter resolves Moshi adapters for both once, at construction.
 * Keys travel as JSON names. Reading promotes each name to a value so the key adapter can parse
 * it, and writing turns the key adapter's output back into a name.
 */
package com.vallenix.json.adapters

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.internal.Util
import com.squareup.moshi.Types
import java.io.IOException
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import java.util.Properties
import java.util.TreeMap

abstract class ConcreteMapJsonAdapter<K, V>(
    moshi: Moshi,
    keyType: Type?,
    valueType: Type?
) : JsonAdapter<MutableMap<K, V>>() {
    private val keyAdapter: JsonAdapter<Any> = moshi.adapter<Any>(keyType)
    private val valueAdapter: JsonAdapter<Any> = moshi.adapter<Any>(valueType)
    override fun toString(): String {
        return "JsonAdapter($keyAdapter=$valueAdapter)"
    }

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader): MutableMap<K, V>? {
        val result: MutableMap<K, V> = newMap()
        reader.beginObject()
        while (reader.hasNext()) {
            // This makes the next name readable as a value, so a name such as "42" can come back
            // as an Int from the key adapter.
            reader.promoteNameToValue()
            val name: K  = keyAdapter.fromJson(reader)as K
            val value: V= valueAdapter.fromJson(reader) as V
            // entries with a null key are skipped
            val replaced = if (name != null) result.put(name, value) else null
            // put returns the earlier value, so a repeated key throws. If the earlier value was
            // null, no exception is raised and the later value replaces it.
            if (replaced != null) {
                throw JsonDataException(
                    "Map key '" + name + "' has multiple values at path " + reader.getPath() + ": "
                            + replaced + " and " + value
                )
            }
        }
        reader.endObject()
        return result
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, map: MutableMap<K, V>?) {
        writer.beginObject()
        // A null map throws NullPointerException here; the nullSafe wrapper from FACTORY writes
        // null before this can happen.
        for ((key1, value) in map!!) {
            if (key1 == null) {
                throw JsonDataException("Map key is null at " + writer.getPath())
            }
            // Must come before the key is written, so that the scalar the key adapter emits
            // becomes the property name.
            writer.promoteValueToName()
            keyAdapter.toJson(writer, key1)
            valueAdapter.toJson(writer, value)
        }
        writer.endObject()
    }

    abstract fun newMap(): MutableMap<K, V>

    companion object {
        // Resolves how contextRawType parameterizes supertype; for example, a class extending
        // HashMap<String, Int> yields Map<String, Int>. require throws IllegalArgumentException
        // when supertype is not actually a supertype.
        fun getSupertype(
            context: Type, contextRawType: Class<*>,
            supertype: Class<*>
        ): Type {
            require(supertype.isAssignableFrom(contextRawType))
            return Util.resolve(context, contextRawType,
                    Util.getGenericSupertype(context, contextRawType, supertype))
        }

        val FACTORY = JsonAdapter.Factory { type, annotations, moshi ->
            if (annotations.isNotEmpty()) {
                return@Factory null
            }
            val rawType: Class<*> = Types.getRawType(type)
            // The plain Map interface is declined. Every Map subtype is built as an instance of
            // its declared type, or a HashMap or TreeMap where that type is an interface.
            if (MutableMap::class.java.isAssignableFrom(rawType) && rawType != MutableMap::class.java) {
                return@Factory newHashMapAdapter(type, moshi).nullSafe()
            }
            null
        }

        // Properties is fixed to String keys and values. A result that is not parameterized, such
        // as a raw map, falls back to Any for both.
        fun getMapTypeArguments(type: Type, rawType: Class<*>): Array<Type> {
            if (type === Properties::class.java) {
                return arrayOf(String::class.java, String::class.java)
            }
            val mapType = getSupertype(type, rawType, MutableMap::class.java)
            if (mapType is ParameterizedType) {
                return mapType.actualTypeArguments
            }
            return arrayOf(Any::class.java, Any::class.java)
        }

        private fun newHashMapAdapter(type: Type, moshi: Moshi): JsonAdapter<MutableMap<Any, Any>> {
            val rawType: Class<*> = Types.getRawType(type)
            val mapTypeArguments = getMapTypeArguments(type, rawType)
            val keyType = mapTypeArguments[0]
            val valueType = mapTypeArguments[1]
            return object : ConcreteMapJsonAdapter<Any, Any>(moshi, keyType, valueType) {
                @Suppress("UNCHECKED_CAST")
                override fun newMap(): MutableMap<Any, Any> {
                    // Chosen anew on each read. HashMap and AbstractMap get a HashMap, and
                    // SortedMap, NavigableMap and TreeMap get a TreeMap. Others, such as
                    // LinkedHashMap or Properties, are built through their own no-argument
                    // constructor.
                    return when {
                        rawType.isAssignableFrom(HashMap::class.java) -> HashMap()
                        rawType.isAssignableFrom(TreeMap::class.java) -> TreeMap()
                        else -> rawType.getDeclaredConstructor().newInstance() as MutableMap<Any, Any>
                    }
                }
            }
        }
    }
}
