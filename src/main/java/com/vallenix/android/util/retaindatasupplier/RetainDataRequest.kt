package com.vallenix.android.util.retaindatasupplier

/** One load that RetailDataLoader retains under its id. */
interface RetainDataRequest {
    fun getId(): String

    suspend fun call(): Any?
}
