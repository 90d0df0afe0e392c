package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

/** An analytics event with its values, handed to every registered AnalyticsTracker when logged. */
public final class EventLogger {
    public final Map<String, Object> values = new LinkedHashMap<>();

    /** A new, empty event. */
    public static EventLogger getInstance() {
        return new EventLogger();
    }

    /** Logs the event named by the key, with that one value. */
    public static void record(String key, Object value) {
        getInstance().put(key, value).log(key);
    }

    public EventLogger putString(String key, String value) {
        return put(key, value);
    }

    public EventLogger putNumber(String key, Number value) {
        return put(key, value);
    }

    private EventLogger put(String key, Object value) {
        values.put(key, value);
        return this;
    }

    public void log(String eventName) {
        for (AnalyticsTracker tracker : AnalyticsTracker.getInstance().trackers) {
            tracker.trackEvent(eventName, values);
        }
    }
}
