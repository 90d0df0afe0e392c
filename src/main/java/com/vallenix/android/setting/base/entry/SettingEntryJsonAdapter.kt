/*
 * Reads and writes SettingEntry as a JSON object keyed by the two popup flag names, using one
 * Boolean adapter for both fields. fromJson clears one bit in mask0 for each flag read with a
 * non-null value, then picks how to construct the result from that mask. The reflective
 * constructor used when defaults are needed is cached in a volatile field, so later reads skip the
 * lookup.
 */
package com.vallenix.android.setting.base.entry

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi

import java.lang.reflect.Constructor

import com.squareup.moshi.JsonWriter

class SettingEntryJsonAdapter(moshi: Moshi) : JsonAdapter<SettingEntry>() {
  private val options: JsonReader.Options = JsonReader.Options.of("layerPopupConfig",
      "windowPopupConfig")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
      emptySet(), "layerPopupConfig")

  @Volatile
  private var constructorRef: Constructor<SettingEntry>? = null

  override fun toString(): String = buildString(34) {
      append("GeneratedJsonAdapter(").append("SettingEntry").append(')') }

  override fun fromJson(reader: JsonReader): SettingEntry {
    var layerPopupConfig: Boolean? = false
    var windowPopupConfig: Boolean? = false
    // All bits start set; bit 0 tracks layerPopupConfig and bit 1 windowPopupConfig, and a cleared
    // bit means the field was read.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          val value = booleanAdapter.fromJson(reader)
          // A JSON null leaves the bit set, so that field falls back to its Kotlin default just as
          // if it were missing.
          if (value != null) {
            mask0 = mask0 and 0x01.inv()
            layerPopupConfig = value
          }
        }
        1 -> {
          val value = booleanAdapter.fromJson(reader)
          if (value != null) {
            mask0 = mask0 and 0x02.inv()
            windowPopupConfig = value
          }
        }
      }
    }
    reader.endObject()
    // 0xfffffffc means both low bits were cleared, so both flags were present and the plain
    // constructor needs no defaults.
    if (mask0 == 0xfffffffc.toInt()) {
      return SettingEntry(
          layerPopupConfig = layerPopupConfig!!,
          windowPopupConfig = windowPopupConfig!!
      )
    } else {
      // Otherwise the defaults constructor takes mask0, and each set bit makes Kotlin use that
      // parameter's default; with only windowPopupConfig present the mask is -3, so
      // layerPopupConfig defaults to false.
      val localConstructor: Constructor<SettingEntry> = this.constructorRef ?:
          SettingEntry::class.java.getDeclaredConstructor(Boolean::class.javaPrimitiveType,
          Boolean::class.javaPrimitiveType, Int::class.javaPrimitiveType,
          kotlin.jvm.internal.DefaultConstructorMarker::class.java).also {
          this.constructorRef = it }
      return localConstructor.newInstance(
          layerPopupConfig,
          windowPopupConfig,
          mask0,
          null
      )
    }
  }

  /**
   * Both keys are always written; a null value throws rather than producing JSON null.
   */
  override fun toJson(writer: JsonWriter, value_: SettingEntry?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("layerPopupConfig")
    booleanAdapter.toJson(writer, value_.layerPopupConfig)
    writer.name("windowPopupConfig")
    booleanAdapter.toJson(writer, value_.windowPopupConfig)
    writer.endObject()
  }
}
