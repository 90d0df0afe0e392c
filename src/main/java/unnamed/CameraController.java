/*
 * Drives the capture page's CameraX camera. bind gets the camera provider asynchronously and, on
 * the main executor, binds preview and maximum-quality still capture to the activity. It then
 * wires the capture and flash buttons. A capture is turned upright by its rotation degrees before
 * the callback gets the bitmap. Any failure while getting or binding the camera switches the page
 * to its failed state. cameraProvider, camera and torchOn carry state between bind, unbind and the
 * button listeners.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.camera.core.Camera;
import androidx.camera.core.CameraSelector;
import androidx.camera.core.ImageCapture;
import androidx.camera.core.ImageCaptureException;
import androidx.camera.core.ImageProxy;
import androidx.camera.core.Preview;
import androidx.camera.lifecycle.ProcessCameraProvider;
import androidx.camera.view.PreviewView;
import androidx.core.content.ContextCompat;
import androidx.core.util.Consumer;
import androidx.fragment.app.FragmentActivity;

import com.blankj.utilcode.util.ToastUtils;
import com.google.common.util.concurrent.ListenableFuture;
import com.vallenix.android.log.logback.ExternalMarker;

/**
 * The capture page's camera (CameraX): the back camera's preview and still capture, bound to the
 * page's lifecycle, with the flash button as a torch switch. When the camera cannot be bound the
 * page shows its camera-failed state: a toast, the capture button disabled and dimmed, no flash.
 */
public class CameraController {
    private final FragmentActivity activity;
    /**
     * Set once binding succeeds; unbind uses it to release the use cases.
     */
    private ProcessCameraProvider cameraProvider;
    /**
     * Null before a successful bind and after unbind.
     */
    private Camera camera;
    /**
     * Not reset by unbind, so a later bind turns the torch back on as the user left it.
     */
    private boolean torchOn;

    public CameraController(FragmentActivity activity) {
        this.activity = activity;
    }

    /**
     * Returns at once, because binding happens later on the main thread. Exceptions thrown
     * synchronously by getInstance and exceptions from the future or from binding both go to
     * onCameraFailed.
     */
    public void bind(PreviewView previewView, ImageView flash, ImageView capture, Consumer<Bitmap> callback) {
        try {
            ListenableFuture<ProcessCameraProvider> future = ProcessCameraProvider.getInstance(activity);
            future.addListener(() -> {
                try {
                    bindUseCases(future.get(), previewView, flash, capture, callback);
                } catch (Exception e) {
                    onCameraFailed(flash, capture, e);
                }
            }, ContextCompat.getMainExecutor(activity));
        } catch (RuntimeException e) {
            onCameraFailed(flash, capture, e);
        }
    }

    /**
     * A null provider means no bind ever completed, so there is nothing to release.
     */
    public void unbind(PreviewView previewView) {
        if (cameraProvider != null) {
            cameraProvider.unbindAll();
        }
        camera = null;
    }

    private void bindUseCases(ProcessCameraProvider provider, PreviewView previewView, ImageView flash,
                              ImageView capture, Consumer<Bitmap> callback) {
        cameraProvider = provider;
        Preview preview = new Preview.Builder().build();
        ImageCapture imageCapture = new ImageCapture.Builder()
                .setCaptureMode(ImageCapture.CAPTURE_MODE_MAXIMIZE_QUALITY).build();
        // Clears earlier bindings so a repeated bind does not pile up use cases on the lifecycle.
        provider.unbindAll();
        camera = provider.bindToLifecycle(activity, CameraSelector.DEFAULT_BACK_CAMERA, preview, imageCapture);
        preview.setSurfaceProvider(previewView.getSurfaceProvider());
        // Restores the button from a previous failed state, which disabled it and set its alpha to
        // 0.5.
        capture.setEnabled(true);
        capture.setAlpha(1f);
        capture.setOnClickListener(v -> takePicture(imageCapture, capture, callback));
        flash.setVisibility(camera.getCameraInfo().hasFlashUnit() ? View.VISIBLE : View.GONE);
        // A newly bound camera starts with the torch off, so a saved on state has to be applied
        // again.
        if (torchOn && camera.getCameraInfo().hasFlashUnit()) {
            camera.getCameraControl().enableTorch(true);
        }
        flash.setImageResource(torchOn ? DrawableResourceIds3.ocr_flash_open : DrawableResourceIds3.ocr_flash_close);
        flash.setOnClickListener(v -> {
            torchOn = !torchOn;
            camera.getCameraControl().enableTorch(torchOn);
            flash.setImageResource(torchOn ? DrawableResourceIds3.ocr_flash_open : DrawableResourceIds3.ocr_flash_close);
        });
    }

    private void takePicture(ImageCapture imageCapture, ImageView capture, Consumer<Bitmap> callback) {
        // Blocks a second capture while one is in flight; both callbacks enable the button again.
        capture.setEnabled(false);
        imageCapture.takePicture(ContextCompat.getMainExecutor(activity), new ImageCapture.OnImageCapturedCallback() {
            @Override
            public void onCaptureSuccess(@NonNull ImageProxy image) {
                // The bitmap and rotation are read before close, since the ImageProxy's buffers
                // are unusable afterwards.
                Bitmap bitmap = image.toBitmap();
                int degrees = image.getImageInfo().getRotationDegrees();
                image.close();
                if (degrees != 0) {
                    Matrix matrix = new Matrix();
                    matrix.postRotate(degrees);
                    // For example, 90 degrees turns a 4000x3000 bitmap into a 3000x4000 one.
                    bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
                }
                capture.setEnabled(true);
                callback.accept(bitmap);
            }

            @Override
            public void onError(@NonNull ImageCaptureException exception) {
                capture.setEnabled(true);
                ToastUtils.showShort("拍照失败");
                LogHolder.logger.error(ExternalMarker.create("ocr"), "take picture failed", exception);
            }
        });
    }

    /**
     * May run on the caller's thread when getInstance throws inside bind, not only on the main
     * executor.
     */
    private void onCameraFailed(ImageView flash, ImageView capture, Exception e) {
        LogHolder.logger.error(ExternalMarker.create("ocr"), "camera bind failed", e);
        ToastUtils.showShort("相机启动失败");
        capture.setEnabled(false);
        capture.setAlpha(.5f);
        flash.setVisibility(View.GONE);
    }
}
