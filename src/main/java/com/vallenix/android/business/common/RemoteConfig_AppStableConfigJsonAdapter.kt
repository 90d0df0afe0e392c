/*
 * Converts RemoteConfig.AppStableConfig, a wrapper around one nullable oaidConfig object, to and
 * from JSON with Moshi. The nested object is delegated to the adapter Moshi provides for
 * OaidConfig.
 */
package com.vallenix.android.business.common

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonWriter

internal class RemoteConfig_AppStableConfigJsonAdapter(moshi: Moshi) :
    JsonAdapter<RemoteConfig.AppStableConfig>() {
    private val options: JsonReader.Options

    private val nullableOaidConfigAdapter: JsonAdapter<RemoteConfig.OaidConfig?>

    init {
        val names: Array<String> = arrayOf("oaidConfig")
        options = JsonReader.Options.of(*names)
        val __nullableOaidConfigAdapter: JsonAdapter<RemoteConfig.OaidConfig?> =
            moshi.adapter(RemoteConfig.OaidConfig::class.java, emptySet(), "oaidConfig")
        this.nullableOaidConfigAdapter = __nullableOaidConfigAdapter
    }

    override fun toString(): String {
        // 50 is the exact length: 21 for the prefix, 28 for RemoteConfig.AppStableConfig and 1 for
        // the parenthesis.
        val __stringBuilder: StringBuilder = StringBuilder(50)
        return __stringBuilder.append("GeneratedJsonAdapter(").append("RemoteConfig.AppStableConfig")
            .append(')').toString()
    }

    override fun fromJson(reader: JsonReader): RemoteConfig.AppStableConfig {
        reader.beginObject()
        // Stays null when oaidConfig is absent, so {} decodes to AppStableConfig(null). Unknown
        // keys are skipped by the -1 branch.
        var oaidConfig: RemoteConfig.OaidConfig? = null
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
            -1 -> {
                reader.skipName()
                reader.skipValue()
            }
            0 -> {
                // A later duplicate oaidConfig key replaces the earlier one.
                oaidConfig = nullableOaidConfigAdapter.fromJson(reader)
            }
            else -> {
            }
            }
        }
        reader.endObject()
        return RemoteConfig.AppStableConfig(oaidConfig)
    }

    override fun toJson(writer: JsonWriter, value_: RemoteConfig.AppStableConfig?) {
        // Throws for a null value instead of emitting JSON null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("oaidConfig")
        nullableOaidConfigAdapter.toJson(writer, value_.oaidConfig)
        writer.endObject()
    }
}
