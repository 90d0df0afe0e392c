/*
 * Converts RemoteConfig.TinkerPatchConfig to and from a JSON object with Moshi, with nine keys
 * that map to constructor arguments in declaration order. fromJson reads keys by index against
 * options into local variables, and a bit mask records which of the six int fields arrived. When
 * all six are present it calls the primary constructor directly. Otherwise it looks up, caches and
 * invokes the constructor that takes a defaults mask, so the class's declared defaults fill the
 * gaps. toJson writes every property back under the same names.
 */
package com.vallenix.android.business.common

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class RemoteConfig_TinkerPatchConfigJsonAdapter(
    moshi: Moshi
) : JsonAdapter<RemoteConfig.TinkerPatchConfig>() {
    /**
     * Index order here must match the when branches in fromJson, because selectName returns the
     * position of the matched key; reordering either side would send values into the wrong fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("patchUrl",
            "baseTinkerId", "changeLog", "enable", "debugMode", "minIdentityCode",
            "maxIdentityCode", "minApiLevel", "maxApiLevel")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "patchUrl")

    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet(), "changeLog")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
            emptySet(), "enable")

    @Volatile
    private var constructorRef: Constructor<RemoteConfig.TinkerPatchConfig>? = null

    override fun toString(): String = buildString(52) {
        append("GeneratedJsonAdapter(").append("RemoteConfig.TinkerPatchConfig")
        append(')')
    }

    override fun fromJson(reader: JsonReader): RemoteConfig.TinkerPatchConfig {
        var patchUrl: String? = ""
        var baseTinkerId: String? = ""
        var changeLog: String? = null
        var enable: Int? = 0
        var debugMode: Int? = 0
        var minIdentityCode: Int? = 0
        var maxIdentityCode: Int? = 0
        var minApiLevel: Int? = 0
        var maxApiLevel: Int? = 0

        // Starts with every bit set; reading enable through maxApiLevel clears bits 3 through 8 in
        // turn, and any bit still set tells the defaults constructor to use that parameter's
        // declared default.
        var mask = -1
        reader.beginObject()

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // When the adapter returns null, continue skips the assignment, so the field keeps
                // its earlier value.
                0 -> patchUrl = stringAdapter.fromJson(reader) ?: continue
                1 -> baseTinkerId = stringAdapter.fromJson(reader) ?: continue
                2 -> changeLog = nullableStringAdapter.fromJson(reader)
                3 -> {
                    // Here continue also skips the mask update below, leaving bit 3 set so enable
                    // falls back to its declared default.
                    enable = intAdapter.fromJson(reader) ?: continue
                    mask = mask and 0x00000008.inv()
                }
                4 -> {
                    debugMode = intAdapter.fromJson(reader) ?: continue
                    mask = mask and 0x00000010.inv()
                }
                5 -> {
                    minIdentityCode = intAdapter.fromJson(reader) ?: continue
                    mask = mask and 0x00000020.inv()
                }
                6 -> {
                    maxIdentityCode = intAdapter.fromJson(reader) ?: continue
                    mask = mask and 0x00000040.inv()
                }
                7 -> {
                    minApiLevel = intAdapter.fromJson(reader) ?: continue
                    mask = mask and 0x00000080.inv()
                }
                8 -> {
                    maxApiLevel = intAdapter.fromJson(reader) ?: continue
                    mask = mask and 0x00000100.inv()
                }
            }
        }
        reader.endObject()
        // Equal only when bits 3 to 8 are all cleared: -1 with 0x1F8 removed is 0xfffffe07. If
        // enable were absent, bit 3 would stay set, mask would be 0xfffffe0f and the reflective
        // branch would run.
        return if (mask == 0xfffffe07.toInt()) {
            RemoteConfig.TinkerPatchConfig(
                    patchUrl!!,
                    baseTinkerId!!,
                    changeLog,
                    enable!!,
                    debugMode!!,
                    minIdentityCode!!,
                    maxIdentityCode!!,
                    minApiLevel!!,
                    maxApiLevel!!)
        } else {
            // The parameter types must mirror the class's constructor exactly: nine properties,
            // one Int mask and the marker, or getDeclaredConstructor throws NoSuchMethodException.
            val localConstructor = constructorRef ?:
                    RemoteConfig.TinkerPatchConfig::class.java.getDeclaredConstructor(String::class.java,
                    String::class.java, String::class.java, Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER)
                            .also { constructorRef = it }
            // The trailing null fills the marker slot, and reflection unboxes mask into the Int
            // parameter.
            localConstructor.newInstance(patchUrl, baseTinkerId, changeLog, enable, debugMode,
                    minIdentityCode, maxIdentityCode, minApiLevel, maxApiLevel, mask, null)
        }
    }

    /**
     * Writes all nine keys in a fixed order; a null value_ throws rather than writing JSON null.
     */
    override fun toJson(writer: JsonWriter, value_: RemoteConfig.TinkerPatchConfig?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("patchUrl")
        stringAdapter.toJson(writer, value_.patchUrl)
        writer.name("baseTinkerId")
        stringAdapter.toJson(writer, value_.baseTinkerId)
        writer.name("changeLog")
        nullableStringAdapter.toJson(writer, value_.changeLog)
        writer.name("enable")
        intAdapter.toJson(writer, value_.enable)
        writer.name("debugMode")
        intAdapter.toJson(writer, value_.debugMode)
        writer.name("minIdentityCode")
        intAdapter.toJson(writer, value_.minIdentityCode)
        writer.name("maxIdentityCode")
        intAdapter.toJson(writer, value_.maxIdentityCode)
        writer.name("minApiLevel")
        intAdapter.toJson(writer, value_.minApiLevel)
        writer.name("maxApiLevel")
        intAdapter.toJson(writer, value_.maxApiLevel)
        writer.endObject()
    }
}
