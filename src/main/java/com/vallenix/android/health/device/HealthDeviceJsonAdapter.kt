/*
 * Converts HealthDevice to and from a six-field JSON object. fromJson collects the constructor
 * values, records in a bit mask whether versionName was present, builds through the plain or the
 * default-argument constructor, then overwrites apcId and type only when the JSON carried them.
 * The reflective constructor is looked up once and kept in constructorRef.
 */
package com.vallenix.android.health.device

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonWriter

class HealthDeviceJsonAdapter(moshi: Moshi) : JsonAdapter<HealthDevice>() {
  public override fun fromJson(reader: JsonReader): HealthDevice? {
    var deviceName: String = ""
    var macAddress: String? = null
    var imeiId: String? = null
    var versionName: String = ""
    var apcId: Int? = null
    var type: Int? = null
    // All bits set means every defaultable parameter counts as absent; bit 3 (value 8) stands for
    // versionName, the fourth parameter.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // continue skips a null value, so a null or missing name stays the empty string.
        0 -> deviceName = stringAdapter.fromJson(reader) ?: continue
        1 -> macAddress = nullableStringAdapter.fromJson(reader)
        2 -> imeiId = nullableStringAdapter.fromJson(reader)
        3 -> {
          versionName = stringAdapter.fromJson(reader) ?: continue
          mask0 = mask0 and 8.inv()
        }
        4 -> {
          val _v = intAdapter.fromJson(reader)
          if (_v == null) {
            // Null throws only when no earlier value was read for the same key.
            if (apcId == null) {
              throw Util.unexpectedNull("apcId", "apcId", reader)
            }
          } else {
            apcId = _v
          }
        }
        5 -> {
          val _v = intAdapter.fromJson(reader)
          if (_v == null) {
            if (type == null) {
              throw Util.unexpectedNull("type", "type", reader)
            }
          } else {
            type = _v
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
    // Equals 8.inv() only when versionName was read; otherwise the default-argument constructor
    // gets the mask and a null marker. Example: only "deviceName":"A-FB101" keeps mask -1,
    // versionName defaults, and init yields "FB101" and type 10.
    val result = if (mask0 == 8.inv()) {
      HealthDevice(
              deviceName = deviceName,
              macAddress = macAddress,
              imeiId = imeiId,
              versionName = versionName
      )
    } else {
      (this.constructorRef ?: HealthDevice::class.java.getDeclaredConstructor(String::class.java,
              String::class.java, String::class.java, String::class.java, Int::class.javaPrimitiveType,
              Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        this.constructorRef = it
      }).newInstance(deviceName, macAddress, imeiId, versionName, mask0, null)
    }
    // apcId and type are not constructor parameters; absent keys keep the class values, 2 and the
    // name-derived type.
    result.apcId = apcId ?: result.apcId
    result.type = type ?: result.type
    return result
  }

  public override fun toJson(writer: JsonWriter, value_: HealthDevice?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("deviceName")
    stringAdapter.toJson(writer, value_.deviceName)
    writer.name("macAddress")
    nullableStringAdapter.toJson(writer, value_.macAddress)
    writer.name("imeiId")
    nullableStringAdapter.toJson(writer, value_.imeiId)
    writer.name("versionName")
    stringAdapter.toJson(writer, value_.versionName)
    writer.name("apcId")
    intAdapter.toJson(writer, value_.apcId)
    writer.name("type")
    intAdapter.toJson(writer, value_.type)
    writer.endObject()
  }

  public override fun toString(): String {
    return buildString(34) {
      append("GeneratedJsonAdapter(").append("HealthDevice").append(')')
    }
  }

  private val options: JsonReader.Options = JsonReader.Options.of("deviceName", "macAddress",
          "imeiId", "versionName", "apcId",
          "type")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
          "deviceName")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
          emptySet(), "macAddress")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
          "apcId")

  /**
   * Volatile so a constructor cached by one thread is visible to others.
   */
  @Volatile
  private var constructorRef: Constructor<HealthDevice>? = null
}
