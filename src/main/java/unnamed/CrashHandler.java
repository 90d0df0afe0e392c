package unnamed;

import com.blankj.utilcode.util.Utils;
import com.vallenix.android.business.upgrade.hotfix.FBTinkerManager;
import com.vallenix.android.log.logback.ExternalMarker;

/**
 * The app's uncaught-exception handler: logs the crash, rolls back a hot-fix patch that is running
 * (a crash counts against it), then hands the crash to the handler that was the default when this one
 * was made (the crash reporter's, or the system's).
 */
public final class CrashHandler implements Thread.UncaughtExceptionHandler {
    private final Thread.UncaughtExceptionHandler previous = Thread.getDefaultUncaughtExceptionHandler();

    @Override
    public void uncaughtException(Thread t, Throwable e) {
        try {
            LogHolder.logger.error(ExternalMarker.create("crash", "thread", t.getName()), "uncaught exception", e);
            FBTinkerManager.getInstance().onPatchRollback(Utils.getApp(), true);
        } finally {
            if (previous != null) {
                previous.uncaughtException(t, e);
            }
        }
    }
}
