/*
 * Writes push-channel events to LogHolder.logger, each under an ExternalMarker with topic "push".
 * Most entries start from the map that fields builds and add their own keys before logging at
 * info, error or debug level. message gathers the fields of a notification, so the arrived and
 * clicked entries carry the same keys. Numbers go in as decimal strings.
 */
package unnamed;

import com.vallenix.android.log.logback.ExternalMarker;

import java.util.HashMap;
import java.util.Map;

/** Log lines of the push channels (topic "push"), each with its platform code. */
public final class PushLog {
    private PushLog() {
    }

    /**
     * Each call returns a new map, so callers can add keys without touching another entry; plat 3,
     * for example, is stored as "3".
     */
    private static Map<String, String> fields(int plat) {
        Map<String, String> map = new HashMap<>();
        map.put("plat", String.valueOf(plat));
        return map;
    }

    /**
     * channel and type are turned into decimal strings, while messageId, title, content and url go
     * into the map as they are passed.
     */
    private static Map<String, String> message(int plat, int channel, String messageId, int type, String title,
            String content, String url) {
        Map<String, String> map = fields(plat);
        map.put("channel", String.valueOf(channel));
        map.put("message_id", messageId);
        map.put("type", String.valueOf(type));
        map.put("title", title);
        map.put("content", content);
        map.put("url", url);
        return map;
    }

    public static void logRegId(int plat, String token) {
        Map<String, String> map = fields(plat);
        map.put("token", token);
        LogHolder.logger.info(ExternalMarker.create("push", map), "registered");
    }

    public static void logMessage(int plat, int channel, String messageId, int type, String title, String content,
            String url) {
        LogHolder.logger.info(ExternalMarker.create("push", message(plat, channel, messageId, type, title, content, url)),
                "message arrived");
    }

    public static void logClicked(int plat, int channel, String messageId, int type, String title, String content,
            String url) {
        LogHolder.logger.info(ExternalMarker.create("push", message(plat, channel, messageId, type, title, content, url)),
                "message clicked");
    }

    /**
     * The code is kept as a field and the reason goes into the message text, so "timeout" gives
     * "command failed: timeout".
     */
    public static void logCommandError(int plat, long code, String reason) {
        Map<String, String> map = fields(plat);
        map.put("code", String.valueOf(code));
        LogHolder.logger.error(ExternalMarker.create("push", map), "command failed: " + reason);
    }

    public static void error(int plat, String msg) {
        LogHolder.logger.error(ExternalMarker.create("push", fields(plat)), msg);
    }

    /**
     * PushBootstrap calls this with code 0 and the channel from PushConfigHolder.
     */
    public static void debug(int plat, long code, String msg) {
        Map<String, String> map = fields(plat);
        map.put("code", String.valueOf(code));
        LogHolder.logger.debug(ExternalMarker.create("push", map), msg);
    }

    /**
     * This entry has no plat field: push_id and url are passed to the marker as key/value pairs.
     */
    public static void logPush(String pushId, String url) {
        LogHolder.logger.info(ExternalMarker.create("push", "push_id", pushId, "url", url), "push opened");
    }
}
