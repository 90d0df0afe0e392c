/*
 * Converts HomeCardItem to and from a JSON object with seven keys and leaves warning out. While
 * parsing, fromJson records in mask0 which of the defaulted properties (unit, status, percent)
 * were read. When all three were read, it calls the constructor directly. Otherwise it calls a
 * reflected constructor that takes the mask and fills each unread property with its declared
 * default. That constructor is looked up on first need and kept in constructorRef for later calls.
 */
package com.vallenix.android.health.device

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class HomeCardItemJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<HomeCardItem>() {
  /**
   * The positions in this list are the indexes selectName returns, and they must match the when
   * branches in fromJson.
   */
  private val options: JsonReader.Options =
    JsonReader.Options.of("name", "key", "data", "type", "unit", "status", "percent")

  private val stringAdapter: JsonAdapter<String> =
    moshi.adapter(String::class.java, emptySet(), "name")

  private val nullableStringAdapter: JsonAdapter<String?> =
    moshi.adapter(String::class.java, emptySet(), "data")

  private val nullableIntAdapter: JsonAdapter<Int?> =
    moshi.adapter(Int::class.javaObjectType, emptySet(), "status")

  private val nullableFloatAdapter: JsonAdapter<Float?> =
      moshi.adapter(Float::class.javaObjectType, emptySet(), "percent")

  @Volatile
  private var constructorRef: Constructor<HomeCardItem>? = null

  public override fun toString(): String = StringBuilder(34)
      .append("GeneratedJsonAdapter(").append("HomeCardItem").append(')')
      .toString()

  public override fun fromJson(reader: JsonReader): HomeCardItem {
    // name and key start as "" rather than null, so a missing or null "name" or "key" gives an
    // empty string instead of an error.
    var name: String? = ""
    var key: String? = ""
    var data: String? = null
    var type: String? = null
    var unit: String? = ""
    var status: Int? = null
    var percent: Float? = null
    // -1 has every bit set. Bit n stands for constructor parameter n, so bits 4, 5 and 6 start out
    // marking unit, status and percent as unread.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          val value = stringAdapter.fromJson(reader)
          if (value == null) {
            continue
          } else {
            name = value
          }
        }
        1 -> {
          val value = stringAdapter.fromJson(reader)
          if (value == null) {
            continue
          } else {
            key = value
          }
        }
        2 -> data = nullableStringAdapter.fromJson(reader)
        3 -> type = nullableStringAdapter.fromJson(reader)
        4 -> {
          val value = stringAdapter.fromJson(reader)
          // A null unit reaches continue before its bit is cleared, so unit falls back to its
          // declared default "".
          if (value == null) {
            continue
          } else {
            unit = value
          }
          // Value was read, so clear its bit to skip the default.
          mask0 = mask0 and 0x0000_0010.inv()
        }
        5 -> {
          // Unlike unit, a JSON null here is stored and still clears the bit, so status becomes
          // null rather than 0.
          status = nullableIntAdapter.fromJson(reader)
          // Value was read, so clear its bit to skip the default.
          mask0 = mask0 and 0x0000_0020.inv()
        }
          6 -> {
              percent = nullableFloatAdapter.fromJson(reader)
              // Value was read, so clear its bit to skip the default.
              mask0 = mask0 and 0x0000_0040.inv()
          }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xffffff8f is -1 with only bits 4 to 6 cleared. For example, if only "status" was read,
    // mask0 is 0xffffffdf, the reflective path runs, and unit and percent get "" and 0f.
    if (mask0 == 0xffffff8f.toInt()) {
      @Suppress("UNCHECKED_CAST")
      return HomeCardItem(
          name = name!!,
          key = key!!,
          data = data,
          type = type,
          unit = unit!!,
          status = status,
          percent = percent,
      )
    } else {
      // The parameter types are the seven properties, warning, the Int mask and the marker type.
      // This list must stay in step with HomeCardItem's constructor, or the lookup fails.
      val localConstructor: Constructor<HomeCardItem> =
        this.constructorRef ?:
        HomeCardItem::class.java.getDeclaredConstructor(String::class.java, String::class.java,
          String::class.java, String::class.java, String::class.java, Int::class.javaObjectType, Float::class.javaObjectType,
          Boolean::class.javaPrimitiveType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          this.constructorRef = it}
      // The false for warning is ignored because bit 7 stays set, so warning takes its default.
      // The trailing null fills the marker slot.
      return localConstructor.newInstance(
          name,
          key,
          data,
          type,
          unit,
          status,
          percent,
          false,
          mask0,
          null
      )
    }
  }

  /**
   * warning is never written, so after a round trip through this adapter it comes back false.
   */
  public override fun toJson(writer: JsonWriter, value_: HomeCardItem?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("name")
    stringAdapter.toJson(writer, value_.name)
    writer.name("key")
    stringAdapter.toJson(writer, value_.key)
    writer.name("data")
    nullableStringAdapter.toJson(writer, value_.data)
    writer.name("type")
    nullableStringAdapter.toJson(writer, value_.type)
    writer.name("unit")
    stringAdapter.toJson(writer, value_.unit)
    writer.name("status")
    nullableIntAdapter.toJson(writer, value_.status)
    writer.name("percent")
    nullableFloatAdapter.toJson(writer, value_.percent)
    writer.endObject()
  }
}
