/*
 * Abstract check of whether an object can resume, and which continuations it has.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public abstract class SuspendableHandler {

    public abstract boolean canResume(Object obj);

    public abstract Continuation[] getContinuations(Object obj);

}
