/*
 * Suspending wrappers that enqueue a Retrofit call returning BaseRsp and resume the coroutine with
 * its data. A response counts as successful only if the HTTP status succeeded, the body is
 * non-null and its isSuccess flag holds. Any other outcome goes to the local fail function. If a
 * fallback is given, fail resumes normally with the fallback's result; otherwise it calls
 * errorCallback and throws. Cancelling the coroutine cancels the call. awaitBody also requires
 * non-null data, while awaitData may return null.
 */
@file:JvmName("CoroutineExtentionKt")

package com.vallenix.android.retrofit.extension

import com.vallenix.android.retrofit.data.BaseRsp
import com.vallenix.android.retrofit.exception.ApiRspContentException
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.suspendCancellableCoroutine
import retrofit2.Call
import retrofit2.Callback
import retrofit2.HttpException
import retrofit2.Response
import unnamed.DebugFlags

suspend fun <T> Call<BaseRsp<T>>.awaitBody(
    errorCallback: ((Throwable) -> Unit)? = null,
    fallback: ((Throwable) -> T)? = null
): T = DebugFlags.apiCall { suspendCancellableCoroutine { continuation ->
    fun fail(e: Throwable) {
        // The fallback takes priority: the coroutine resumes normally and errorCallback is never
        // called.
        if (fallback != null) {
            continuation.resume(fallback(e))
            return
        }
        errorCallback?.invoke(e)
        continuation.resumeWithException(e)
    }

    // Cancelling the coroutine also cancels the underlying HTTP request.
    continuation.invokeOnCancellation { this@awaitBody.cancel() }
    enqueue(object : Callback<BaseRsp<T>> {
        override fun onFailure(call: Call<BaseRsp<T>>, t: Throwable) {
            fail(t)
        }

        override fun onResponse(
            call: Call<BaseRsp<T>>,
            response: Response<BaseRsp<T>>
        ) {
            try {
                // Non-2xx responses become an HttpException, so they go through fail just like
                // transport errors.
                if (!response.isSuccessful) {
                    throw HttpException(response)
                }
                val rsp = response.body()
                // A null body maps to invalidPacket. A body with isSuccess false maps to an
                // exception that carries the server's msg and the code -1.
                if (rsp == null) {
                    throw ApiRspContentException.invalidPacket()
                } else if (!rsp.isSuccess) {
                    throw ApiRspContentException.withMessage(rsp.msg)
                }
                val data = rsp.data
                // Unlike awaitData, null data here is an error rather than a result.
                if (data == null) {
                    throw ApiRspContentException.invalidData()
                }
                continuation.resume(data)
            } catch (e: Throwable) {
                fail(e)
            }
        }
    })
} }

suspend fun <T> Call<BaseRsp<T>>.awaitBodyOnError(errorCallback: ((Throwable) -> Unit)? = null): T = awaitBody(errorCallback, null)

suspend fun <T> Call<out BaseRsp<out T>>.awaitData(
    errorCallback: ((Throwable) -> Unit)? = null,
    fallback: ((Throwable) -> T?)? = null
): T? = DebugFlags.apiCall { suspendCancellableCoroutine { continuation ->
    fun fail(e: Throwable) {
        if (fallback != null) {
            continuation.resume(fallback(e))
            return
        }
        errorCallback?.invoke(e)
        continuation.resumeWithException(e)
    }

    continuation.invokeOnCancellation { this@awaitData.cancel() }
    // The receiver's variance is cast away so that a typed callback can be enqueued.
    @Suppress("UNCHECKED_CAST")
    (this as Call<BaseRsp<T>>).enqueue(object : Callback<BaseRsp<T>> {
        override fun onFailure(call: Call<BaseRsp<T>>, t: Throwable) {
            fail(t)
        }

        override fun onResponse(
            call: Call<BaseRsp<T>>,
            response: Response<BaseRsp<T>>
        ) {
            try {
                if (!response.isSuccessful) {
                    throw HttpException(response)
                }
                val rsp = response.body()
                if (rsp == null) {
                    throw ApiRspContentException.invalidPacket()
                } else if (!rsp.isSuccess) {
                    throw ApiRspContentException.withMessage(rsp.msg)
                }
                // Null data is passed through as the result.
                continuation.resume(rsp.data)
            } catch (e: Throwable) {
                fail(e)
            }
        }
    })
} }

suspend fun <T> Call<out BaseRsp<out T>>.awaitDataOnError(errorCallback: ((Throwable) -> Unit)? = null): T? = awaitData(errorCallback, null)

/**
 * The call's data, which must be non-null; every failure is thrown to the caller.
 */
suspend fun <T> Call<BaseRsp<T>>.awaitResult(): T = awaitBody()
