/*
 * Shared, single-instance cache of CacheEntry values keyed by string, held in an LruCache2 created
 * with 20. A null key is ignored on put and returns null on get.
 */
package unnamed;

public class StringKeyCache {

	public static final StringKeyCache instance = new StringKeyCache();
	public final LruCache2 cache = new LruCache2(20);

	public static StringKeyCache getInstance() {
		return instance;
	}

	public CacheEntry get(String str) {
		if (str == null) {
			return null;
		}
		return (CacheEntry) cache.get(str);
	}

	public void put(String str, CacheEntry entry) {
		if (str == null) {
			return;
		}
		cache.put(str, entry);
	}
}
