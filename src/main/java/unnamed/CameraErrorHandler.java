package unnamed;

import android.app.Activity;

import com.vallenix.android.log.logback.ExternalMarker;

/** Reports a camera that failed to open (busy, disabled by policy, or broken) with the page it failed on. */
public final class CameraErrorHandler {
    private CameraErrorHandler() {
    }

    public static void handle(Activity activity, Exception e) {
        LogHolder.logger.error(ExternalMarker.create("ocr", "page", activity.getClass().getSimpleName()),
                "camera open failed", e);
    }
}
