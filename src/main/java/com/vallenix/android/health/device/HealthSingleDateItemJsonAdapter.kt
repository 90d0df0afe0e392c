/*
 * Reads and writes HealthSingleDateItem as a JSON object with "timestamp" and "value" keys, using
 * a Long adapter and a String adapter. fromJson never throws for a missing or null key. Each field
 * starts at a fallback and is replaced only when a non-null value is read.
 */
package com.vallenix.android.health.device

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonWriter

class HealthSingleDateItemJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<HealthSingleDateItem>() {
  private val options: JsonReader.Options = JsonReader.Options.of("timestamp", "value")

  /**
   * nullSafe makes a JSON null come back as null, which fromJson then ignores.
   */
  private val longAdapter: JsonAdapter<Long> =
    moshi.adapter<Long>(Long::class.java, emptySet(), "timestamp").nullSafe()

  private val stringAdapter: JsonAdapter<String> =
    moshi.adapter(String::class.java, emptySet(), "value")

  public override fun toString(): String = StringBuilder(42)
      .append("GeneratedJsonAdapter(").append("HealthSingleDateItem").append(')')
      .toString()

  public override fun fromJson(reader: JsonReader): HealthSingleDateItem {
    // Absent or null keys leave these fallbacks in place: {"value":"72"} gives timestamp 0L, and
    // {} gives 0L with an empty value.
    var timestamp: Long = 0L
    var value: String = ""
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
            // continue moves to the next key and keeps the previous timestamp, so a later null
            // cannot erase an earlier number.
            timestamp = longAdapter.fromJson(reader) ?: continue
        }
        1 ->
            value = stringAdapter.fromJson(reader) ?: continue
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return HealthSingleDateItem(
        timestamp = timestamp,
        value = value
    )
  }

  public override fun toJson(writer: JsonWriter, value_: HealthSingleDateItem?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("timestamp")
    longAdapter.toJson(writer, value_.timestamp)
    writer.name("value")
    stringAdapter.toJson(writer, value_.value)
    writer.endObject()
  }
}
