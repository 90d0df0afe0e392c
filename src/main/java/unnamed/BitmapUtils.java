package unnamed;

import android.graphics.Bitmap;
import android.graphics.Rect;

/** Crops a region of a rotated bitmap. */
public final class BitmapUtils {
    private BitmapUtils() {
    }

    /**
     * The region rect of the bitmap as shown (turned by its rotation), scaled to width x height;
     * null when the region lies outside the image or the bitmap cannot be made.
     */
    public static Bitmap crop(RotatedBitmap bitmap, Rect rect, int width, int height) {
        Bitmap source = bitmap.getBitmap();
        if (source == null || width <= 0 || height <= 0) {
            return null;
        }
        try {
            Bitmap shown = bitmap.getRotation() == 0 ? source : Bitmap.createBitmap(source, 0, 0,
                    source.getWidth(), source.getHeight(), bitmap.createRotationMatrix(), true);
            Rect region = new Rect(rect);
            if (!region.intersect(0, 0, shown.getWidth(), shown.getHeight())) {
                return null;
            }
            Bitmap cropped = Bitmap.createBitmap(shown, region.left, region.top, region.width(), region.height());
            if (cropped.getWidth() != width || cropped.getHeight() != height) {
                cropped = Bitmap.createScaledBitmap(cropped, width, height, true);
            }
            return cropped;
        } catch (RuntimeException | OutOfMemoryError e) {
            return null;
        }
    }
}
