/*
 * Lazily creates one shared instance with double-checked locking; cachedValue and config are
 * static, so every instance reads the same values.
 */
package unnamed;

public class CachedValueHolder {
    public static CachedValueHolder instance;
    public static String cachedValue;
    public static AppConfig config;

    public static CachedValueHolder getInstance() {
        if (instance == null) {
            synchronized (CachedValueHolder.class) {
                if (instance == null) {
                    instance = new CachedValueHolder();
                }
            }
        }
        return instance;
    }

    public String getCachedValue() {
        return cachedValue;
    }
}
