/*
 * Converts HealthSingleDataMultiDays to and from a JSON object, and "datas" is the only key it
 * reads or writes. The list body goes through a Moshi adapter for List<HealthSingleData>. fromJson
 * walks every key and skips unknown ones. It requires "datas" to appear at least once with a
 * non-null value. toJson writes that single key back.
 */
package com.vallenix.android.health.device

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class HealthSingleDataMultiDaysJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<HealthSingleDataMultiDays>() {
  /**
   * selectName returns index 0 for "datas" and -1 for any other name.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("datas")

  private val listOfHealthSingleDataAdapter: JsonAdapter<List<HealthSingleData>> =
    moshi.adapter(Types.newParameterizedType(List::class.java,
        HealthSingleData::class.java), emptySet(), "datas")

  /**
   * Capacity 47 is exactly the built length: 21 for the prefix, 25 for the class name, 1 for the
   * closing parenthesis.
   */
  public override fun toString(): String = StringBuilder(47)
      .append("GeneratedJsonAdapter(").append("HealthSingleDataMultiDays").append(')')
      .toString()

  public override fun fromJson(reader: JsonReader): HealthSingleDataMultiDays {
    var datas: List<HealthSingleData>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns -1 without consuming an unknown name, so that branch must skip the name
      // and then its value to keep the reader in step.
      when (reader.selectName(options)) {
        0 -> {
            val value = listOfHealthSingleDataAdapter.fromJson(reader)
            // A null only throws when no earlier "datas" key set a list, so
            // {"datas":[...],"datas":null} keeps the first list.
            if (value == null) {
                if (datas == null) {
                    throw Util.unexpectedNull("datas", "datas", reader)
                }
            } else {
                datas = value
            }
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // If datas is still null here, the key never appeared, and missingProperty is thrown instead
    // of building the object.
    return HealthSingleDataMultiDays(
        datas = datas ?:
            throw Util.missingProperty("datas", "datas", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: HealthSingleDataMultiDays?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("datas")
    listOfHealthSingleDataAdapter.toJson(writer, value_.datas)
    writer.endObject()
  }
}
