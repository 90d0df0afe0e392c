package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

/** The local-broadcast actions a fragment or dialog listens to, each with its handler. */
public class BroadcastConfig {
    public final Map<String, BroadcastHandler> handlers = new LinkedHashMap<>();

    public BroadcastConfig register(String action, BroadcastHandler handler) {
        handlers.put(action, handler);
        return this;
    }

    public interface Provider {
        BroadcastConfig getBroadcastConfig();
    }
}
