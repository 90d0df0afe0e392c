/*
 * Turns a JSON object with the keys "defaultUrl" and "webPluginIdConfig" into a
 * RemoteConfig.KefuAppConfig and back, passing the nested object to the PluginConfig adapter that
 * Moshi supplies. fromJson collects each key into a local variable and builds the model only after
 * the object ends. toJson writes both keys in the same order on every call.
 */
package com.vallenix.android.business.common

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * JSON Adapter for [com.vallenix.android.business.common.RemoteConfig.KefuAppConfig] models.
 */
class RemoteConfig_KefuAppConfigJsonAdapter(moshi: Moshi) : JsonAdapter<RemoteConfig.KefuAppConfig>() {

  /**
   * The position in this list is the index that selectName returns: 0 for "defaultUrl" and 1 for
   * "webPluginIdConfig", which matches the branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of(
      "defaultUrl",
      "webPluginIdConfig")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(
      String::class.java,
      emptySet(),
      "defaultUrl")

  private val nullablePluginConfigAdapter: JsonAdapter<RemoteConfig.KefuAppConfig.PluginConfig?> = moshi
      .adapter(RemoteConfig.KefuAppConfig.PluginConfig::class.java,
          emptySet(), "webPluginIdConfig")

  public override fun toString(): String {
    // The capacity is the exact length of the result: 21 characters of prefix, 26 of type name and
    // 1 closing parenthesis make 48.
    return buildString(48) {
      append("GeneratedJsonAdapter(").append("RemoteConfig.KefuAppConfig").append(')')
    }
  }

  public override fun fromJson(reader: JsonReader): RemoteConfig.KefuAppConfig {
    var defaultUrl: String? = null
    var webPluginIdConfig: RemoteConfig.KefuAppConfig.PluginConfig? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A null result skips the assignment, so a URL that is missing or yields null becomes ""
        // when the model is built.
        0 -> defaultUrl = stringAdapter.fromJson(reader) ?: continue
        // Unlike defaultUrl, a null result is stored here, so webPluginIdConfig can stay null in
        // the model.
        1 -> webPluginIdConfig = nullablePluginConfigAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return RemoteConfig.KefuAppConfig(
        defaultUrl = defaultUrl ?: "",
        webPluginIdConfig = webPluginIdConfig
    )
  }

  public override fun toJson(writer: JsonWriter, value_: RemoteConfig.KefuAppConfig?) {
    if (value_ == null) {
      // This adapter only writes non-null models, so callers that hold nullable values wrap it
      // with nullSafe() before use.
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("defaultUrl")
    stringAdapter.toJson(writer, value_.defaultUrl)
    writer.name("webPluginIdConfig")
    nullablePluginConfigAdapter.toJson(writer, value_.webPluginIdConfig)
    writer.endObject()
  }
}
