package unnamed

import kotlin.coroutines.CoroutineContext

/**
 * Coroutine context element that reports a time value.
 */
public abstract class TimedDispatcher protected constructor() : AbstractCoroutineContextElement(Key), TimedElement {
    /**
     * Time in nanoseconds for code that finds this element through Key.
     */
    public abstract fun currentTimeNanos(): Long

    /** Context key of [TimedDispatcher]. */
    public companion object Key : CoroutineContext.Key<TimedDispatcher>
}
