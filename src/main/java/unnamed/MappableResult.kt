/*
 * Holds one or many context-value pairs; map applies transform to each value and leaves every
 * context unchanged.
 */
package unnamed

sealed class MappableResult {
    fun map(transform: Transformer): MappableResult = when (this) {
        is SingleResult -> SingleResult(context, transform(value))
        is MultiResult -> MultiResult(entries.map { (c, v) -> c to transform(v) })
    }

    abstract val entries: List<Pair<ContextHolder, Value>>
}
