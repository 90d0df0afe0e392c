package unnamed;

import android.graphics.Bitmap;

import java.io.ByteArrayOutputStream;

/**
 * Shrinks a captured image to a request's limits: its longer side to at most maxSize pixels, then
 * its size until its JPEG (at the full quality it is saved with) is at most maxFileLength bytes. A
 * limit of 0 or less is no limit.
 */
public final class BitmapCompressor {
    private BitmapCompressor() {
    }

    public static Bitmap compress(Bitmap bitmap, long maxFileLength, int maxSize) {
        Bitmap result = bitmap;
        int longer = Math.max(result.getWidth(), result.getHeight());
        if (maxSize > 0 && longer > maxSize) {
            result = scale(result, maxSize / (float) longer);
        }
        if (maxFileLength > 0) {
            long length = jpegLength(result);
            while (length > maxFileLength && result.getWidth() > 1 && result.getHeight() > 1) {
                result = scale(result, Math.min(0.9f, (float) Math.sqrt(maxFileLength / (double) length)));
                length = jpegLength(result);
            }
        }
        return result;
    }

    private static Bitmap scale(Bitmap bitmap, float factor) {
        return Bitmap.createScaledBitmap(bitmap, Math.max(1, Math.round(bitmap.getWidth() * factor)),
                Math.max(1, Math.round(bitmap.getHeight() * factor)), true);
    }

    private static long jpegLength(Bitmap bitmap) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        return out.size();
    }
}
