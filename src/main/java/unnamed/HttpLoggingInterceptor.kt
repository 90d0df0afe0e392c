/*
 * Logs OkHttp calls as debug events tagged http_cache, http_succ, http_fail or http_error, and
 * tracks how far the server's Date header is from the local clock. intercept runs the chain and
 * classifies the response. It then fills an ordered map through the put helpers and logs the map
 * with the response body. After that it updates serverTimeOffset for responses that did not come
 * from the cache. Exceptions are logged with their cause and rethrown, even when onlyLogFailures
 * limits response logging to http_fail.
 */
package unnamed

import com.blankj.utilcode.util.NetworkUtils
import com.vallenix.android.log.logback.ExternalMarker

import java.io.InterruptedIOException
import java.text.SimpleDateFormat
import java.util.Locale

import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response
import okhttp3.internal.UTC

/**
 * 网络请求日志拦截器
 * 保存服务器时间
 */
class HttpLoggingInterceptor(
    private val onlyLogFailures: Boolean = false
) :
    Interceptor {

    companion object {
        /**
         * Server time minus local time in milliseconds, shared by all instances; a Date of
         * 10:00:05 read while the local clock shows 10:00:00 gives 5000.
         */
        var serverTimeOffset: Long = 0

        private val httpDateFormat =
            SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss 'GMT'", Locale.US).apply {
                // Strict parsing makes a malformed Date throw, and runCatching turns that into
                // null, so the offset stays unchanged.
                isLenient = false
                timeZone = UTC
            }

        /* Obtain server time. */
        fun updateServerTime(response: Response) {
            if (response.code != 200) return
            val date = response.header("Date")?.let {
                kotlin.runCatching {
                    // SimpleDateFormat is not thread-safe; responses arrive on several threads
                    synchronized(httpDateFormat) {
                        httpDateFormat.parse(it)
                    }
                }.getOrNull()
            }
            date?.let {
                serverTimeOffset = date.time - System.currentTimeMillis()
            }
        }
    }

    private fun putRequestInfo(map: MutableMap<String, String>, request: Request) {
        map["url"] = request.url.toString()
        map["method"] = request.method
        map["body"] = HttpLogUtils.readRequestBody(request)
        // Empty when the request carries no String tag.
        map["traceId"] = request.tag(String::class.java)?.toString() ?: ""
    }

    private fun putResponseInfo(map: MutableMap<String, String>, response: Response) {
        map["code"] = response.code.toString()
        response.header("Content-Encoding")?.let {
            map["Content-Encoding"] = it
        }
        response.header("Content-Type")?.let {
            map["Content-Type"] = it
        }
        response.header("Content-Range")?.let {
            map["Content-Range"] = it
        }
    }

    private fun putElapsedTime(map: MutableMap<String, String>, elapsedTime: Long) {
        map["time"] = elapsedTime.toString()
    }

    @Suppress("LongMethod")
    override fun intercept(chain: Interceptor.Chain): Response {
        val elapsedTime = AppElapsedTime()
        return try {
            val response = chain.proceed(chain.request())

            // Without a connection the response comes back unlogged and the offset is not updated.
            if (!NetworkUtils.isConnected()) {
                return response
            }

            // A response counts as cached when only-if-cached was requested, or when the cache
            // served it with no network response.
            val cacheResponse =
                (response.request.cacheControl.onlyIfCached || (response.cacheResponse != null && response.networkResponse == null))
            // A network 404 is tagged http_fail; a conditional 304 that reached the network is
            // http_succ, since only codes from 400 up fail.
            val loggingEventTag =
                if (cacheResponse) {
                    "http" + "_cache"
                } else if (response.code < 400) {
                    "http" + "_succ"
                } else {
                    "http" + "_fail"
                }
            if (!onlyLogFailures || ("http" + "_fail" == loggingEventTag)) {
                val request = response.request
                val map: MutableMap<String, String> = LinkedHashMap()
                putRequestInfo(map, request)
                putElapsedTime(map, elapsedTime.end())
                putResponseInfo(map, response)

                try {
                    LogHolder.logger.debug(
                        ExternalMarker.create(loggingEventTag, map),
                        HttpLogUtils.readResponseBody(response)
                    )
                } catch (t: Exception) {
                    // The caller never receives this response, so it is closed before the
                    // exception is rethrown.
                    response.close()
                    throw t
                }
            }
            // Cached responses skip the update because their Date need not match the current
            // server time.
            if (!cacheResponse) {
                updateServerTime(response)
            }
            response
        } catch (e: Exception) {
            // 网络请求埋点前缀 http_
            if (chain.call().isCanceled()) {
                throw e
            }
            // A plain InterruptedIOException is rethrown without logging.
            if (e is InterruptedIOException && e.javaClass == InterruptedIOException::class.java) {
                throw e
            }

            // This point is also reached by InterruptedIOException subclasses such as
            // SocketTimeoutException, and by exceptions rethrown from the logging step above.
            val loggingEventTag = "http" + "_error"
            val map: MutableMap<String, String> = LinkedHashMap()
            putRequestInfo(map, chain.request())
            putElapsedTime(map, elapsedTime.end())
            // An exception with a cause reports the cause's class name and logs the cause.
            val cause = e.cause ?: e
            map["exception"] = cause.javaClass.simpleName
            LogHolder.logger.debug(ExternalMarker.create(loggingEventTag, map), "", cause)
            throw e
        }
    }
}
