package unnamed;

import java.util.Map;

/**
 * A map of context values that log records carry (the calls of slf4j's MDCAdapter that the app
 * uses).
 */
public interface MdcContext {

    void put(String key, String val);

    String get(String key);

    void remove(String key);

    Map<String, String> getCopyOfContextMap();
}
