/*
 * Logs every uncaught coroutine failure and, when a crash reporter can be found, forwards it along
 * with the coroutine's name and dispatcher as extra data.
 */
package com.vallenix.android.health.device.config.network

import android.util.Log
import unnamed.CrashReporter
import unnamed.Services
import kotlinx.coroutines.CoroutineName
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext

object CoroutineCaughtExceptionHandler {

    /**
     * The lookup runs once, on first use, and a null result means later calls only log.
     */
    private val buglyLazy = lazy { Services.find(CrashReporter::class.java) }

    private val bugly: CrashReporter?
        get() = buglyLazy.value

    fun handleException(context: CoroutineContext, tr: Throwable) {
        Log.e("Coroutine", tr.message, tr)
        bugly?.apply {
            val thread = Thread.currentThread()
            // A missing name falls back to "Unknown", and a missing interceptor falls back to an
            // empty string.
            val coroutineName = context[CoroutineName]?.name ?: "Unknown"
            val dispatcher = context[ContinuationInterceptor] ?: ""
            val customData = hashMapOf("Coroutine Name" to coroutineName, "Coroutine crash on" to "$dispatcher")
            reportCrash(thread, tr, customData)
        }
    }
}
