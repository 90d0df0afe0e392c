package unnamed;

import android.graphics.Matrix;
import android.graphics.Point;
import android.hardware.Camera;
import android.view.Display;
import android.view.Surface;

import java.util.List;

/** Choices for the old camera API (android.hardware.Camera) of the OCR capture page. */
@SuppressWarnings("deprecation")
public final class CameraUtils {
    private CameraUtils() {
    }

    /** The first back camera, else camera 0. */
    public static int getDefaultCameraId() {
        Camera.CameraInfo info = new Camera.CameraInfo();
        for (int id = 0; id < Camera.getNumberOfCameras(); id++) {
            Camera.getCameraInfo(id, info);
            if (info.facing == Camera.CameraInfo.CAMERA_FACING_BACK) {
                return id;
            }
        }
        return 0;
    }

    /** The narrowest supported fps range (fps x 1000) holding min..max fps, else the fastest one. */
    public static int[] chooseFpsRange(Camera.Parameters params, int minFps, int maxFps) {
        int[] best = null;
        for (int[] range : params.getSupportedPreviewFpsRange()) {
            int low = range[Camera.Parameters.PREVIEW_FPS_MIN_INDEX];
            int high = range[Camera.Parameters.PREVIEW_FPS_MAX_INDEX];
            if (low <= minFps * 1000 && high >= maxFps * 1000
                    && (best == null || high - low < best[1] - best[0])) {
                best = new int[]{low, high};
            }
        }
        if (best == null) {
            for (int[] range : params.getSupportedPreviewFpsRange()) {
                if (best == null || range[Camera.Parameters.PREVIEW_FPS_MAX_INDEX] > best[1]) {
                    best = new int[]{range[Camera.Parameters.PREVIEW_FPS_MIN_INDEX], range[Camera.Parameters.PREVIEW_FPS_MAX_INDEX]};
                }
            }
        }
        return best;
    }

    /** Degrees to turn the preview by so that it is upright on the display. */
    public static int getDisplayOrientation(Display display, int cameraId) {
        Camera.CameraInfo info = new Camera.CameraInfo();
        Camera.getCameraInfo(cameraId, info);
        int rotation = display == null ? Surface.ROTATION_0 : display.getRotation();
        int degrees = rotation * 90;
        if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
            return (360 - (info.orientation + degrees) % 360) % 360;
        }
        return (info.orientation - degrees + 360) % 360;
    }

    /**
     * The supported preview size whose shape is nearest the panel's (the panel turned when the
     * preview is), the larger one on a tie.
     */
    public static Point findBestPreviewSize(Camera.Parameters params, boolean rotated, Point panel) {
        float panelRatio = rotated ? panel.y / (float) panel.x : panel.x / (float) panel.y;
        List<Camera.Size> sizes = params.getSupportedPreviewSizes();
        Camera.Size best = null;
        for (Camera.Size size : sizes) {
            float diff = Math.abs(size.width / (float) size.height - panelRatio);
            float bestDiff = best == null ? Float.MAX_VALUE : Math.abs(best.width / (float) best.height - panelRatio);
            if (best == null || diff < bestDiff - 0.01f
                    || (Math.abs(diff - bestDiff) <= 0.01f && size.width * size.height > best.width * best.height)) {
                best = size;
            }
        }
        return best == null ? new Point(panel) : new Point(best.width, best.height);
    }

    /**
     * Scale for the preview surface (sized to the panel, scaled about its centre) so that the
     * preview fills the panel at its own shape; the overflow is cut off.
     */
    public static Matrix getPreviewTransform(Point panel, Point preview, boolean rotated) {
        float previewWidth = rotated ? preview.y : preview.x;
        float previewHeight = rotated ? preview.x : preview.y;
        float scale = Math.max(panel.x / previewWidth, panel.y / previewHeight);
        float scaleX = previewWidth * scale / panel.x;
        float scaleY = previewHeight * scale / panel.y;
        Matrix matrix = new Matrix();
        matrix.setScale(scaleX, scaleY);
        return matrix;
    }
}
