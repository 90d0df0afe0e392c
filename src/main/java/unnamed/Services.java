package unnamed;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** The app's services by interface: AppModules registers them at start, callers look them up. */
public final class Services {
    private static final Map<Class<?>, Object> services = new ConcurrentHashMap<>();

    private Services() {
    }

    public static <T> void register(Class<T> type, T service) {
        services.put(type, service);
    }

    /** The service registered for type, or null when none is. */
    public static <T> T find(Class<T> type) {
        return type.cast(services.get(type));
    }
}
