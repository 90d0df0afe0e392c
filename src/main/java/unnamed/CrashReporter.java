/*
 * Contract for logging tagged messages, setting custom keys and reporting a thread's crash with
 * attributes.
 */
package unnamed;

import java.util.Map;

public interface CrashReporter {
    void log(String tag, String message);

    void reportCrash(Thread t, Throwable e, Map<String, String> attrs);

    void setCustomKey(String key, String value);
}
