/*
 * Converts RemoteConfig.RemoteConfigData to and from a JSON object whose keys differ from the
 * property names: "params" fills appConfig, "stableParams" fills appStableConfig,
 * "defaultAppConfig" fills globalConfig and "emotions" fills aiEmotions. fromJson collects up to
 * eight values into local variables, skips keys it does not know, and builds the model only after
 * endObject. appKefuConfig is the one required value. verticalSwitchOn falls back to false, and
 * the other values may stay null. toJson writes all eight keys under the JSON names in a fixed
 * order, so fromJson can read its output back.
 */
package com.vallenix.android.business.common

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

/**
 * JSON Adapter for [com.vallenix.android.business.common.RemoteConfig.RemoteConfigData] models.
 */
class RemoteConfig_RemoteConfigDataJsonAdapter(moshi: Moshi) : JsonAdapter<RemoteConfig.RemoteConfigData>() {

  /**
   * The position in this list is the index that selectName returns, so reordering it means
   * renumbering the when branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of(
      "params",
      "stableParams",
      "defaultAppConfig",
      "verticalSwitchOn",
      "appKefuConfig",
      "emotions",
      "bottomIconInfos",
      "hideHistoryEpisodeCoursePrefixes")

  /**
   * The name passed here is "appConfig" while the JSON key is "params"; only options decides which
   * key reaches this adapter.
   */
  private val nullableAppConfigAdapter: JsonAdapter<RemoteConfig.AppConfig?> = moshi.adapter(
      RemoteConfig.AppConfig::class.java,
      emptySet(),
      "appConfig")

  private val nullableAppStableConfigAdapter: JsonAdapter<RemoteConfig.AppStableConfig?> = moshi.adapter(
      RemoteConfig.AppStableConfig::class.java,
      emptySet(), "appStableConfig")

  private val nullableGlobalConfigAdapter: JsonAdapter<RemoteConfig.GlobalConfig?> = moshi.adapter(
      RemoteConfig.GlobalConfig::class.java,
      emptySet(), "globalConfig")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(
      Boolean::class.javaPrimitiveType,
      emptySet(), "verticalSwitchOn")

  /**
   * The type is non-null, but the appKefuConfig branch in fromJson still handles a null result
   * from this adapter.
   */
  private val kefuAppConfigAdapter: JsonAdapter<RemoteConfig.KefuAppConfig> = moshi.adapter(
      RemoteConfig.KefuAppConfig::class.java,
      emptySet(), "appKefuConfig")

  /**
   * Types.newParameterizedType builds the List<AiEmotion> type at runtime, so Moshi can supply an
   * adapter that knows the element type.
   */
  private val nullableListOfAiEmotionAdapter: JsonAdapter<List<RemoteConfig.AiEmotion>?> = moshi.adapter(
      Types.newParameterizedType(List::class.java, RemoteConfig.AiEmotion::class.java),
      emptySet(), "aiEmotions")

  /**
   * The map keys come from JSON object names, hence String, and each value is decoded as a
   * BottomIconVO.
   */
  private val nullableMapOfStringBottomIconVOAdapter: JsonAdapter<Map<String, RemoteConfig.BottomIconVO>?> = moshi
      .adapter(Types.newParameterizedType(Map::class.java,
          String::class.java, RemoteConfig.BottomIconVO::class.java), emptySet(), "bottomIconInfos")

  private val nullableListOfStringAdapter: JsonAdapter<List<String>?> = moshi.adapter(
      Types.newParameterizedType(List::class.java, String::class.java),
      emptySet(), "hideHistoryEpisodeCoursePrefixes")

  public override fun toString(): String {
    // The capacity is exact: 21 + 29 + 1 = 51 characters.
    return buildString(51) {
      append("GeneratedJsonAdapter(").append("RemoteConfig.RemoteConfigData").append(')')
    }
  }

  public override fun fromJson(reader: JsonReader): RemoteConfig.RemoteConfigData {
    var appConfig: RemoteConfig.AppConfig? = null
    var appStableConfig: RemoteConfig.AppStableConfig? = null
    var globalConfig: RemoteConfig.GlobalConfig? = null
    var verticalSwitchOn: Boolean? = null
    var appKefuConfig: RemoteConfig.KefuAppConfig? = null
    var aiEmotions: List<RemoteConfig.AiEmotion>? = null
    var bottomIconInfos: Map<String, RemoteConfig.BottomIconVO>? = null
    var hideHistoryEpisodeCoursePrefixes: List<String>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> appConfig = nullableAppConfigAdapter.fromJson(reader)
        1 -> appStableConfig = nullableAppStableConfigAdapter.fromJson(reader)
        2 -> globalConfig = nullableGlobalConfigAdapter.fromJson(reader)
        // A null result leaves verticalSwitchOn unset, so the model gets false below.
        3 -> verticalSwitchOn = booleanAdapter.fromJson(reader) ?: continue
        // A null result throws only if no earlier appKefuConfig was read. For example, if the key
        // appears twice and the second value yields null, the first value is kept and the loop
        // continues.
        4 -> appKefuConfig = kefuAppConfigAdapter.fromJson(reader) ?: 
            if (appKefuConfig == null) {
              throw Util.unexpectedNull("appKefuConfig", "appKefuConfig", reader)
            } else continue
        // These nullable fields take whatever the adapter returns, including null, and a later
        // duplicate key replaces the earlier value.
        5 -> aiEmotions = nullableListOfAiEmotionAdapter.fromJson(reader)
        6 -> bottomIconInfos = nullableMapOfStringBottomIconVOAdapter.fromJson(reader)
        7 -> hideHistoryEpisodeCoursePrefixes = nullableListOfStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return RemoteConfig.RemoteConfigData(
        appConfig = appConfig,
        appStableConfig = appStableConfig,
        globalConfig = globalConfig,
        verticalSwitchOn = verticalSwitchOn ?: false,
        appKefuConfig = appKefuConfig ?: throw Util.missingProperty("appKefuConfig",
            "appKefuConfig", reader),
        aiEmotions = aiEmotions,
        bottomIconInfos = bottomIconInfos,
        hideHistoryEpisodeCoursePrefixes = hideHistoryEpisodeCoursePrefixes
    )
  }

  public override fun toJson(writer: JsonWriter, value_: RemoteConfig.RemoteConfigData?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    // Each key is written under its JSON name from options, not the property name, so the output
    // matches what fromJson expects.
    writer.name("params")
    nullableAppConfigAdapter.toJson(writer, value_.appConfig)
    writer.name("stableParams")
    nullableAppStableConfigAdapter.toJson(writer, value_.appStableConfig)
    writer.name("defaultAppConfig")
    nullableGlobalConfigAdapter.toJson(writer, value_.globalConfig)
    writer.name("verticalSwitchOn")
    booleanAdapter.toJson(writer, value_.verticalSwitchOn)
    writer.name("appKefuConfig")
    kefuAppConfigAdapter.toJson(writer, value_.appKefuConfig)
    writer.name("emotions")
    nullableListOfAiEmotionAdapter.toJson(writer, value_.aiEmotions)
    writer.name("bottomIconInfos")
    nullableMapOfStringBottomIconVOAdapter.toJson(writer, value_.bottomIconInfos)
    writer.name("hideHistoryEpisodeCoursePrefixes")
    nullableListOfStringAdapter.toJson(writer, value_.hideHistoryEpisodeCoursePrefixes)
    writer.endObject()
  }
}
