/*
 * Converts a RemoteConfig.BottomIconVO to and from a JSON object of six string fields, all through
 * one shared String adapter. fromJson accepts the names in any order and keeps "" for any field
 * that is absent or whose adapter returns null, then passes all six values to the constructor.
 * toJson writes all six names in a fixed order.
 */
package com.vallenix.android.business.common

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class RemoteConfig_BottomIconVOJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<RemoteConfig.BottomIconVO>() {
  /**
   * selectName returns a name's index in this list, and the when branches in fromJson map indexes
   * 0 to 5 to fields, so reordering or adding names here must be mirrored there.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("iconName", "iconLabel",
      "iconDefaultUrl", "iconSelectedUrl", "nightModeIconDefaultUrl", "nightModeIconSelectedUrl")

  /**
   * One String adapter is looked up once at construction and reused for all six fields in both
   * directions.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "iconName")

  public override fun toString(): String = buildString(47) {
      append("GeneratedJsonAdapter(").append("RemoteConfig.BottomIconVO").append(')') }

  public override fun fromJson(reader: JsonReader): RemoteConfig.BottomIconVO {
    var iconName: String = ""
    var iconLabel: String = ""
    var iconDefaultUrl: String = ""
    var iconSelectedUrl: String = ""
    var nightModeIconDefaultUrl: String = ""
    var nightModeIconSelectedUrl: String = ""
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // If the adapter yields null, continue keeps the "" start value and moves to the next
        // name. A repeated name overwrites the earlier value.
        0 -> iconName = stringAdapter.fromJson(reader) ?: continue
        1 -> iconLabel = stringAdapter.fromJson(reader) ?: continue
        2 -> iconDefaultUrl = stringAdapter.fromJson(reader) ?: continue
        3 -> iconSelectedUrl = stringAdapter.fromJson(reader) ?: continue
        4 -> nightModeIconDefaultUrl = stringAdapter.fromJson(reader) ?: continue
        5 -> nightModeIconSelectedUrl = stringAdapter.fromJson(reader) ?: continue
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Both the name and its value must be consumed so that the next hasNext call sees the
          // following pair.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return RemoteConfig.BottomIconVO(
        iconName = iconName,
        iconLabel = iconLabel,
        iconDefaultUrl = iconDefaultUrl,
        iconSelectedUrl = iconSelectedUrl,
        nightModeIconDefaultUrl = nightModeIconDefaultUrl,
        nightModeIconSelectedUrl = nightModeIconSelectedUrl
    )
  }

  public override fun toJson(writer: JsonWriter, value_: RemoteConfig.BottomIconVO?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("iconName")
    stringAdapter.toJson(writer, value_.iconName)
    writer.name("iconLabel")
    stringAdapter.toJson(writer, value_.iconLabel)
    writer.name("iconDefaultUrl")
    stringAdapter.toJson(writer, value_.iconDefaultUrl)
    writer.name("iconSelectedUrl")
    stringAdapter.toJson(writer, value_.iconSelectedUrl)
    writer.name("nightModeIconDefaultUrl")
    stringAdapter.toJson(writer, value_.nightModeIconDefaultUrl)
    writer.name("nightModeIconSelectedUrl")
    stringAdapter.toJson(writer, value_.nightModeIconSelectedUrl)
    writer.endObject()
  }
}
