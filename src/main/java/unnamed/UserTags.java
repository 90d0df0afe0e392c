package unnamed;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Tags that describe the signed-in user (e.g. uid, "" after logout) and the product, kept for the
 * reports of this process.
 */
public class UserTags {

    private static final UserTags INSTANCE = new UserTags();

    private static final Map<String, String> TAGS = new ConcurrentHashMap<>();

    private volatile String value;

    public static UserTags getInstance() {
        return INSTANCE;
    }

    public static void put(String key, String value) {
        TAGS.put(key, value);
    }

    public void setValue(String value) {
        this.value = value;
    }
}
