/*
 * Converts HomeData to and from a JSON object with a single "dataList" key. The array goes to a
 * Moshi adapter for MutableList<HomeCardItem>, which handles each element. Parsing skips unknown
 * keys. A null list is rejected unless an earlier key already supplied one, and a missing key
 * throws. toJson writes the list back under the same key.
 */
package com.vallenix.android.health.device

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class HomeDataJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<HomeData>() {
  /**
   * selectName returns index 0 for "dataList" and -1 for any other name.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("dataList")

  private val mutableListOfHomeCardItemAdapter: JsonAdapter<MutableList<HomeCardItem>> =
    moshi.adapter(Types.newParameterizedType(MutableList::class.java,
        HomeCardItem::class.java), emptySet(), "dataList")

  /**
   * Capacity 30 matches the 21-character prefix, the 8-character name and the closing parenthesis.
   */
  public override fun toString(): String = StringBuilder(30)
      .append("GeneratedJsonAdapter(").append("HomeData").append(')')
      .toString()

  public override fun fromJson(reader: JsonReader): HomeData {
    var dataList: MutableList<HomeCardItem>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // An unknown name is not consumed by selectName, which is why the -1 branch skips both the
      // name and its value.
      when (reader.selectName(options)) {
        0 -> {
            val value = mutableListOfHomeCardItemAdapter.fromJson(reader)
            if (value == null) {
                // With {"dataList":[],"dataList":null} the empty list is kept. Only a null with no
                // earlier list throws.
                if (dataList == null) {
                    throw Util.unexpectedNull("dataList", "dataList", reader)
                }
            } else {
                dataList = value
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
    // A key that never appeared leaves dataList null, which throws missingProperty here.
    return HomeData(
        dataList = dataList ?:
            throw Util.missingProperty("dataList", "dataList", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: HomeData?) {
    // The value is always written as an object, so a null HomeData is rejected. Callers that need
    // null output wrap the adapter with nullSafe().
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("dataList")
    mutableListOfHomeCardItemAdapter.toJson(writer, value_.dataList)
    writer.endObject()
  }
}
