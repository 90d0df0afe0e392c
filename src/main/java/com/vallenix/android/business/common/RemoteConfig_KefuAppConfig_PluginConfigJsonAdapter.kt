/*
 * Reads and writes RemoteConfig.KefuAppConfig.PluginConfig as a JSON object with one key,
 * "imUserKey", and skips any other key. No fallback value is applied, so imUserKey stays null when
 * the key is absent or its adapter returns null.
 */
package com.vallenix.android.business.common

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * JSON Adapter for [com.vallenix.android.business.common.RemoteConfig.KefuAppConfig.PluginConfig] models.
 */
class RemoteConfig_KefuAppConfig_PluginConfigJsonAdapter(moshi: Moshi) :
    JsonAdapter<RemoteConfig.KefuAppConfig.PluginConfig>() {

  private val options: JsonReader.Options = JsonReader.Options.of(
      "imUserKey")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
      String::class.java,
      emptySet(),
      "imUserKey")

  public override fun toString(): String {
    // 21 characters of prefix, 39 of type name and 1 parenthesis give the exact length of 61.
    return buildString(61) {
      append("GeneratedJsonAdapter(").append("RemoteConfig.KefuAppConfig.PluginConfig").append(')')
    }
  }

  public override fun fromJson(reader: JsonReader): RemoteConfig.KefuAppConfig.PluginConfig {
    var imUserKey: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // The result is stored even when it is null, and a repeated key replaces the earlier
        // value.
        0 -> imUserKey = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return RemoteConfig.KefuAppConfig.PluginConfig(
        imUserKey = imUserKey
    )
  }

  public override fun toJson(writer: JsonWriter, value_: RemoteConfig.KefuAppConfig.PluginConfig?) {
    // This method throws instead of writing JSON null, so nullable values need the nullSafe()
    // wrapper.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("imUserKey")
    nullableStringAdapter.toJson(writer, value_.imUserKey)
    writer.endObject()
  }
}
