/*
 * Reads and writes RemoteConfig.AiEmotion with Moshi. fromJson walks the object key by key and
 * matches names against a fixed options table, and toJson writes the same three keys back. The
 * JSON keys thumbUrl and originUrl map to the smallAnimUrl and bigAnimUrl properties, so both
 * directions must keep that pairing.
 */
package com.vallenix.android.business.common

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonWriter

internal class RemoteConfig_AiEmotionJsonAdapter(moshi: Moshi) :
    JsonAdapter<RemoteConfig.AiEmotion>() {
    private val options: JsonReader.Options

    private val stringAdapter: JsonAdapter<String>

    private val nullableStringAdapter: JsonAdapter<String?>

    init {
        // Each name's position is the index that selectName returns, and the when branches in
        // fromJson depend on it, so reordering this array means reordering those branches.
        val names: Array<String> = arrayOf("name", "thumbUrl", "originUrl")
        options = JsonReader.Options.of(*names)
        val __stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "name")
        this.stringAdapter = __stringAdapter
        val __nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet(), "smallAnimUrl")
        this.nullableStringAdapter = __nullableStringAdapter
    }

    override fun toString(): String {
        // 44 is the exact length of the result: 21 for the prefix, 22 for the type name and 1 for
        // the parenthesis.
        val __stringBuilder: StringBuilder = StringBuilder(44)
        return __stringBuilder.append("GeneratedJsonAdapter(").append("RemoteConfig.AiEmotion")
            .append(')').toString()
    }

    override fun fromJson(reader: JsonReader): RemoteConfig.AiEmotion {
        reader.beginObject()
        // Keys missing from the JSON leave these defaults, so an object without name yields an
        // empty name and null URLs.
        var name: String = ""
        var smallAnimUrl: String? = null
        var bigAnimUrl: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
            -1 -> {
                reader.skipName()
                reader.skipValue()
            }
            0 -> {
                // If the adapter returns null, continue moves to the next key and name keeps its
                // previous value.
                name = stringAdapter.fromJson(reader) ?: continue
            }
            1 -> {
                smallAnimUrl = nullableStringAdapter.fromJson(reader)
            }
            2 -> {
                bigAnimUrl = nullableStringAdapter.fromJson(reader)
            }
            else -> {
            }
            }
        }
        reader.endObject()
        return RemoteConfig.AiEmotion(name, smallAnimUrl, bigAnimUrl)
    }

    override fun toJson(writer: JsonWriter, value_: RemoteConfig.AiEmotion?) {
        if (value_ == null) {
           throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("thumbUrl")
        nullableStringAdapter.toJson(writer, value_.smallAnimUrl)
        writer.name("originUrl")
        nullableStringAdapter.toJson(writer, value_.bigAnimUrl)
        writer.endObject()
    }
}
