package unnamed;

import android.os.SystemClock;

import com.vallenix.android.log.logback.ExternalMarker;

import java.util.HashMap;
import java.util.Map;

/** Times the app's start, from the Application's base context to the end of onCreate, and logs it. */
public final class StartupTrace {
    private static long startTime;

    private StartupTrace() {
    }

    public static long getStartTime() {
        return startTime;
    }

    public static void start() {
        startTime = SystemClock.elapsedRealtime();
    }

    public static void end() {
        Map<String, String> fields = new HashMap<>();
        fields.put("duration", String.valueOf(SystemClock.elapsedRealtime() - startTime));
        LogHolder.logger.info(ExternalMarker.create("startup", fields), "application created");
    }
}
