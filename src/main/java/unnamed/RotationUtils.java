package unnamed;

import android.graphics.Matrix;
import android.graphics.RectF;

/**
 * Device orientation and view rotation arithmetic of the capture and crop pages. An orientation is
 * the device's angle in degrees (OrientationEventListener); a direction is the quarter turn 0..3
 * that keeps a view upright for the user at that orientation (90 degrees gives 3, i.e. 270).
 */
public final class RotationUtils {
    private RotationUtils() {
    }

    /** The orientation rounded to 0, 90, 180 or 270. */
    public static int roundOrientation(int orientation) {
        return ((orientation + 45) / 90 * 90) % 360;
    }

    public static int toDirection(int orientation) {
        return (360 - roundOrientation(((orientation % 360) + 360) % 360)) % 360 / 90;
    }

    public static float toDegrees(int direction) {
        return direction * 90f;
    }

    /** target moved by whole turns to lie within 180 degrees of current, so an animation takes the short way. */
    public static float nearestAngle(float current, float target) {
        float angle = target;
        while (angle - current > 180) {
            angle -= 360;
        }
        while (current - angle > 180) {
            angle += 360;
        }
        return angle;
    }

    /** Turns the shown image by a quarter turn clockwise, and the rect (in the shown image) with it. */
    public static void rotate(RotatedBitmap bitmap, RectF rect) {
        rotateRect(bitmap, rect, 90);
    }

    /**
     * Turns the shown image by degrees (a multiple of 90) and maps rect, given in the shown image's
     * pixels, to the same place in the turned image.
     */
    public static void rotateRect(RotatedBitmap bitmap, RectF rect, int degrees) {
        RectF image = new RectF(0, 0, bitmap.getRotatedWidth(), bitmap.getRotatedHeight());
        Matrix matrix = new Matrix();
        matrix.setRotate(degrees);
        matrix.mapRect(image);
        matrix.postTranslate(-image.left, -image.top);
        matrix.mapRect(rect);
        bitmap.setRotation(((bitmap.getRotation() + degrees) % 360 + 360) % 360);
    }
}
