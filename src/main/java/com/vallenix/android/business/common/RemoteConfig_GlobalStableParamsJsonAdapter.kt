/*
 * Converts RemoteConfig.GlobalStableParams, an object whose one nullable field is dnspod, to and
 * from JSON. The nested value is handed to the DnspodConfig adapter obtained from Moshi. Any other
 * name is skipped with its value, and an absent dnspod leaves null.
 */
package com.vallenix.android.business.common

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class RemoteConfig_GlobalStableParamsJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<RemoteConfig.GlobalStableParams>() {
  /**
   * The list has one entry, so selectName returns 0 for "dnspod" and -1 otherwise, matching the
   * two when branches below.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("dnspod")

  private val nullableDnspodConfigAdapter: JsonAdapter<RemoteConfig.DnspodConfig?> =
      moshi.adapter(RemoteConfig.DnspodConfig::class.java, emptySet(), "dnspod")

  public override fun toString(): String = buildString(53) {
      append("GeneratedJsonAdapter(").append("RemoteConfig.GlobalStableParams").append(')') }

  public override fun fromJson(reader: JsonReader): RemoteConfig.GlobalStableParams {
    var dnspod: RemoteConfig.DnspodConfig? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A null from the nested adapter is stored as is, and a repeated "dnspod" name replaces
        // the earlier value.
        0 -> dnspod = nullableDnspodConfigAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return RemoteConfig.GlobalStableParams(
        dnspod = dnspod
    )
  }

  public override fun toJson(writer: JsonWriter, value_: RemoteConfig.GlobalStableParams?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("dnspod")
    // The name is always written, and the nested adapter decides what follows it when dnspod is
    // null.
    nullableDnspodConfigAdapter.toJson(writer, value_.dnspod)
    writer.endObject()
  }
}
