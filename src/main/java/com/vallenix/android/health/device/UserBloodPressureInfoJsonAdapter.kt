/*
 * Converts UserBloodPressureInfo to and from a JSON object. Reading matches field names through
 * options, hands each list to a nested list adapter built from Moshi in the constructor, and skips
 * unknown names. It throws when either field is null or missing. Writing emits both fields in a
 * fixed order and rejects a null value.
 */
package com.vallenix.android.health.device

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Types

class UserBloodPressureInfoJsonAdapter(moshi: Moshi) : JsonAdapter<UserBloodPressureInfo>() {
  /**
   * Index order must match fromJson's when branches: 0 is todayRecords and 1 is recentRecords.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("todayRecords", "recentRecords")

  private val listOfBloodPressureItemAdapter: JsonAdapter<List<BloodPressureItem>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, BloodPressureItem::class.java)
      , emptySet(), "todayRecords")

  private val listOfDayBloodPressureAdapter: JsonAdapter<List<DayBloodPressure>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, DayBloodPressure::class.java)
      , emptySet(), "recentRecords")

  override fun toString(): String =
      buildString(43) {
      append("GeneratedJsonAdapter(").append("UserBloodPressureInfo").append(')')
    }

  override fun fromJson(reader: JsonReader): UserBloodPressureInfo {
    var todayRecords: List<BloodPressureItem>? = null
    var recentRecords: List<DayBloodPressure>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // When the nested adapter yields null, an earlier value for the same name is kept;
        // otherwise it throws. A repeated name with a non-null value replaces the earlier list.
        0 -> todayRecords = listOfBloodPressureItemAdapter.fromJson(reader) ?: todayRecords ?:
            throw Util.unexpectedNull("todayRecords", "todayRecords", reader)
        1 -> recentRecords = listOfDayBloodPressureAdapter.fromJson(reader) ?: recentRecords ?:
            throw Util.unexpectedNull("recentRecords", "recentRecords", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipValue skips the whole value, including nested arrays or objects.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A field never seen throws missingProperty: {} fails on todayRecords, and {"todayRecords":[]}
    // fails on recentRecords.
    return UserBloodPressureInfo(
        todayRecords = todayRecords ?: throw Util.missingProperty("todayRecords", "todayRecords", reader), 
        recentRecords = recentRecords ?: throw Util.missingProperty("recentRecords", "recentRecords", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: UserBloodPressureInfo?) {
    // A null value throws here; callers that need to write null must wrap this adapter with
    // nullSafe().
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("todayRecords")
    listOfBloodPressureItemAdapter.toJson(writer, value_.todayRecords)
    writer.name("recentRecords")
    listOfDayBloodPressureAdapter.toJson(writer, value_.recentRecords)
    writer.endObject()
  }
}
