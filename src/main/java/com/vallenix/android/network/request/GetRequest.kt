/*
 * A function object that sends a GET to url with queries as the query string, using
 * RetrofitClient.api.
 */
package com.vallenix.android.network.request

import okhttp3.ResponseBody
import retrofit2.Call

object GetRequest : (String, Map<String, String>) -> Call<ResponseBody> {

    override fun invoke(url: String, queries: Map<String, String>): Call<ResponseBody> {
        return RetrofitClient.api.get(url, queries)
    }
}
