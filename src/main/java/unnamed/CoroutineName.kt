/*
 * Carries a coroutine's name as a context element, found through its companion key and printed as
 * CoroutineName(name).
 */
package unnamed

import kotlin.coroutines.CoroutineContext

/**
 * 协程 名字
 */
public data class CoroutineName(
    /** 协程 名字 */
    public val name: String
) : AbstractCoroutineContextElement(CoroutineName) {

    public companion object Key : CoroutineContext.Key<CoroutineName>

    @Override
    public override fun toString(): String = "CoroutineName($name)"
}
