package unnamed;

import com.vallenix.android.log.logback.GlobalMdcAdapter;

/**
 * The device and user values that every remote log record carries (AliyunAppender reads them),
 * kept in one map shared by all threads. An empty value removes the key.
 */
public class DeviceInfo {

    private static final GlobalMdcAdapter VALUES = new GlobalMdcAdapter();

    public static void put(String key, String value) {
        if (value == null || value.isEmpty()) {
            VALUES.remove(key);
        } else {
            VALUES.put(key, value);
        }
    }

    public static String get(String key) {
        return VALUES.get(key);
    }
}
