/*
 * Converts RemoteConfig.AppConfig to and from JSON with Moshi. The constructor asks Moshi for one
 * adapter per property, built from parameterized List and Map types, so element values are decoded
 * by whatever adapters Moshi holds for AppUpgradeConfig, GrayFilter and TinkerPatchConfig.
 * fromJson and toJson then delegate each key to its adapter, and all three properties are
 * nullable.
 */
package com.vallenix.android.business.common

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Types

internal class RemoteConfig_AppConfigJsonAdapter(moshi: Moshi) :
    JsonAdapter<RemoteConfig.AppConfig>() {
    private val options: JsonReader.Options

    private val nullableListOfAppUpgradeConfigAdapter:
            JsonAdapter<List<RemoteConfig.AppUpgradeConfig>?>

    /**
     * Keys of the grayFilters object become string map keys, and each value is decoded as a
     * GrayFilter.
     */
    private val nullableMapOfStringGrayFilterAdapter: JsonAdapter<Map<String, RemoteConfig.GrayFilter>?>

    private val nullableListOfTinkerPatchConfigAdapter:
            JsonAdapter<List<RemoteConfig.TinkerPatchConfig>?>

    init {
        val names: Array<String> = arrayOf("versionUpgradeRules", "grayFilters", "patchRules")
        // Index order matters: versionUpgradeRules is 0, grayFilters is 1 and patchRules is 2,
        // matching the branches in fromJson.
        options = JsonReader.Options.of(*names)
        val __nullableListOfAppUpgradeConfigAdapter: JsonAdapter<List<RemoteConfig.AppUpgradeConfig>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java,
                    RemoteConfig.AppUpgradeConfig::class.java), emptySet(), "versionUpgradeRules")
        this.nullableListOfAppUpgradeConfigAdapter = __nullableListOfAppUpgradeConfigAdapter
        val __nullableMapOfStringGrayFilterAdapter: JsonAdapter<Map<String,
            RemoteConfig.GrayFilter>?> = moshi.adapter(Types.newParameterizedType(Map::class.java,
                String::class.java, RemoteConfig.GrayFilter::class.java),
                emptySet(), "grayFilters")
        this.nullableMapOfStringGrayFilterAdapter = __nullableMapOfStringGrayFilterAdapter
        val __nullableListOfTinkerPatchConfigAdapter: JsonAdapter<List<RemoteConfig.TinkerPatchConfig>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java,
                    RemoteConfig.TinkerPatchConfig::class.java), emptySet(), "patchRules")
        this.nullableListOfTinkerPatchConfigAdapter =
            __nullableListOfTinkerPatchConfigAdapter
    }

    override fun toString(): String {
        // 44 is the exact result length: 21 for the prefix, 22 for RemoteConfig.AppConfig and 1
        // for the closing parenthesis.
        val __stringBuilder: StringBuilder = StringBuilder(44)
        return __stringBuilder.append("GeneratedJsonAdapter(").append("RemoteConfig.AppConfig")
            .append(')').toString()
    }

    override fun fromJson(reader: JsonReader): RemoteConfig.AppConfig {
        reader.beginObject()
        // All three start as null, so a key absent from the JSON, or an empty object {}, gives a
        // null property rather than an empty collection.
        var versionUpgradeRules: List<RemoteConfig.AppUpgradeConfig>? = null
        var grayFilters: Map<String, RemoteConfig.GrayFilter>? = null
        var patchRules: List<RemoteConfig.TinkerPatchConfig>? = null
        while (reader.hasNext()) {
            // selectName returns -1 for any name not in options. That branch skips both the name
            // and its value, so unknown keys are ignored. A repeated key overwrites the earlier
            // value.
            when (reader.selectName(this.options)) {
            -1 -> {
                reader.skipName()
                reader.skipValue()
            }
            0 -> {
                versionUpgradeRules =
                    nullableListOfAppUpgradeConfigAdapter.fromJson(reader)
            }
            1 -> {
                grayFilters = nullableMapOfStringGrayFilterAdapter.fromJson(reader)
            }
            2 -> {
                patchRules =
                    nullableListOfTinkerPatchConfigAdapter.fromJson(reader)
            }
            else -> {
            }
            }
        }
        reader.endObject()
        return RemoteConfig.AppConfig(versionUpgradeRules, grayFilters, patchRules)
    }

    override fun toJson(writer: JsonWriter, value_: RemoteConfig.AppConfig?) {
        // Only a non-null AppConfig can be written here; null output requires the nullSafe wrapper
        // the message names.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys are written in the same order as in options, each followed by its adapter's output
        // for the property.
        writer.beginObject()
        writer.name("versionUpgradeRules")
        nullableListOfAppUpgradeConfigAdapter.toJson(writer, value_.versionUpgradeRules)
        writer.name("grayFilters")
        nullableMapOfStringGrayFilterAdapter.toJson(writer, value_.grayFilters)
        writer.name("patchRules")
        nullableListOfTinkerPatchConfigAdapter.toJson(writer, value_.patchRules)
        writer.endObject()
    }
}
