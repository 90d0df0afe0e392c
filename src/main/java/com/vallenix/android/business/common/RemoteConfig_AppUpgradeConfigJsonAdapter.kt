/*
 * Converts RemoteConfig.AppUpgradeConfig, one upgrade rule, to and from JSON with Moshi. Eleven
 * keys map one-to-one onto constructor arguments. Five adapters cover them: one string adapter is
 * shared by three required text fields, and one int adapter is shared by all five integer bounds.
 * fromJson fills local variables from whatever keys appear and builds the object once the whole
 * JSON object has been read, while toJson writes every key back in options order.
 */
package com.vallenix.android.business.common

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Types

internal class RemoteConfig_AppUpgradeConfigJsonAdapter(moshi: Moshi) :
    JsonAdapter<RemoteConfig.AppUpgradeConfig>() {
    private val options: JsonReader.Options

    private val stringAdapter: JsonAdapter<String>

    private val nullableStringAdapter: JsonAdapter<String?>

    /**
     * Shared by minSrcVersionCode, maxSrcVersionCode, minIdentityCode, maxIdentityCode and
     * minAndroidVersion.
     */
    private val intAdapter: JsonAdapter<Int>

    private val booleanAdapter: JsonAdapter<Boolean>

    private val nullableListOfStringAdapter: JsonAdapter<List<String>?>

    init {
        // Each name's index is what selectName returns, from destPackageUrl at 0 through
        // excludeVendors at 10. The when branches in fromJson use those numbers, so the array and
        // the branches must change together.
        val names: Array<String> = arrayOf("destPackageUrl", "destVersion", "changeLog", "comment",
                "minSrcVersionCode", "maxSrcVersionCode", "minIdentityCode", "maxIdentityCode",
                "minAndroidVersion", "mustSupportARM64", "excludeVendors")
        options = JsonReader.Options.of(*names)
        val __stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
                "destPackageUrl")
        this.stringAdapter = __stringAdapter
        val __nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
                "comment")
        this.nullableStringAdapter = __nullableStringAdapter
        val __intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
                "minSrcVersionCode")
        this.intAdapter = __intAdapter
        val __booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
                "mustSupportARM64")
        this.booleanAdapter = __booleanAdapter
        val __nullableListOfStringAdapter: JsonAdapter<List<String>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(), "excludeVendors")
        this.nullableListOfStringAdapter = __nullableListOfStringAdapter
    }

    override fun toString(): String {
        // 51 is the exact length: 21 for the prefix, 29 for RemoteConfig.AppUpgradeConfig and 1
        // for the parenthesis.
        val __stringBuilder: StringBuilder = StringBuilder(51)
        return __stringBuilder.append("GeneratedJsonAdapter(").append("RemoteConfig.AppUpgradeConfig")
            .append(')').toString()
    }

    override fun fromJson(reader: JsonReader): RemoteConfig.AppUpgradeConfig {
        // Missing keys keep these defaults: 0 for each bound, false for mustSupportARM64, empty
        // strings for the three text fields, and null for comment and excludeVendors. For example,
        // {"destVersion":"2.0","minAndroidVersion":21,"extra":1} hits indices 1, 8 and -1, which
        // yields destVersion 2.0, minAndroidVersion 21 and defaults everywhere else.
        var minSrcVersionCode: Int = 0
        var maxSrcVersionCode: Int = 0
        var minIdentityCode: Int = 0
        var maxIdentityCode: Int = 0
        var minAndroidVersion: Int = 0
        var mustSupportARM64: Boolean = false
        reader.beginObject()
        var destPackageUrl: String = ""
        var destVersion: String = ""
        var changeLog: String = ""
        var comment: String? = null
        var excludeVendors: List<String>? = null
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
            -1 -> {
                reader.skipName()
                reader.skipValue()
            }
            0 -> {
                // When an adapter returns null for a required field, continue jumps to the next
                // key and the variable keeps its default or earlier value. The same applies to
                // every ?: continue branch below.
                destPackageUrl = stringAdapter.fromJson(reader) ?: continue
            }
            1 -> {
                destVersion = stringAdapter.fromJson(reader) ?: continue
            }
            2 -> {
                changeLog = stringAdapter.fromJson(reader) ?: continue
            }
            3 -> {
                // comment and excludeVendors accept null directly, so a null from the adapter
                // overwrites any earlier value.
                comment = nullableStringAdapter.fromJson(reader)
            }
            4 -> {
                minSrcVersionCode = intAdapter.fromJson(reader) ?: continue
            }
            5 -> {
                maxSrcVersionCode = intAdapter.fromJson(reader) ?: continue
            }
            6 -> {
                minIdentityCode = intAdapter.fromJson(reader) ?: continue
            }
            7 -> {
                maxIdentityCode = intAdapter.fromJson(reader) ?: continue
            }
            8 -> {
                minAndroidVersion = intAdapter.fromJson(reader) ?: continue
            }
            9 -> {
                mustSupportARM64 = booleanAdapter.fromJson(reader) ?: continue
            }
            10 -> {
                excludeVendors = nullableListOfStringAdapter.fromJson(reader)
            }
            else -> {
            }
            }
        }
        // The object is built only after endObject, once every key has been consumed, so a partly
        // read object is never returned.
        reader.endObject()
        return RemoteConfig.AppUpgradeConfig(destPackageUrl, destVersion, changeLog, comment,
                minSrcVersionCode, maxSrcVersionCode, minIdentityCode, maxIdentityCode,
                minAndroidVersion, mustSupportARM64, excludeVendors)
    }

    override fun toJson(writer: JsonWriter, value_: RemoteConfig.AppUpgradeConfig?) {
        // A null rule cannot be written directly; the message points to nullSafe() for nullable
        // output.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("destPackageUrl")
        stringAdapter.toJson(writer, value_.destPackageUrl)
        writer.name("destVersion")
        stringAdapter.toJson(writer, value_.destVersion)
        writer.name("changeLog")
        stringAdapter.toJson(writer, value_.changeLog)
        writer.name("comment")
        nullableStringAdapter.toJson(writer, value_.comment)
        writer.name("minSrcVersionCode")
        intAdapter.toJson(writer, value_.minSrcVersionCode)
        writer.name("maxSrcVersionCode")
        intAdapter.toJson(writer, value_.maxSrcVersionCode)
        writer.name("minIdentityCode")
        intAdapter.toJson(writer, value_.minIdentityCode)
        writer.name("maxIdentityCode")
        intAdapter.toJson(writer, value_.maxIdentityCode)
        writer.name("minAndroidVersion")
        intAdapter.toJson(writer, value_.minAndroidVersion)
        writer.name("mustSupportARM64")
        booleanAdapter.toJson(writer, value_.mustSupportARM64)
        writer.name("excludeVendors")
        nullableListOfStringAdapter.toJson(writer, value_.excludeVendors)
        writer.endObject()
    }
}
