package com.vallenix.android.business.common.security.verification

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import unnamed.aH

public class SlideVerifyDialog_VerificationDataJsonAdapter(moshi: Moshi) :
    JsonAdapter<SlideVerifyDialog.VerificationData>() {
    /**
     * "result" maps to index 0. Any other name gives -1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("result")

    private val intAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.java, emptySet(), "result")

    /**
     * 56 = 21 for "GeneratedJsonAdapter(" + 34 for the class name + 1 for ')'.
     */
    public override fun toString(): String = buildString(56) {
            append("GeneratedJsonAdapter(").append("SlideVerifyDialog.VerificationData").append(')') }

    public override fun fromJson(reader: JsonReader): SlideVerifyDialog.VerificationData {
        // Stays 0 when "result" is absent.
        var result_: Int = 0
        reader.b()
        while (reader.i()) {
            when (reader.F(options)) {
                -1 -> {
                    reader.K()
                    reader.L()
                }
                // A JSON null keeps the previous value.
                0 -> result_ = intAdapter.fromJson(reader) ?: continue
            }
        }
        reader.d()
        return SlideVerifyDialog.VerificationData(result_)
    }

    public override fun toJson(writer: aH, value_: SlideVerifyDialog.VerificationData?) {
        if (value_ == null) {
            // Nulls must go through nullSafe().
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.b()
        writer.n("result")
        intAdapter.toJson(writer, value_.result)
        writer.f()
    }
}
