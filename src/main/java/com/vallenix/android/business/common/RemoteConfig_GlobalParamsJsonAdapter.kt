/*
 * Converts RemoteConfig.GlobalParams, an object whose one nullable field is smartpen, to and from
 * JSON. The nested value is handed to the SmartpenConfig adapter obtained from Moshi. Any other
 * name in the input is skipped with its value, and an absent smartpen leaves null.
 */
package com.vallenix.android.business.common

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class RemoteConfig_GlobalParamsJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<RemoteConfig.GlobalParams>() {
  /**
   * The list has one entry, so selectName returns 0 for "smartpen" and -1 for any other name,
   * matching the two when branches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("smartpen")

  private val nullableSmartpenConfigAdapter: JsonAdapter<RemoteConfig.SmartpenConfig?> =
      moshi.adapter(RemoteConfig.SmartpenConfig::class.java, emptySet(), "smartpen")

  public override fun toString(): String = buildString(47) {
      append("GeneratedJsonAdapter(").append("RemoteConfig.GlobalParams").append(')') }

  public override fun fromJson(reader: JsonReader): RemoteConfig.GlobalParams {
    var smartpen: RemoteConfig.SmartpenConfig? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A repeated "smartpen" name overwrites the earlier value, and a null from the adapter is
        // stored as is.
        0 -> smartpen = nullableSmartpenConfigAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return RemoteConfig.GlobalParams(
        smartpen = smartpen
    )
  }

  public override fun toJson(writer: JsonWriter, value_: RemoteConfig.GlobalParams?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("smartpen")
    // The name is written even when smartpen is null, and what follows it is left to the nested
    // adapter.
    nullableSmartpenConfigAdapter.toJson(writer, value_.smartpen)
    writer.endObject()
  }
}
