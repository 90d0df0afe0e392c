package unnamed;

import com.vallenix.android.log.logback.ExternalMarker;

/**
 * The app's uncaught-exception handler: logs the crash, then hands it to the handler that was the
 * default when this one was made (the crash reporter's, or the system's).
 */
public final class CrashHandler implements Thread.UncaughtExceptionHandler {
    private final Thread.UncaughtExceptionHandler previous = Thread.getDefaultUncaughtExceptionHandler();

    @Override
    public void uncaughtException(Thread t, Throwable e) {
        LogHolder.logger.error(ExternalMarker.create("crash", "thread", t.getName()), "uncaught exception", e);
        if (previous != null) {
            previous.uncaughtException(t, e);
        }
    }
}
