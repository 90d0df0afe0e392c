/*
 * Converts RemoteConfig.GlobalConfig to and from JSON by handing its two nested objects, params
 * and stableParams, to adapters obtained from Moshi. Both fields are nullable, so fromJson leaves
 * null for an absent name and stores whatever the nested adapter returns, null included. No mask
 * or reflective constructor is needed, because every constructor argument is always supplied.
 */
package com.vallenix.android.business.common

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class RemoteConfig_GlobalConfigJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<RemoteConfig.GlobalConfig>() {
  private val options: JsonReader.Options = JsonReader.Options.of("params", "stableParams")

  /**
   * The nested adapters are looked up once at construction and reused on every call.
   */
  private val nullableGlobalParamsAdapter: JsonAdapter<RemoteConfig.GlobalParams?> =
      moshi.adapter(RemoteConfig.GlobalParams::class.java, emptySet(), "params")

  private val nullableGlobalStableParamsAdapter: JsonAdapter<RemoteConfig.GlobalStableParams?> =
      moshi.adapter(RemoteConfig.GlobalStableParams::class.java, emptySet(), "stableParams")

  public override fun toString(): String = buildString(47) {
      append("GeneratedJsonAdapter(").append("RemoteConfig.GlobalConfig").append(')') }

  public override fun fromJson(reader: JsonReader): RemoteConfig.GlobalConfig {
    var params: RemoteConfig.GlobalParams? = null
    var stableParams: RemoteConfig.GlobalStableParams? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // There is no null check because the field accepts null. A repeated "params" name
          // replaces the earlier value.
          params = nullableGlobalParamsAdapter.fromJson(reader)
        }
        1 -> {
          stableParams = nullableGlobalStableParamsAdapter.fromJson(reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Unrecognized names are dropped together with their values, so extra keys in the input
          // never fail the parse.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return RemoteConfig.GlobalConfig(
        params = params,
        stableParams = stableParams
    )
  }

  public override fun toJson(writer: JsonWriter, value_: RemoteConfig.GlobalConfig?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("params")
    // Both names are written on every call in this fixed order, and the nested adapters decide how
    // each value, including null, is written.
    nullableGlobalParamsAdapter.toJson(writer, value_.params)
    writer.name("stableParams")
    nullableGlobalStableParamsAdapter.toJson(writer, value_.stableParams)
    writer.endObject()
  }
}
