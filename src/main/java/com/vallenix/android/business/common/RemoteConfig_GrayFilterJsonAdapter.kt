/*
 * Converts RemoteConfig.GrayFilter, four int bounds, to and from JSON. fromJson clears one mask0
 * bit for each field read with a non-null value. When all four were read, it calls the constructor
 * directly. Otherwise it calls Kotlin's synthetic default-argument constructor by reflection, so
 * absent fields take the class's declared defaults. That constructor is cached in constructorRef
 * for later calls, and toJson writes all four ints in a fixed order.
 */
package com.vallenix.android.business.common

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import kotlin.jvm.internal.DefaultConstructorMarker

public class RemoteConfig_GrayFilterJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<RemoteConfig.GrayFilter>() {
  private val options: JsonReader.Options = JsonReader.Options.of("minIdentityCode", "maxIdentityCode",
      "minSrcVersionCode", "maxSrcVersionCode")

  /**
   * One Int adapter is looked up once and serves all four fields in both directions.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
      "minIdentityCode")

  @Volatile
  private var constructorRef: Constructor<RemoteConfig.GrayFilter>? = null

  public override fun toString(): String = buildString(45) {
      append("GeneratedJsonAdapter(").append("RemoteConfig.GrayFilter").append(')') }

  public override fun fromJson(reader: JsonReader): RemoteConfig.GrayFilter {
    var minIdentityCode: Int = 0
    var maxIdentityCode: Int = 0
    var minSrcVersionCode: Int = 0
    var maxSrcVersionCode: Int = 0
    // Bit i stays set while the field at index i of options is unread. -1 starts with all four
    // set.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // A null from the adapter reaches continue, so neither the value nor the mask bit
          // changes and the field counts as absent.
          minIdentityCode = intAdapter.fromJson(reader) ?: continue
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          maxIdentityCode = intAdapter.fromJson(reader) ?: continue
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          minSrcVersionCode = intAdapter.fromJson(reader) ?: continue
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          maxSrcVersionCode = intAdapter.fromJson(reader) ?: continue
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
    // Clearing all four bits gives 0xfffffff0. For example, input with only minIdentityCode and
    // maxIdentityCode gives -1 & ~1 & ~2 = 0xfffffffc, so the reflective path runs with bits 2 and
    // 3 still set for the two src version codes.
    if (mask0 == 0xfffffff0.toInt()) {
      return RemoteConfig.GrayFilter(
        minIdentityCode = minIdentityCode,
        maxIdentityCode = maxIdentityCode,
        minSrcVersionCode = minSrcVersionCode,
        maxSrcVersionCode = maxSrcVersionCode
      )
    }
    // Reflectively fetch the constructor as an optimization. This is useful if multiple instances
    // of a class are being deserialized because it saves looking up the constructor and associated
    // metadata each time.
    val localConstructor = this.constructorRef
        ?: RemoteConfig.GrayFilter::class.java.getDeclaredConstructor(Int::class.java,
        Int::class.java,
        Int::class.java, Int::class.java, Int::class.javaPrimitiveType, DefaultConstructorMarker::class.java).also {
            this.constructorRef = it }
    // Int::class.java is the primitive int type, so the looked-up signature is four ints, the int
    // mask and the marker. Kotlin uses the declared default for each defaulted parameter whose bit
    // is set, ignoring the local 0 passed for it.
    return localConstructor.newInstance(
        // minIdentityCode
        minIdentityCode,
        // maxIdentityCode
        maxIdentityCode,
        // minSrcVersionCode
        minSrcVersionCode,
        // maxSrcVersionCode
        maxSrcVersionCode,
        // mask0
        mask0,
        // DefaultConstructorMarker
        null
    )
  }

  public override fun toJson(writer: JsonWriter, value_: RemoteConfig.GrayFilter?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("minIdentityCode")
    intAdapter.toJson(writer, value_.minIdentityCode)
    writer.name("maxIdentityCode")
    intAdapter.toJson(writer, value_.maxIdentityCode)
    writer.name("minSrcVersionCode")
    intAdapter.toJson(writer, value_.minSrcVersionCode)
    writer.name("maxSrcVersionCode")
    intAdapter.toJson(writer, value_.maxSrcVersionCode)
    writer.endObject()
  }
}
