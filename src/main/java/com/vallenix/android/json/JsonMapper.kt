package com.vallenix.android.json

import android.app.Application
import android.util.Log
import com.vallenix.android.log.logback.ExternalMarker
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import com.vallenix.json.BasicType
import com.vallenix.json.EnumJsonAdapter
import com.vallenix.json.EnumKeys
import com.vallenix.json.JsonStringAdapter
import com.vallenix.json.NullPrimitivesJsonAdapter
import com.vallenix.json.adapters.ConcreteCollectionJsonAdapter
import com.vallenix.json.adapters.ConcreteMapJsonAdapter
import com.vallenix.json.adapters.JSONObjectAdapter
import com.vallenix.json.adapters.VoidJsonAdapterFactory
import java.lang.reflect.Type
import org.json.JSONObject
import unnamed.LogHolder
import unnamed.PreferenceStore
import com.squareup.moshi.Types

/**
 * The app's one Moshi and its JSON calls; buildMoshi installs the result as the one that moshi(),
 * fromJson and toJson use.
 */
object JsonMapper {

    private val adapterFactories = mutableListOf<JsonAdapter.Factory>()

    private var moshi: Moshi? = null

    private var errorHandler: ((String, Map<String, String>, String) -> Unit)? = null

    /**
     * Enums read and write by their key (EnumKeys): @Json name, else an @EnumKey field, else the
     * constant's name; an unknown key reads as the @EnumDefaultValue constant.
     */
    private val enumFactory = JsonAdapter.Factory { type, annotations, _ ->
        val rawType = Types.getRawType(type)
        if (annotations.isEmpty() && rawType.isEnum) {
            val (keys, default) = EnumKeys.enumKeysAndDefault(type)
            // The type argument is erased at run time; any enum stands for the one asked for.
            EnumJsonAdapter<BasicType>(keys, default)
        } else {
            null
        }
    }

    @JvmStatic
    fun init(application: Application) {
        PreferenceStore.init(application)
        // The return value is dropped; the call matters because it installs the instance that
        // moshi() returns.
        buildMoshi()
    }

    @JvmStatic
    fun buildMoshi(): Moshi {
        val builder = Moshi.Builder().apply {

            // Registered factories come ahead of the collection-type check below.
            adapterFactories.forEach {
                add(it)

            }

            // Logs an error when a collection type is declared with a concrete implementation class
            add(JsonAdapter.Factory { type: Type, annotations: Set<Annotation>, moshi: Moshi ->
                val rawType = Types.getRawType(type)
                // For example, ArrayList<String> or HashMap<String, Int> is logged, while
                // List<String> or Map<String, Int> is not.
                if (List::class.java.isAssignableFrom(rawType) && rawType != List::class.java
                    || Set::class.java.isAssignableFrom(rawType) && rawType != Set::class.java
                    || Map::class.java.isAssignableFrom(rawType) && rawType != Map::class.java
                ) {
                    Log.e("Json", "$type 集合类型使用接口（List、Set、Map），不应该是具体的实现类")
                }
                //交给下個接口继续解析
                null
            })
            // The com.vallenix.json adapters, then reflection for Kotlin classes that have no
            // generated adapter.
            add(NullPrimitivesJsonAdapter.factory)
            add(JsonStringAdapter())
            add(enumFactory)
            add(JSONObject::class.java, JSONObjectAdapter)
            add(ConcreteCollectionJsonAdapter.FACTORY)
            add(ConcreteMapJsonAdapter.FACTORY)
            add(VoidJsonAdapterFactory())
            addLast(KotlinJsonAdapterFactory())
        }

        // Each call replaces the Moshi and error handler with the newest build.
        return builder.build().apply {
            moshi = this
            errorHandler = { json, extras, string ->
                LogHolder.logger.error(ExternalMarker.create(json, extras),string)
            }
        }
    }

    @JvmStatic
    fun moshi(): Moshi = moshi ?: buildMoshi()

    @JvmStatic
    fun toJson(value: Any?): String = moshi().adapter(Any::class.java).toJson(value)

    /**
     * Null for null or blank text, and for text that does not read as type (reported to the
     * error handler).
     */
    @JvmStatic
    fun <T> fromJson(json: String?, type: Type): T? {
        if (json.isNullOrBlank()) {
            return null
        }
        return try {
            moshi().adapter<T>(type).fromJson(json)
        } catch (e: Exception) {
            errorHandler?.invoke("json", mapOf("type" to type.toString()), "fromJson failed: $e")
            null
        }
    }

    @JvmStatic
    fun <T> fromJson(json: String?, cls: Class<T>): T? = fromJson(json, cls as Type)

    @JvmStatic
    fun <T> fromJson(json: String?, rawType: Class<*>, vararg typeArguments: Type): T? =
        fromJson(json, Types.newParameterizedType(rawType, *typeArguments))
}
