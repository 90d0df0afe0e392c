/*
 * Keeps at most 20 idle PoolItems. acquire reuses a queued item or calls create, and release drops
 * the item once 20 are already queued.
 */
package unnamed;

import java.util.Queue;

public abstract class CachePool {

	public final Queue pool = Utils.createQueue(20);

	public abstract PoolItem create();

	public PoolItem acquire() {
		PoolItem poll = (PoolItem) pool.poll();
		return poll == null ? create() : poll;
	}

	public void release(PoolItem poolItem) {
		if (pool.size() < 20) {
			pool.offer(poolItem);
		}
	}
}
