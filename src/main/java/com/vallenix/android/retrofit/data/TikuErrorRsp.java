/*
 * Parses an HTTP error body as JSON into an object carrying a path and a message, returning null
 * when there is no body or when reading or parsing throws.
 */
package com.vallenix.android.retrofit.data;

import androidx.annotation.Nullable;

import java.io.Serializable;
import java.nio.charset.StandardCharsets;

import okhttp3.ResponseBody;

import unnamed.ArrayUtils2;
import com.vallenix.android.json.JsonMapper;

public class TikuErrorRsp implements Serializable {
    public String path;

    @Nullable
    public static TikuErrorRsp parse(ResponseBody errorBody) {
        if (null == errorBody) {
            return null;
        }
        try {
            // Reads a clone of the buffered bytes, so the error body's own buffer is left unread
            // for other consumers.
            String rawErrorString = errorBody.source().getBuffer().clone().readString(StandardCharsets.UTF_8);
            return JsonMapper.fromJson(rawErrorString, TikuErrorRsp.class);
        } catch (Exception e) {
            return null;
        }
    }

    private String msg;

    private String message;

    public String getMessage() {
        if (ArrayUtils2.isNotEmpty(msg)) {
            return msg;
        }
        return message;
    }
}
