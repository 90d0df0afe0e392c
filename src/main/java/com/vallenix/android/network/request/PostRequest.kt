/*
 * A function object that posts to url, sending either the json string as the body or a form built
 * from queries.
 */
package com.vallenix.android.network.request

import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.ResponseBody
import retrofit2.Call

class PostRequest(private val json: String?) : (String, Map<String, String>) -> Call<ResponseBody> {

    override fun invoke(url: String, queries: Map<String, String>): Call<ResponseBody> {
        // If json is null or empty, the same queries map is sent both as the query string and as
        // the form fields. Otherwise json is the application/json body.
        return if (json.isNullOrEmpty()) {
            RetrofitClient.api.postForm(url, queries, queries)
        } else {
            RetrofitClient.api.postJson(
                url, queries, json.toRequestBody("application/json".toMediaType())
            )
        }
    }
}
