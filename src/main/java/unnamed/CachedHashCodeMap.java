package unnamed;

// Caches the result of hashCode(); every mutation clears the cached value.
public final class CachedHashCodeMap extends h5 {
	public int hashCache = 0;

	@Override
	public void clear() {
		hashCache = 0;

		super.clear();
	}

	@Override
	public int hashCode() {
		// Zero doubles as "not computed", so a map whose real hash is 0 recomputes it on every
		// call.
		if (hashCache == 0) {
			hashCache = super.hashCode();
		}

		return hashCache;
	}

	@Override
	public void j(kd0 map) {
		hashCache = 0;

		super.j(map);
	}

	@Override
	public Object k(int index) {
		hashCache = 0;

		return super.k(index);
	}

	@Override
	public Object l(int index, Object value) {
		hashCache = 0;

		return super.l(index, value);
	}

	@Override
	public Object put(Object key, Object value) {
		hashCache = 0;

		return super.put(key, value);
	}
}
