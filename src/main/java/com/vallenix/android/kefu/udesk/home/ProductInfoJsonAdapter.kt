/*
 * Moshi adapter for ProductInfo. Every field goes through the one nullable String adapter. toJson
 * writes title, desc, price and url in that fixed order. fromJson matches each name against
 * options and fills local variables, then builds the object once the whole JSON object has been
 * read.
 */
package com.vallenix.android.kefu.udesk.home

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonWriter

class ProductInfoJsonAdapter(moshi: Moshi) : JsonAdapter<ProductInfo>() {
    /**
     * The order here fixes the indexes 0–3 that fromJson's when branches depend on.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("title", "desc", "price", "url")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "title")

    override fun toJson(writer: JsonWriter,  value_: ProductInfo?) {
        if (value_ == null) {
            // A null top-level value is rejected here, so callers need nullSafe() to allow it.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("title")
        nullableStringAdapter.toJson(writer, value_.title)
        writer.name("desc")
        nullableStringAdapter.toJson(writer, value_.desc)
        writer.name("price")
        nullableStringAdapter.toJson(writer, value_.price)
        writer.name("url")
        nullableStringAdapter.toJson(writer, value_.url)
        writer.endObject()
    }

    override fun toString(): String {
        // The capacity equals the length of the final string, so the builder never has to grow.
        return "GeneratedJsonAdapter(ProductInfo)".length.let { capacity ->
            val builder = StringBuilder(capacity)
            builder.append("GeneratedJsonAdapter(").append("ProductInfo").append(')')
            return builder.toString()
        }
    }

    override fun fromJson(reader: JsonReader): ProductInfo {
        var title: String? = null
        var desc: String? = null
        var price: String? = null
        var url: String? = null
        reader.beginObject()
        // A missing name leaves its field null. A repeated name keeps the last value read.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> title = nullableStringAdapter.fromJson(reader)
                1 -> desc = nullableStringAdapter.fromJson(reader)
                2 -> price = nullableStringAdapter.fromJson(reader)
                3 -> url = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        return ProductInfo(
            title,
            desc,
            price,
            url
        )
    }
}
