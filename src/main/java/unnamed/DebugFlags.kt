package unnamed

import android.app.Application
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.MainCoroutineDispatcher
import kotlinx.coroutines.currentCoroutineContext
import okhttp3.Cache
import okhttp3.Dns
import okhttp3.Interceptor
import retrofit2.Converter
import retrofit2.HttpException
import java.io.File
import java.net.InetAddress
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext

/**
 * The network framework's settings: the debug flag and what the app hands to init, which
 * RetrofitFactory builds its client and services from.
 */
object DebugFlags {
    @JvmField
    var enabled: Boolean = false

    var converterFactory: Converter.Factory? = null
        private set
    var interceptors: List<Interceptor> = emptyList()
        private set

    /** The HTTP cache in the app's cache dir (RemoteConfig's request accepts a stale answer). */
    var httpCache: Cache? = null
        private set

    /** The app's handler for uncaught coroutine failures (logs and reports them). */
    var coroutineExceptionHandler: CoroutineExceptionHandler? = null
        private set

    /**
     * hostFilter: the app's own hosts, which are resolved through HttpDns once dnsConfig gives a
     * config (read off the main thread, since it waits for the remote config); errorReporter gets
     * every HTTP error code the observers and the coroutine path see (true when it handled it).
     */
    fun init(
        application: Application,
        hostFilter: (String) -> Boolean,
        converterFactory: Converter.Factory,
        interceptors: List<Interceptor>,
        dnsConfig: () -> Config?,
        errorReporter: (Int, Throwable) -> Boolean,
        coroutineErrorHandler: (CoroutineContext, Throwable) -> Unit
    ) {
        this.converterFactory = converterFactory
        this.interceptors = interceptors
        coroutineExceptionHandler = CoroutineExceptionHandler(coroutineErrorHandler)
        ApiErrorHandler.instance.setErrorCallback { code, e -> errorReporter(code as Int, e as Throwable) }
        val httpDns = HttpDns()
        OkHttpFactory.customDns = object : Dns {
            override fun lookup(hostname: String): List<InetAddress> {
                val addresses = if (hostFilter(hostname)) {
                    runCatching { httpDns.lookup(hostname) as List<InetAddress> }.getOrNull()
                } else null
                return if (addresses.isNullOrEmpty()) Dns.SYSTEM.lookup(hostname) else addresses
            }
        }
        Schedulers.io().scheduleDirect {
            runCatching { dnsConfig() }.getOrNull()?.let {
                HttpDns.setProvider(HttpDns.DesHttpDnsProvider(it.dnspodId, it.dnspodKey, it.queryIP, it.enable))
            }
        }
        httpCache = Cache(File(application.cacheDir, "http"), 10L * 1024 * 1024)
    }

    /** Runs an API call of the coroutine path (awaitBody, awaitData); its failure goes through apiFailure. */
    suspend inline fun <T> apiCall(call: () -> T): T = try {
        call()
    } catch (e: Throwable) {
        throw apiFailure(e)
    }

    /**
     * A failed API call on the coroutine path (awaitBody, awaitData), in the awaiting coroutine;
     * returns what the call throws. A coroutine launched with its own handler gets the failure as
     * it is. In any other, an HTTP error code goes to the error reporter, as the observers' errors
     * do; and in a page's coroutine (on the main dispatcher) the failure goes to the app's
     * coroutine handler and the call throws a cancellation instead, which ends the coroutine
     * without failing it.
     */
    suspend fun apiFailure(e: Throwable): Throwable {
        val context = currentCoroutineContext()
        if (e is CancellationException || context[CoroutineExceptionHandler] != null) {
            return e
        }
        if (e is HttpException) {
            ApiErrorHandler.instance.invokeErrorCallback(e.code(), e)
        }
        val handler = coroutineExceptionHandler
        if (handler == null || context[ContinuationInterceptor] !is MainCoroutineDispatcher) {
            return e
        }
        handler.handleException(context, e)
        return CancellationException("API call failed: ${e.message}", e)
    }
}
