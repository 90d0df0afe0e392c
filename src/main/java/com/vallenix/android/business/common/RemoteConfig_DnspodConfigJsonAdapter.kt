/*
 * Converts RemoteConfig.DnspodConfig to and from JSON as three strings and a boolean. fromJson
 * records in mask0 whether queryIP and enable were read. If both were, it calls the normal
 * constructor. Otherwise it calls Kotlin's synthetic default-argument constructor by reflection,
 * caching it in constructorRef, so absent fields take the class's declared defaults. toJson always
 * writes all four names.
 */
package com.vallenix.android.business.common

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import kotlin.jvm.internal.DefaultConstructorMarker

public class RemoteConfig_DnspodConfigJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<RemoteConfig.DnspodConfig>() {
  private val options: JsonReader.Options = JsonReader.Options.of("dnspodId", "dnspodKey", "queryIP",
      "enable")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "dnspodId")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "enable")

  @Volatile
  private var constructorRef: Constructor<RemoteConfig.DnspodConfig>? = null

  public override fun toString(): String = buildString(47) {
      append("GeneratedJsonAdapter(").append("RemoteConfig.DnspodConfig").append(')') }

  public override fun fromJson(reader: JsonReader): RemoteConfig.DnspodConfig {
    var dnspodId: String = ""
    var dnspodKey: String = ""
    var queryIP: String = ""
    var enable: Boolean = false
    // A set bit means the parameter was not read. Starting at -1 marks every parameter that way,
    // and bits 0 and 1 are never cleared in this method.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> dnspodId = stringAdapter.fromJson(reader) ?: continue
        1 -> dnspodKey = stringAdapter.fromJson(reader) ?: continue
        2 -> {
          queryIP = stringAdapter.fromJson(reader) ?: continue
          // Because continue skips this line on a null value, only a non-null queryIP clears bit
          // 2.
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          enable = booleanAdapter.fromJson(reader) ?: continue
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Clearing bits 2 and 3 gives -1 & ~4 & ~8 = 0xfffffff3. If enable is missing, mask0 stays
    // 0xfffffffb and the reflective path runs.
    if (mask0 == 0xfffffff3.toInt()) {
      return RemoteConfig.DnspodConfig(
        dnspodId = dnspodId,
        dnspodKey = dnspodKey,
        queryIP = queryIP,
        enable = enable
      )
    }
    // Reflectively fetch the constructor as an optimization. This is useful if multiple instances
    // of a class are being deserialized because it saves looking up the constructor and associated
    // metadata each time.
    val localConstructor = this.constructorRef
        ?: RemoteConfig.DnspodConfig::class.java.getDeclaredConstructor(String::class.java,
        String::class.java,
        String::class.java, Boolean::class.javaPrimitiveType,
        Integer::class.javaPrimitiveType, DefaultConstructorMarker::class.java).also {
            this.constructorRef = it }
    // The trailing mask and null marker match the signature looked up above. Kotlin uses the
    // declared default for each defaulted parameter whose mask bit is set, in place of the local
    // start value passed.
    return localConstructor.newInstance(
        // dnspodId
        dnspodId,
        // dnspodKey
        dnspodKey,
        // queryIP
        queryIP,
        // enable
        enable,
        // mask0
        mask0,
        // DefaultConstructorMarker
        null
    )
  }

  public override fun toJson(writer: JsonWriter, value_: RemoteConfig.DnspodConfig?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("dnspodId")
    stringAdapter.toJson(writer, value_.dnspodId)
    writer.name("dnspodKey")
    stringAdapter.toJson(writer, value_.dnspodKey)
    writer.name("queryIP")
    stringAdapter.toJson(writer, value_.queryIP)
    writer.name("enable")
    booleanAdapter.toJson(writer, value_.enable)
    writer.endObject()
  }
}
