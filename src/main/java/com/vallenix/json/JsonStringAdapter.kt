/*
 * Moshi adapter pair for @JsonString strings that carry raw JSON text. Reading captures the whole
 * next value as UTF-8, so an object {"a":1} becomes the string {"a":1}. Writing splices the string
 * back unescaped rather than quoting it.
 */
package com.vallenix.json

import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.ToJson
import okio.Buffer
import java.io.IOException

class JsonStringAdapter {

    @FromJson
    @JsonString
    @Throws(IOException::class)
    fun fromJson(reader: JsonReader): String? {
        return if (reader.peek() == JsonReader.Token.NULL) {
            reader.nextNull() as String?
        } else {
            reader.nextSource().readUtf8()
        }
    }

    @ToJson
    fun toJson(writer: JsonWriter, @JsonString element: String?) {
        if (element == null) {
            writer.nullValue()
        } else {
            // The text must itself be valid JSON because it is inserted as-is into the output.
            writer.value(Buffer().writeUtf8(element))
        }
    }

}
