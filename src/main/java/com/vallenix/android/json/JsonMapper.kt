package com.vallenix.android.json

import android.app.Application
import android.util.Log
import com.vallenix.android.log.logback.ExternalMarker
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import java.lang.reflect.Type
import unnamed.JsonParser
import unnamed.LogHolder
import unnamed.MoshiConfig
import unnamed.PreferenceStore
import unnamed.TypeUtils

/**
 * Shared Moshi setup; buildMoshi also installs the result into JsonParser.
 */
object JsonMapper {

    private val adapterFactories = mutableListOf<JsonAdapter.Factory>()

    @JvmStatic
    fun init(application: Application) {
        PreferenceStore.init(application)
        // The return value is dropped; the call matters because it installs the instance into
        // JsonParser.
        buildMoshi()
    }

    @JvmStatic
    fun buildMoshi(): Moshi {
        val builder = MoshiConfig.getMoshi().newBuilder().apply {

            // Registered factories come ahead of the collection-type check below.
            adapterFactories.forEach {
                a(it)

            }

            // Logs an error when a collection type is declared with a concrete implementation class
            a(JsonAdapter.Factory { type: Type, annotations: Set<Annotation>, moshi: Moshi ->
                val rawType = TypeUtils.getRawType(type)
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
        }

        // Each call replaces JsonParser's Moshi and error handler with the newest build.
        return builder.build().apply {
            JsonParser.setMoshi(this)
            JsonParser.setErrorHandler { json, extras, string ->
                LogHolder.logger.error(ExternalMarker.create(json, extras),string)
            }
        }
    }
}
