package unnamed;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The app's service registry: an implementation registered for an interface (e.g. CrashReporter)
 * is found by it; null while none is registered.
 */
public final class Services {
    private static final Map<Class<?>, Object> services = new ConcurrentHashMap<>();

    private Services() {
    }

    public static <T> void register(Class<T> type, T service) {
        services.put(type, service);
    }

    public static <T> T find(Class<T> type) {
        return type.cast(services.get(type));
    }
}
