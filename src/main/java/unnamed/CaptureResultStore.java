package unnamed;

import android.content.Intent;
import android.graphics.Bitmap;

import java.io.Serializable;

/**
 * After a capture, hands the whole (uncropped) image to the capture handler that the route put into
 * the capture page's Intent (CaptureIntentHelper).
 */
public final class CaptureResultStore {
    /** What a route does with the whole captured image; it travels in the Intent. */
    public interface Handler extends Serializable {
        void onCaptured(Bitmap fullImage);
    }

    /** The handler that keeps the whole image as the last capture. */
    public static class KeepHandler implements Handler {
        @Override
        public void onCaptured(Bitmap fullImage) {
            lastFullImage = fullImage;
        }
    }

    /** The whole image of the last capture whose handler keeps it. */
    public static Bitmap lastFullImage;

    private CaptureResultStore() {
    }

    public static void store(Bitmap fullImage, Intent intent) {
        Object handler = intent.getSerializableExtra(CaptureIntentHelper.KEY_HANDLER);
        if (handler instanceof Handler) {
            ((Handler) handler).onCaptured(fullImage);
        }
    }
}
