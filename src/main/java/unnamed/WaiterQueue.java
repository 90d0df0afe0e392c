/*
 * Declares a waiter queue: enqueueing through an atomic handler, removing a list node, state
 * checks, registration, cancellation and continuation access.
 */
package unnamed;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.internal.LockFreeLinkedListNode;

public interface WaiterQueue {
    Object enqueue(AtomicOpHandler handler);

    Object tryRemove(LockFreeLinkedListNode.c node);

    boolean isEmpty();

    boolean isClosed();

    Continuation getContinuation();

    void register(Registration registration);

    void cancel(Throwable cause);
}
