/*
 * Converts ContextInfo to and from a JSON object with the keys contextId and captchaAppId, using
 * one shared String adapter for both fields.
 */
package com.vallenix.android.business.common.security.verification

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class SlideVerifyManager_ContextInfoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<SlideVerifyManager.ContextInfo>() {

    /**
     * Index order matches the when branches in fromJson: 0 is contextId and 1 is captchaAppId.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("contextId", "captchaAppId")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(), "contextId"
    )

    override fun toJson(writer: JsonWriter, value_: SlideVerifyManager.ContextInfo?) {
        if (value_ == null) {
            // A null value is rejected; writing one requires the nullSafe wrapper.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("contextId")
        stringAdapter.toJson(writer, value_.contextId)
        writer.name("captchaAppId")
        stringAdapter.toJson(writer, value_.captchaAppId)
        writer.endObject()
    }

    override fun toString(): String {
        return StringBuilder(52).append("GeneratedJsonAdapter(")
            .append("SlideVerifyManager.ContextInfo")
            .append(')').toString()
    }

    override fun fromJson(reader: JsonReader): SlideVerifyManager.ContextInfo {
        reader.beginObject()
        // A missing key or JSON null leaves the empty string, so an absent field never fails
        // parsing; for example, {"captchaAppId":"a"} yields contextId "".
        var contextId = ""
        var captchaAppId = ""

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    val temp = stringAdapter.fromJson(reader)
                    if (temp != null) contextId = temp
                }

                1 -> {
                    val temp = stringAdapter.fromJson(reader)
                    if (temp != null) captchaAppId = temp
                }

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // With duplicate keys, the last non-null value read wins.
        return SlideVerifyManager.ContextInfo(contextId, captchaAppId)
    }
}
