package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

/** Local-broadcast actions and the listener each one goes to. */
public class EventRegistry {
    public final Map<String, EventListener> listeners = new LinkedHashMap<>();

    public EventRegistry register(String action, EventListener listener) {
        listeners.put(action, listener);
        return this;
    }

    /** A BroadcastHandler under the registry's name. */
    public interface EventListener extends BroadcastHandler {
    }
}
