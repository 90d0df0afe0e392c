/*
 * A coroutine context key that can stand in for a base key, so an element matches either this key
 * or the root of its base-key chain.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;

public abstract class ContextKey implements CoroutineContext.Key {
    public final Transformer safeCast;
    public final CoroutineContext.Key topLevelKey;

    public ContextKey(CoroutineContext.Key baseKey, Transformer safeCast) {
        Intrinsics.checkNotNullParameter(baseKey, "baseKey");
        Intrinsics.checkNotNullParameter(safeCast, "safeCast");
        this.safeCast = safeCast;
        // Nested keys collapse to the root: if C's base is B and B's base is a plain key A, then
        // C.topLevelKey is A.
        this.topLevelKey = baseKey instanceof ContextKey ? ((ContextKey) baseKey).topLevelKey : baseKey;
    }

    public final boolean isKeyOf(CoroutineContext.Key key) {
        Intrinsics.checkNotNullParameter(key, "key");
        return key == this || this.topLevelKey == key;
    }

    public final CoroutineContext.Element tryCast(CoroutineContext.Element element) {
        Intrinsics.checkNotNullParameter(element, "element");
        // Hands the element to safeCast and casts the result to Element; a null result passes
        // through as null.
        return (CoroutineContext.Element) this.safeCast.invoke(element);
    }
}
