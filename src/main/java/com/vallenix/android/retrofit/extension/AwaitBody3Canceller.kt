package com.vallenix.android.retrofit.extension

import retrofit2.Call
import unnamed.Transformer

/**
 * Ignores the throwable and cancels the wrapped call.
 */
class AwaitBody3Canceller(private val call: Call<Any?>) : Transformer {
    override fun invoke(p1: Throwable) {
        call.cancel()
    }
}
