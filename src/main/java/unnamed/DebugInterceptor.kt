package unnamed

import android.util.Log
import okhttp3.Interceptor
import okhttp3.Response
import okhttp3.logging.HttpLoggingInterceptor

/**
 * While the app runs in debug (the check is read on each request), logs every request and
 * response in full, headers and bodies, to logcat ("OkHttp").
 */
class DebugInterceptor(private val isDebug: () -> Boolean) : Interceptor {
    private val logger = HttpLoggingInterceptor { Log.d("OkHttp", it) }
        .setLevel(HttpLoggingInterceptor.Level.BODY)

    override fun intercept(chain: Interceptor.Chain): Response {
        return if (isDebug()) logger.intercept(chain) else chain.proceed(chain.request())
    }
}
