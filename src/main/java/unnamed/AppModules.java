package unnamed;

import android.app.Application;

import com.vallenix.android.bugly.free.BuglyFree;

/** Registers the app's service modules (Services) at start. */
public final class AppModules {
    private AppModules() {
    }

    public static void init(Application application) {
        Services.register(CrashReporter.class, new BuglyFree());
    }
}
