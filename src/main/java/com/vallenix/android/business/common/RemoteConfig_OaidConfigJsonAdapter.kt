/*
 * Maps RemoteConfig.OaidConfig to a JSON object that holds a string "pem" and an integer
 * "expireDay", and back. fromJson fills local variables as keys arrive in any order. It then uses
 * "" and 0 for any value it did not read, so a missing key does not cause an error. toJson writes
 * both keys every time.
 */
package com.vallenix.android.business.common

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * JSON Adapter for [com.vallenix.android.business.common.RemoteConfig.OaidConfig] models.
 */
class RemoteConfig_OaidConfigJsonAdapter(moshi: Moshi) : JsonAdapter<RemoteConfig.OaidConfig>() {

  private val options: JsonReader.Options = JsonReader.Options.of(
      "pem",
      "expireDay")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(
      String::class.java,
      emptySet(),
      "pem")

  /**
   * This adapter is requested for the primitive int type, which matches the non-null Int property.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(
      Int::class.javaPrimitiveType,
      emptySet(), "expireDay")

  public override fun toString(): String {
    // The capacity is exact: 21 + 23 + 1 = 45 characters.
    return buildString(45) {
      append("GeneratedJsonAdapter(").append("RemoteConfig.OaidConfig").append(')')
    }
  }

  public override fun fromJson(reader: JsonReader): RemoteConfig.OaidConfig {
    var pem: String? = null
    var expireDay: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // On a null result, continue leaves pem unset instead of storing null.
        0 -> pem = stringAdapter.fromJson(reader) ?: continue
        // expireDay is handled the same way; for example, an object that holds only "pem" ends
        // with expireDay = 0 below.
        1 -> expireDay = intAdapter.fromJson(reader) ?: continue
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return RemoteConfig.OaidConfig(
        pem = pem ?: "",
        expireDay = expireDay ?: 0 
    )
  }

  public override fun toJson(writer: JsonWriter, value_: RemoteConfig.OaidConfig?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("pem")
    stringAdapter.toJson(writer, value_.pem)
    writer.name("expireDay")
    intAdapter.toJson(writer, value_.expireDay)
    writer.endObject()
  }
}
