/*
 * Creates arrays with the same runtime component type as a reference array, and rejects an end
 * index only when it exceeds the size, so an end index equal to the size passes.
 */
package unnamed

object ArrayUtils3 {
    fun <T : Any?> newArrayLike(reference: Array<out T>, size: Int): Array<T?> {
        @Suppress("UNCHECKED_CAST")
        return java.lang.reflect.Array.newInstance(reference.javaClass.componentType, size) as Array<T?>
    }

    fun checkRangeBounds(toIndex: Int, size: Int) {
        if (toIndex > size) {
            throw IndexOutOfBoundsException("toIndex ($toIndex) is greater than size ($size).")
        }
    }
}
