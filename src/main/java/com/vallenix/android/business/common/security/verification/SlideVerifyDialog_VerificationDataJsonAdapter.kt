/*
 * Reads and writes VerificationData as a JSON object with the single key "result", using a Moshi
 * Int adapter for the value.
 */
package com.vallenix.android.business.common.security.verification

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonWriter

public class SlideVerifyDialog_VerificationDataJsonAdapter(moshi: Moshi) :
    JsonAdapter<SlideVerifyDialog.VerificationData>() {
    private val options: JsonReader.Options = JsonReader.Options.of("result")

    private val intAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.java, emptySet(), "result")

    public override fun toString(): String = buildString(56) {
            append("GeneratedJsonAdapter(").append("SlideVerifyDialog.VerificationData").append(')') }

    public override fun fromJson(reader: JsonReader): SlideVerifyDialog.VerificationData {
        // If the key is missing, the result stays 0; for example {"other":5} parses to
        // VerificationData(0).
        var result_: Int = 0
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are skipped together with their values, so extra fields in the
                    // payload are ignored.
                    reader.skipName()
                    reader.skipValue()
                }
                // A null "result" value hits continue, which keeps the earlier value (0 if none)
                // instead of failing.
                0 -> result_ = intAdapter.fromJson(reader) ?: continue
            }
        }
        reader.endObject()
        return SlideVerifyDialog.VerificationData(result_)
    }

    public override fun toJson(writer: JsonWriter, value_: SlideVerifyDialog.VerificationData?) {
        // Null values are rejected here; a nullSafe() wrapper has to handle them before this
        // point.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("result")
        intAdapter.toJson(writer, value_.result)
        writer.endObject()
    }
}
