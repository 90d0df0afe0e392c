/*
 * Reads and writes CdnConfig as a JSON object with four string-list keys, through Moshi. fromJson
 * matches keys by index and keeps image and latex in locals. If either is still absent when the
 * object ends, it throws. tiku and share are taken as given, including null. toJson writes all
 * four keys in order using the same two list adapters.
 */
package com.vallenix.android.business.common.api

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class CdnConfigJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CdnConfig>() {
    /**
     * Positions must match the when branches in fromJson, since selectName returns the index of
     * the matched key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("image", "latex", "tiku",
            "share")

    private val listOfStringAdapter: JsonAdapter<List<String>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java),
            emptySet(), "image")

    /**
     * Same List<String> type as listOfStringAdapter, declared nullable because tiku and share
     * accept a null result.
     */
    private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java),
            emptySet(), "tiku")

    override fun toString(): String = buildString(31) {
        append("GeneratedJsonAdapter(").append("CdnConfig").append(')')
    }

    override fun fromJson(reader: JsonReader): CdnConfig {
        var image: List<String>? = null
        var latex: List<String>? = null
        var tiku: List<String>? = null
        var share: List<String>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // a null value keeps an earlier one and only fails when there is none yet
                0 -> image = listOfStringAdapter.fromJson(reader) ?: image ?: throw
                        Util.unexpectedNull("image", "image", reader)
                1 -> latex = listOfStringAdapter.fromJson(reader) ?: latex ?: throw
                        Util.unexpectedNull("latex", "latex", reader)
                // A repeated tiku key overwrites the earlier list, even with null, unlike image
                // and latex above.
                2 -> tiku = nullableListOfStringAdapter.fromJson(reader)
                3 -> share = nullableListOfStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A key that never appeared leaves image or latex null, so missingProperty throws here;
        // tiku and share simply stay null.
        return CdnConfig(
                image = image ?: throw Util.missingProperty("image", "image", reader),
                latex = latex ?: throw Util.missingProperty("latex", "latex", reader),
                tiku = tiku,
                share = share)
    }

    /**
     * A null value_ throws; callers that need null support wrap this adapter with nullSafe().
     */
    override fun toJson(writer: JsonWriter, value_: CdnConfig?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("image")
        listOfStringAdapter.toJson(writer, value_.image)
        writer.name("latex")
        listOfStringAdapter.toJson(writer, value_.latex)
        writer.name("tiku")
        nullableListOfStringAdapter.toJson(writer, value_.tiku)
        writer.name("share")
        nullableListOfStringAdapter.toJson(writer, value_.share)
        writer.endObject()
    }
}
