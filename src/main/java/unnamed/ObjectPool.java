/*
 * Bounded, lock-guarded queue of reusable objects: recycle adds at the head, while take and
 * eviction both remove from the tail, so objects come back oldest first. Once maxSize objects are
 * held, each recycle drops the oldest one and hands it to the optional evict listener after the
 * lock is released.
 */
package unnamed;

import java.util.ArrayDeque;

public abstract class ObjectPool {
    public final Object lock = new Object();
    public final int maxSize;
    public final ArrayDeque pool;
    public final OnEvictListener evictListener;

    public ObjectPool(int maxSize, OnEvictListener evictListener) {
        this.maxSize = maxSize;
        // maxSize only sets the deque's starting capacity here; the deque itself can grow, and the
        // bound is kept by the size check in recycle.
        pool = new ArrayDeque(maxSize);
        this.evictListener = evictListener;
    }

    /**
     * ArrayDeque.removeLast throws NoSuchElementException when nothing is pooled; a result from
     * isEmpty can be stale by the time take runs, since the lock is released between the two
     * calls.
     */
    public Object take() {
        synchronized (lock) {
            return pool.removeLast();
        }
    }

    public void recycle(Object obj) {
        Object evicted;
        synchronized (lock) {
            evicted = null;
            // Example with maxSize 2: recycling A and then B leaves [B, A]; recycling C evicts A
            // and leaves [C, B]. With maxSize 0 the first recycle calls take on an empty deque,
            // which throws. The nested take works because synchronized locks are reentrant.
            if (pool.size() >= maxSize) {
                evicted = take();
            }
            // ArrayDeque rejects null elements, so recycling null throws NullPointerException.
            pool.addFirst(obj);
        }
        // The listener runs outside the lock, so its work does not hold up take or recycle on
        // other threads.
        if (evictListener != null && evicted != null) {
            evictListener.onEvict(evicted);
        }
    }

    public boolean isEmpty() {
        synchronized (lock) {
            return pool.isEmpty();
        }
    }
}
