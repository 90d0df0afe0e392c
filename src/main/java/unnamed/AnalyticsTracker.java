/*
 * Page and event calls fan out from the single Dispatcher to each tracker added through register,
 * in the order they were added; with no tracker registered every call does nothing.
 */
package unnamed;

import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/** An analytics back end; getInstance() hands page and event calls to every registered one. */
public interface AnalyticsTracker {
    void trackPageStart(String pageName, Object data);

    void trackPageEnd(String pageName, Object data);

    void trackEvent(String eventName, Map<String, Object> eventKv);

    static void register(AnalyticsTracker tracker) {
        Dispatcher.INSTANCE.trackers.add(tracker);
    }

    static Dispatcher getInstance() {
        return Dispatcher.INSTANCE;
    }

    final class Dispatcher {
        static final Dispatcher INSTANCE = new Dispatcher();
        /**
         * A copy-on-write list lets register add a tracker while a dispatch loop runs; that loop
         * keeps walking the list as it was, so the newcomer gets only later calls.
         */
        final List<AnalyticsTracker> trackers = new CopyOnWriteArrayList<>();

        public void pageStart(String pageName, Object page) {
            for (AnalyticsTracker tracker : trackers) {
                tracker.trackPageStart(pageName, page);
            }
        }

        public void pageEnd(String pageName, Object page) {
            for (AnalyticsTracker tracker : trackers) {
                tracker.trackPageEnd(pageName, page);
            }
        }

        public void event(String eventName, Map<String, Object> eventKv) {
            for (AnalyticsTracker tracker : trackers) {
                tracker.trackEvent(eventName, eventKv);
            }
        }

        /**
         * Only starts the page, and unregister only ends it; neither adds nor removes a tracker.
         */
        public void register(String pageName, Object page) {
            pageStart(pageName, page);
        }

        public void unregister(String pageName, Object page) {
            pageEnd(pageName, page);
        }
    }
}
