/*
 * Immutable record of a completed result with optional cancellation callbacks and cause;
 * isCancelled is derived from whether cancelCause is set.
 */
package unnamed

data class CompletedState(
    @JvmField val result: Any?,
    @JvmField val cancelHandler: CancellationHandler? = null,
    @JvmField val onCancellation: Transformer? = null,
    @JvmField val idempotentResume: Any? = null,
    /**
     * Non-null when cancelled.
     */
    @JvmField val cancelCause: Throwable? = null
) {
    val isCancelled: Boolean get() = cancelCause != null

    /**
     * Calls cancelHandler before onCancellation, skipping whichever is null, and passes cause
     * through unchanged even when it is null.
     */
    fun longParen(invoker: CancellationInvoker, cause: Throwable?) {
        cancelHandler?.let { invoker.callCancelHandler(it, cause) }
        onCancellation?.let { invoker.callOnCancellation(it, cause) }
    }

    override fun toString(): String =
        "CompletedContinuation(result=$result, cancelHandler=$cancelHandler, onCancellation=$onCancellation" +
            ", idempotentResume=$idempotentResume, cancelCause=$cancelCause)"
}
