package unnamed

import com.vallenix.android.util.retaindatasupplier.RetainDataRequest
import kotlinx.coroutines.CompletableDeferred
import java.util.concurrent.ConcurrentHashMap

/**
 * Loads each request once per id and keeps its result: a later or concurrent get with the same id
 * gets the same value without loading again. A failed load is not kept, so the next get tries again.
 */
object RetailDataLoader {
    private val retained = ConcurrentHashMap<String, CompletableDeferred<Any?>>()

    suspend fun get(request: RetainDataRequest): Any? {
        val id = request.getId()
        val loading = CompletableDeferred<Any?>()
        val known = retained.putIfAbsent(id, loading)
        if (known != null) {
            return known.await()
        }
        try {
            loading.complete(request.call())
        } catch (e: Throwable) {
            retained.remove(id, loading)
            loading.completeExceptionally(e)
        }
        return loading.await()
    }
}
