package unnamed;

import android.content.Intent;

/** Puts the capture handler (see CaptureResultStore) into the capture page's Intent. */
public final class CaptureIntentHelper {
    public static final String KEY_HANDLER = CaptureResultStore.Handler.class.getName();

    private CaptureIntentHelper() {
    }

    public static void putCaptureHandler(Intent intent, CaptureResultStore.Handler handler) {
        intent.putExtra(KEY_HANDLER, handler);
    }

    /** A route without its own handler: the whole image is kept as the last capture. */
    public static void putDefaults(Intent intent) {
        putCaptureHandler(intent, new CaptureResultStore.KeepHandler());
    }
}
