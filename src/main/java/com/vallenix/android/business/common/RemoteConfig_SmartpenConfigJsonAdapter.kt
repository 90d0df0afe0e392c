/*
 * Reads and writes RemoteConfig.SmartpenConfig as a JSON object with two strings, "minVersion" and
 * "upgradeDesc". One String adapter serves both keys in each direction. fromJson uses "" for any
 * key that is absent or yields null, so missing keys do not cause an error.
 */
package com.vallenix.android.business.common

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * JSON Adapter for [com.vallenix.android.business.common.RemoteConfig.SmartpenConfig] models.
 */
class RemoteConfig_SmartpenConfigJsonAdapter(moshi: Moshi) : JsonAdapter<RemoteConfig.SmartpenConfig>() {

  private val options: JsonReader.Options = JsonReader.Options.of(
      "minVersion",
      "upgradeDesc")

  /**
   * This adapter is shared by both fields, even though it was requested with the name
   * "minVersion".
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(
      String::class.java,
      emptySet(),
      "minVersion")

  public override fun toString(): String {
    // The capacity is exact: 21 + 27 + 1 = 49 characters.
    return buildString(49) {
      append("GeneratedJsonAdapter(").append("RemoteConfig.SmartpenConfig").append(')')
    }
  }

  public override fun fromJson(reader: JsonReader): RemoteConfig.SmartpenConfig {
    var minVersion: String? = null
    var upgradeDesc: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> minVersion = stringAdapter.fromJson(reader) ?: continue
        // Skipping on null keeps an earlier value if upgradeDesc appears twice and the second
        // yields null. With no usable value, it becomes "" below.
        1 -> upgradeDesc = stringAdapter.fromJson(reader) ?: continue
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For example, {"minVersion":"2.1"} builds minVersion "2.1" and upgradeDesc "".
    return RemoteConfig.SmartpenConfig(
        minVersion = minVersion ?: "",
        upgradeDesc = upgradeDesc ?: ""
    )
  }

  public override fun toJson(writer: JsonWriter, value_: RemoteConfig.SmartpenConfig?) {
    // This method throws instead of writing null, so callers with nullable values wrap the adapter
    // with nullSafe().
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("minVersion")
    stringAdapter.toJson(writer, value_.minVersion)
    writer.name("upgradeDesc")
    stringAdapter.toJson(writer, value_.upgradeDesc)
    writer.endObject()
  }
}
