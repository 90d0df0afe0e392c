/*
 * Moshi adapter for SleepDetail that keeps the Kotlin defaults of dataSource and typeToMinutes.
 * fromJson records in a bit mask which of those two keys appeared. When both appear it calls the
 * normal constructor; otherwise it calls the synthetic defaults constructor through reflection and
 * caches it in constructorRef. details is required on either path. toJson always writes all three
 * fields.
 */
package com.vallenix.android.health.device

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class SleepDetailJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SleepDetail>() {
    private val options: JsonReader.Options = JsonReader.Options.of(
        "details",
        "dataSource",
        "typeToMinutes"
    )

    private val listOfSleepItemDataAdapter: JsonAdapter<List<SleepItemData>> = 
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                SleepItemData::class.java
            ),
            emptySet(),
            "details"
        )


    private val intAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.java,
        emptySet(),
        "dataSource"
    )


    private val nullableMapOfIntIntAdapter: JsonAdapter<Map<Int, Int>?> =
        moshi.adapter(
            Types.newParameterizedType(
                Map::class.java,
                Int::class.javaObjectType,
                Int::class.javaObjectType
            ),
            emptySet(),
            "typeToMinutes"
        )


    override fun toString(): String = buildString(33) {
        append("GeneratedJsonAdapter(").append("SleepDetail").append(')')
    }

    override fun fromJson(reader: JsonReader): SleepDetail {
        var details_: List<SleepItemData>? = null
        var dataSource: Int = 0
        reader.beginObject()
        // All bits are set at the start. Reading dataSource clears bit 1 (value 2) and reading
        // typeToMinutes clears bit 2 (value 4), so a bit that is still set means the default is
        // used.
        var mask0 = -1
        var typeToMinutes: Map<Int, Int>? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    var tmp = listOfSleepItemDataAdapter.fromJson(reader)
                    // An explicit null for details throws unless an earlier details key already
                    // gave a value; in that case the earlier list is kept.
                    if (tmp == null) {
                        if (details_ == null)
                            throw Util.unexpectedNull(
                                "details", "details", reader
                            )
                    } else {
                        details_ = tmp
                    }
                }
                1 -> {
                    dataSource = intAdapter.fromJson(reader) ?: continue
                    mask0 = mask0 and 2.inv()
                }
                2 -> {
                    // Reading the key clears the bit even when the JSON value is null, so an
                    // explicit null is passed through instead of the default.
                    typeToMinutes = nullableMapOfIntIntAdapter.fromJson(reader)
                    mask0 = mask0 and 4.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -7: both dataSource and typeToMinutes were read, no defaults needed
        return if (mask0 == -7) {
            SleepDetail(
                details = details_ ?: throw Util.missingProperty(
                    "details",
                    "details",
                    reader
                ),
                dataSource = dataSource,
                typeToMinutes = typeToMinutes
            )
        } else {
            // Example: if only typeToMinutes is present, mask0 is -1 and ~4, which is -5. Bit 1 is
            // still set, so the constructor ignores the dataSource of 0 passed to it and applies
            // the default 8. The constructor takes the three fields, the mask and the marker; it
            // is looked up once and then reused.
            val constructorResult = this.constructorRef
                ?: (SleepDetail::class.java
                    .getDeclaredConstructor(
                        List::class.java,
                        Int::class.javaPrimitiveType,
                        Map::class.java,
                        Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER
                    ).also { this.constructorRef = it })
            val instance = constructorResult.newInstance(
                details_ ?: throw Util.missingProperty(
                    "details", "details", reader
                ),
                dataSource,
                typeToMinutes,
                mask0,
                null
            )
            instance
        }
    }

    override fun toJson(writer: JsonWriter, value_: SleepDetail?) {
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        writer.beginObject()
        writer.name("details")
        listOfSleepItemDataAdapter.toJson(writer, value_.details)
        writer.name("dataSource")
        intAdapter.toJson(writer, value_.dataSource)
        writer.name("typeToMinutes")
        nullableMapOfIntIntAdapter.toJson(writer, value_.typeToMinutes)
        writer.endObject()
    }

    /**
     * Volatile so that a constructor found on one thread is visible to other threads; it stays
     * null until the defaults path first runs.
     */
    @Volatile
    private var constructorRef: Constructor<SleepDetail>? = null

}
