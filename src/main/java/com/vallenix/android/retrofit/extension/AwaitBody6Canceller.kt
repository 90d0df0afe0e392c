/*
 * Function object that cancels its Retrofit call and ignores the given throwable.
 */
package com.vallenix.android.retrofit.extension

import retrofit2.Call

class AwaitBody6Canceller(private val call: Call<Any>) : (Throwable) -> Unit {
    override fun invoke(p1: Throwable) {
        call.cancel()
    }
}
