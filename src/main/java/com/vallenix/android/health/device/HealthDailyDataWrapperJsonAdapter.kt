/*
 * Reads and writes HealthDailyDataWrapper as a JSON object with one dataItems field, delegating
 * the list to a Moshi adapter for List<HealthSingleDateItem>. fromJson matches names through the
 * options table and skips unknown ones; toJson always writes the field.
 */
package com.vallenix.android.health.device

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Types

class HealthDailyDataWrapperJsonAdapter(moshi: Moshi) : JsonAdapter<HealthDailyDataWrapper>() {

  public override fun fromJson(reader: JsonReader): HealthDailyDataWrapper? {
    var dataItems: List<HealthSingleDateItem>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns the index in options, 0 for dataItems, or -1 for any other name.
      when (reader.selectName(options)) {
        0 -> {
          val result = listOfHealthSingleDateItemAdapter.fromJson(reader)
          // A null list throws only when no earlier dataItems value was read; a repeated key with
          // null keeps the earlier list.
          if (result == null) {
            if (dataItems == null) {
              throw Util.unexpectedNull("dataItems", "dataItems", reader)
            }
          } else {
            dataItems=result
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
    // A missing dataItems key fails here with missingProperty rather than yielding an empty list.
    return HealthDailyDataWrapper(
            dataItems = dataItems ?: throw Util.missingProperty("dataItems", "dataItems", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: HealthDailyDataWrapper?) {
    // Null wrappers must go through nullSafe(); this adapter refuses them.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("dataItems")
    listOfHealthSingleDateItemAdapter.toJson(writer, value_.dataItems)
    writer.endObject()
  }

  public override fun toString(): String {
    return buildString(44) {
      append("GeneratedJsonAdapter(").append("HealthDailyDataWrapper").append(')')
    }
  }

  private val options: JsonReader.Options = JsonReader.Options.of("dataItems")

  private val listOfHealthSingleDateItemAdapter: JsonAdapter<List<HealthSingleDateItem>> =
          moshi.adapter(Types.newParameterizedType(List::class.java, HealthSingleDateItem::class.java),
                  emptySet(), "dataItems")
}
