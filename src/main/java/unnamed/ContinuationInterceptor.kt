/*
 * Declares a coroutine context element that wraps continuations and is stored under its companion
 * Key. get and minusKey also accept polymorphic AbstractCoroutineContextKey keys. Such a key
 * matches only if it is a super key of this element's key and its tryCast accepts this element.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

public interface ContinuationInterceptor : CoroutineContext.Element {
    public companion object Key : CoroutineContext.Key<ContinuationInterceptor>

    
    public fun <T> interceptContinuation(continuation: Continuation<T>): Continuation<T>

    
    public fun releaseInterceptedContinuation(continuation: Continuation<*>)

    @Suppress("UNCHECKED_CAST")
    override fun <E : CoroutineContext.Element> get(key: CoroutineContext.Key<E>): E? {
        /**
         * A polymorphic key returns this element only when isSubKey holds and tryCast gives a
         * non-null result.
         */
        if (key is AbstractCoroutineContextKey<*, *>) {
            @Suppress("UNCHECKED_CAST")
            return if (key.isSubKey(this.key)) key.tryCast(this) as? E else null
        }
        @Suppress("UNCHECKED_CAST")
        return if (ContinuationInterceptor === key) this as E else null
    }

    override fun minusKey(key: CoroutineContext.Key<*>): CoroutineContext {
        if (key is AbstractCoroutineContextKey<*, *>) {
            return if (key.isSubKey(this.key) && key.tryCast(this) != null) EmptyCoroutineContext else this
        }
        // A plain key matches only when it is the companion Key itself, compared by identity.
        return if (ContinuationInterceptor === key) EmptyCoroutineContext else this
    }
}
