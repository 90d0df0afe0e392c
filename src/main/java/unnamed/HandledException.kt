/*
 * Wraps a cause with a handled flag kept as a volatile Int so the companion's
 * AtomicIntegerFieldUpdater can flip it; markHandled returns true only for the one caller that
 * changes 0 to 1.
 */
package unnamed

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater

public open class HandledException(
    @JvmField val cause: Throwable,
    handled: Boolean = false
) {
    @Volatile
    private var _handled: Int = if (handled) 1 else 0

    val handled: Boolean get() = _handled != 0

    fun markHandled(): Boolean = handledUpdater.compareAndSet(this, 0, 1)

    override fun toString(): String = "${classSimpleName()}[$cause]"

    companion object {
        // The updater finds the field by its name.
        @JvmField
        val handledUpdater: AtomicIntegerFieldUpdater<HandledException> =
            AtomicIntegerFieldUpdater.newUpdater(HandledException::class.java, "_handled")
    }
}
