/*
 * Captures a photo with the legacy Camera API on a SurfaceView, lets the user rotate it and adjust
 * a crop rectangle, and hands the cropped JPEG bytes to a subclass through onCropResult. onCreate
 * registers the surface callback and asks for camera permission; the camera opens only once both
 * permissionGranted and surfaceReady are set, so whichever of the two arrives last triggers it.
 * surfaceChanged sizes the preview and picture and scales the view to match. capture decodes the
 * picture into capturedBitmap and swaps the capture container for the crop container, where
 * rotate, reCapture and crop rebuild, discard or export the crop state. The previewing and
 * cropping flags stop repeated preview starts and overlapping crops.
 */
package com.vallenix.android.module.ocr.base;

import android.Manifest;
import android.app.ActivityManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapRegionDecoder;
import android.graphics.Matrix;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.RectF;
import android.hardware.Camera;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.vallenix.android.app.ui.dialog.ConfirmDialog;
import com.vallenix.android.base.activity.BaseActivity;
import com.vallenix.android.log.logback.ExternalMarker;
import com.vallenix.android.module.ocr.base.ui.crop.CropImageView;
import com.vallenix.android.module.ocr.base.ui.crop.GridSurfaceView;
import com.vallenix.android.module.ocr.base.ui.crop.HighlightView;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.util.List;

import unnamed.CameraErrorHandler;
import unnamed.CameraUtils;
import unnamed.DrawableResourceIds3;
import unnamed.LayoutIds;
import unnamed.LogHolder;
import unnamed.PermissionState;
import unnamed.PermissionRequester;
import unnamed.RotatedBitmap;

/**
 * OCR activity base class.
 */
public abstract class AbsOcrActivity extends BaseActivity {

    /**
     * Injected by ButterKnife; initSurfaceView dereferences surfaceView and cropImageView, so
     * binding must be done before onCreate reaches that call.
     */
    @BindView(2131362699) protected GridSurfaceView surfaceView;
    @BindView(2131362047) protected CropImageView cropImageView;
    @BindView(2131361973) protected ViewGroup captureContainer;
    @BindView(2131362045) protected ViewGroup cropContainer;
    @BindView(2131361974) protected TextView captureTipsView;
    @BindView(2131362046) protected TextView cropTipsView;
    @BindView(2131361971) protected ImageView btnCapture;
    @BindView(2131361968) protected ImageView btnCancel;
    @BindView(2131362497) protected ImageView btnRecapture;
    @BindView(2131362522) protected ImageView btnRotate;
    @BindView(2131362043) protected ImageView btnCrop;
    @BindView(2131362175) protected ImageView btnFlash;

    /**
     * Set by applyHighlight only when the crop view holds exactly one highlight; crop returns
     * early while it is null.
     */
    public HighlightView highlightView;

    public SurfaceHolder surfaceHolder;
    /**
     * Chosen by CameraUtils.getDefaultCameraId when opening, and reused in surfaceChanged to
     * compute the display orientation.
     */
    public int cameraId;
    /**
     * Null while closed: openCamera opens only when it is null and releaseCamera sets it back to
     * null, so one instance is held at a time.
     */
    public Camera camera;

    /**
     * Recomputed in surfaceChanged from the display and cameraId; onPictureTaken rotates the
     * decoded JPEG by this same angle so the bitmap matches the preview.
     */
    public int captureRotation = 90;
    /**
     * Passed to HighlightView.getScaledCropRect when cropping.
     */
    public int cropMode = 1;

    /**
     * capturedBitmap holds the photo already turned by captureRotation; rotatedImage wraps it with
     * the user's extra rotation; croppedBitmap is the export result.
     */
    public Bitmap capturedBitmap;
    public Bitmap croppedBitmap;
    public RotatedBitmap rotatedImage;

    /**
     * Grows by 90 on each rotate tap and is reset to 0 only by reCapture; it is not wrapped, so
     * four taps give 360.
     */
    public int rotationDegrees = 0;
    public boolean flashOn;
    public boolean permissionGranted;
    /**
     * Set and cleared by the surface callback; together with permissionGranted it gates
     * startCameraIfReady.
     */
    public boolean surfaceReady;
    /**
     * Used to queue crop-view work so it runs after the current call returns, in the order posted.
     */
    public final Handler handler = new Handler();


    /**
     * Called from onCreate and again from the dialog's confirm button; the answer goes to
     * onCameraPermissionResult.
     */
    public void requestCameraPermission() {
        PermissionRequester.with(this)
                .permission(Manifest.permission.CAMERA)
                .request(granted -> onCameraPermissionResult(granted));
    }

    @Override
    public int getContentLayoutId() {
        return LayoutIds.ocr_activity;
    }

    /**
     * Hook run at the end of initSurfaceView, after the surface callback is registered; empty by
     * default.
     */
    public void onSurfaceSetup() {
    }

    /**
     * The activity is finished whether or not release throws; the camera field itself is not
     * cleared here.
     */
    public void handleCameraError(String where, Exception e) {
        LogHolder.logger.error(ExternalMarker.create("ocr"), where, e);
        ToastUtils.showShort("相机异常，请重试");
        try {
            if (camera != null) {
                camera.release();
            }
        } catch (Exception e2) {
            LogHolder.logger.error(ExternalMarker.create("ocr"), "exitByCameraException try release camera", e2);
        } finally {
            finish();
        }
    }

    /**
     * Reached from both the permission result and surfaceCreated, and does nothing until the
     * second of them has happened. If openCamera fails it finishes the activity but leaves camera
     * null, so setPreviewDisplay throws a NullPointerException, which the RuntimeException clause
     * catches and logs.
     */
    public void startCameraIfReady() {
        if (permissionGranted && surfaceReady) {
            try {
                openCamera();
                camera.setPreviewDisplay(surfaceHolder);
                startPreview();
            } catch (IOException | RuntimeException e) {
                LogHolder.logger.error(ExternalMarker.create("ocr",
                        "exception", Log.getStackTraceString(e)),
                        "start preview failed");
                e.printStackTrace();
            }
        }
    }

    /**
     * Granted: record it and try to start. Permanently denied: toast and finish. Otherwise a
     * dialog is shown whose confirm asks again and whose cancel finishes.
     */
    public final void onCameraPermissionResult(boolean granted) {
        if (granted) {
            permissionGranted = true;
            startCameraIfReady();
            return;
        }
        if (PermissionState.getInstance().isPermanentlyDenied()) {
            ToastUtils.showShort("此功能需要允许拍照权限");
            finish();
            return;
        }
        new ConfirmDialog.Builder(this)
                .setDialogManager(getDialogManager())
                .setMessage("此功能需要允许拍照权限")
                .setConfirmText("申请权限")
                .setCancelText("退出")
                .setListener(new PermissionDialogListener(this))
                .build()
                .show();
    }

    /**
     * Zooms to fit only while the view is still at scale exactly 1, so a zoom the user already
     * applied is kept.
     */
    public final void fitCropViewIfDefaultScale() {
        if (cropImageView.getScale() == 1F) {
            cropImageView.zoomToFit();
        }
    }

    /**
     * Clears the crop view and recycles the cropped and rotated bitmaps; the fields are left
     * non-null, pointing at recycled bitmaps until replaced.
     */
    public final void releaseCropResources() {
        cropImageView.clear();
        if (croppedBitmap != null) {
            croppedBitmap.recycle();
        }
        if (rotatedImage != null) {
            rotatedImage.recycle();
        }
        System.gc();
    }

    /**
     * Sets continuous-picture focus and a preview fps range picked by CameraUtils from the 30..30
     * request, where fps[0] is the minimum and fps[1] the maximum; if setParameters fails,
     * handleCameraError ends the activity.
     */
    public void configureCameraParameters() {
        if (camera == null) {
            LogHolder.logger.error(ExternalMarker.create("ocr"), "camera is null when init camera parameters");
            return;
        }
        Camera.Parameters params = camera.getParameters();
        params.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);
        int[] fps = CameraUtils.chooseFpsRange(params, 30, 30);
        params.setPreviewFpsRange(fps[0], fps[1]);
        LogHolder.logger.info(ExternalMarker.create("ocr"), "[" + fps[0] + "," + fps[1] + "]");

        try {
            camera.setParameters(params);
        } catch (Exception e) {
            handleCameraError("setParameters", e);
        }
    }

    /**
     * Does nothing when a camera is already held. Camera.open throws a RuntimeException when the
     * camera is busy or unavailable; that is logged, passed to CameraErrorHandler, toasted, and
     * the activity finishes.
     */
    public void openCamera() {
        try {
            if (camera == null) {
                cameraId = CameraUtils.getDefaultCameraId();
                camera = Camera.open(cameraId);
                configureCameraParameters();
            }
        } catch (RuntimeException e) {
            LogHolder.logger.error(ExternalMarker.create("ocr",
                    "exception", Log.getStackTraceString(e)),
                    "init camera failed");
            CameraErrorHandler.handle(asBaseActivity(), e);
            ToastUtils.showShort("相机初始化失败，请检查相机是否正常。");
            finish();
        }
    }

    /**
     * Preview is stopped before release; camera is set to null even if release threw, by which
     * time handleCameraError has already called finish.
     */
    public void releaseCamera() {
        if (camera != null) {
            stopPreview();
            try {
                camera.release();
            } catch (Exception e) {
                handleCameraError("release", e);
            }
            camera = null;
        }
    }

    /**
     * The previewing flag blocks a second start; it is set true even if startPreview threw, since
     * that path finishes the activity.
     */
    public void startPreview() {
        if (!previewing) {
            try {
                camera.startPreview();
            } catch (Exception e) {
                handleCameraError("startPreview", e);
            }
            previewing = true;
        } else {
            LogHolder.logger.error(ExternalMarker.create("ocr"), "start preview but previewing");
        }
    }

    /**
     * Skips everything without a camera; otherwise previewing is cleared even when stopPreview
     * threw.
     */
    public void stopPreview() {
        if (camera != null) {
            try {
                camera.stopPreview();
            } catch (Exception e) {
                handleCameraError("stopPreview", e);
            }
            previewing = false;
        }
    }

    /**
     * Only torch mode counts as flash support, and a null mode list means none; requires camera to
     * be non-null, which switchFlash checks first.
     */
    public final boolean isFlashSupported() {
        List<String> modes = camera.getParameters().getSupportedFlashModes();
        if (modes == null) {
            return false;
        }
        for (String mode : modes) {
            if (Camera.Parameters.FLASH_MODE_TORCH.equals(mode)) {
                return true;
            }
        }
        return false;
    }

    /**
     * BitmapRegionDecoder needs an encoded stream, so the rotated bitmap is re-encoded as JPEG at
     * quality 100 and the rect, in rotated-image coordinates, is decoded from it. Returns null if
     * the source bitmap is missing or recycled, or on IOException, OutOfMemoryError or
     * IllegalArgumentException (for example a rect outside the image).
     */
    public final Bitmap decodeRegion(Rect rect, int targetWidth, int targetHeight) {
        Bitmap cropped = null;
        try {
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            if (rotatedImage.getBitmap() == null || rotatedImage.getBitmap().isRecycled()) {
                return null;
            }
            Bitmap source = rotatedImage.getBitmap();
            // With rotation 0 the source is used directly; otherwise a rotated copy is built from
            // createRotationMatrix.
            Bitmap rotatedBitmap = rotatedImage.getRotation() != 0
                    ? Bitmap.createBitmap(source, 0, 0, source.getWidth(), source.getHeight(),
                    rotatedImage.createRotationMatrix(), true)
                    : source;
            rotatedBitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
            BitmapRegionDecoder decoder = BitmapRegionDecoder.newInstance(
                    new ByteArrayInputStream(baos.toByteArray()), false);
            BitmapFactory.Options options = new BitmapFactory.Options();
            try {
                cropped = decoder.decodeRegion(rect, options);
                // Scales down per axis only when the rect exceeds a target: rect 2000×1000 with
                // target 1000×500 gives 0.5 on each axis. crop passes the rect's own size, so it
                // gets no scaling.
                if (cropped != null && (rect.width() > targetWidth || rect.height() > targetHeight)) {
                    Matrix matrix = new Matrix();
                    matrix.postScale(targetWidth / (float) rect.width(), targetHeight / (float) rect.height());
                    cropped = Bitmap.createBitmap(cropped, 0, 0, cropped.getWidth(), cropped.getHeight(), matrix, true);
                }
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            }
        } catch (IOException | OutOfMemoryError e) {
            e.printStackTrace();
        }
        return cropped;
    }

    /**
     * Skips sizes shorter than 1600 or larger than 5120×1620 = 8,294,400 pixels, then prefers the
     * widest exact preview-ratio match, then the widest exact 16:9, then the widest survivor.
     * Example with preview 1920×1080: 4000×3000 is skipped (12,000,000 pixels), while 3264×1836
     * (5,992,704 pixels, ratio exactly 16:9) passes and wins.
     */
    public final Camera.Size findBestPictureSize(List<Camera.Size> sizes, int previewWidth, int previewHeight) {
        double previewRatio = previewWidth / (double) previewHeight;
        int maxPixels = 5120 * 1620;
        int minHeight = 1600;
        Camera.Size bestSameRatio = null;
        Camera.Size bestSameRatio169 = null;
        Camera.Size bestDifferentRatio = null;
        for (Camera.Size size : sizes) {
            int w = size.width;
            int h = size.height;
            if (h < minHeight || w * h > maxPixels) {
                continue;
            }
            double ratio = w / (double) h;
            // Ratios are compared with exact double equality, so near-equal ratios such as a size
            // one pixel off do not match.
            if (ratio == previewRatio && (bestSameRatio == null || w > bestSameRatio.width)) {
                bestSameRatio = size;
            }
            if (ratio == 16.0 / 9 && (bestSameRatio169 == null || w > bestSameRatio169.width)) {
                bestSameRatio169 = size;
            }
            if (bestDifferentRatio == null || w > bestDifferentRatio.width) {
                bestDifferentRatio = size;
            }
        }
        if (bestSameRatio != null) {
            return bestSameRatio;
        }
        if (bestSameRatio169 != null) {
            return bestSameRatio169;
        }
        if (bestDifferentRatio != null) {
            return bestDifferentRatio;
        }
        // Used only when no size passes the filter; an empty list throws here.
        return sizes.get(0);
    }

    /**
     * Bitmaps the crop view gives up are recycled through this recycler, followed by a GC request.
     */
    public void initSurfaceView() {
        cropImageView.hostActivity = this;
        cropImageView.setRecycler(bitmap -> {
            bitmap.recycle();
            System.gc();
        });
        surfaceHolder = surfaceView.getHolder();
        surfaceHolder.addCallback(surfaceCallback);
        onSurfaceSetup();
    }

    /**
     * Surface lifecycle drives the camera: created may open it, changed reconfigures it, destroyed
     * releases it.
     */
    public SurfaceHolder.Callback surfaceCallback = new SurfaceHolder.Callback() {
        @Override
        public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
            // Orientation and sizes are changed with the preview stopped; it is restarted at the
            // end of this method.
            stopPreview();
            if (camera == null) {
                return;
            }

            // Changes to params are collected and applied in one setParameters call further down.
            Camera.Parameters params = camera.getParameters();
            captureRotation = CameraUtils.getDisplayOrientation(
                    surfaceView.getDisplay(), cameraId);
            try {
                camera.setDisplayOrientation(captureRotation);
            } catch (Exception e) {
                handleCameraError("setDisplayOrientation", e);
            }

            Point panelSize = new Point();
            panelSize.set(width, height);
            // The flag is true for 90 or 270 degrees, where preview width and height are swapped
            // relative to the view.
            Point previewSize = CameraUtils.findBestPreviewSize(
                    camera.getParameters(),
                    captureRotation % 180 != 0,
                    panelSize);

            params.setPreviewSize(previewSize.x, previewSize.y);
            Camera.Size pictureSize = findBestPictureSize(
                    params.getSupportedPictureSizes(),
                    previewSize.x, previewSize.y);
            params.setPictureSize(pictureSize.width, pictureSize.height);

            LogHolder.logger.info(ExternalMarker.create("ocr"),
                    "view:" + panelSize.x + "×" + panelSize.y
                            + " preview:" + previewSize.x + "×" + previewSize.y
                            + " pic:" + pictureSize.width + "×" + pictureSize.height);

            // Only the transform's scale (indices 0 and 4) and translation (2 and 5) are copied to
            // the view; any skew or rotation terms are ignored.
            Matrix trans = CameraUtils.getPreviewTransform(panelSize, previewSize,
                    captureRotation % 180 != 0);
            float[] value = new float[9];
            trans.getValues(value);
            surfaceView.setScaleX(value[0]);
            surfaceView.setScaleY(value[4]);
            surfaceView.setTranslationX(value[2]);
            surfaceView.setTranslationY(value[5]);

            // Only IOException is caught; a RuntimeException from setParameters propagates.
            try {
                camera.setParameters(params);
                camera.setPreviewDisplay(holder);
                startPreview();
            } catch (IOException e) {
                LogHolder.logger.error(ExternalMarker.create("ocr",
                        "exception", Log.getStackTraceString(e)),
                        "error in surfaceChanged");
                e.printStackTrace();
            }
        }

        @Override
        public void surfaceCreated(SurfaceHolder holder) {
            surfaceReady = true;
            startCameraIfReady();
        }

        @Override
        public void surfaceDestroyed(SurfaceHolder holder) {
            surfaceReady = false;
            LogHolder.logger.info(ExternalMarker.create("ocr", "lifecycle", getLifecycle().getCurrentState().toString()),
                    "surfaceDestroyed");
            // The camera goes away with the surface; surfaceCreated opens it again when the
            // surface returns.
            releaseCamera();
        }
    };


    /**
     * previewing is cleared by capture before takePicture, so a second tap during capture is
     * ignored; cropping blocks re-entry into crop.
     */
    public boolean previewing = false;
    public boolean cropping = false;

    @OnClick
    public void capture() {
        if (previewing) {
            previewing = false;
            try {
                // Only the JPEG callback is passed; the shutter and raw callbacks are null.
                camera.takePicture(null, null, (data, camera) -> {
                    onPictureTaken(data, camera);
                });
            } catch (Exception e) {
                handleCameraError("takePicture", e);
            }
        }
    }

    /**
     * Null data means the capture failed: toast, release and finish.
     */
    public final void onPictureTaken(byte[] data, Camera camera) {
        if (data == null) {
            ToastUtils.showShort("拍照失败");
            releaseCamera();
            finish();
            return;
        }

        BitmapFactory.Options options = new BitmapFactory.Options();
        ActivityManager am = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
        ActivityManager.MemoryInfo memInfo = new ActivityManager.MemoryInfo();
        am.getMemoryInfo(memInfo);
        // totalMem is read by reflection; below 536,870,912 bytes (512 MiB) inSampleSize 2 halves
        // each dimension, a quarter of the pixels. If the field cannot be read, the image decodes
        // at full size.
        try {
            Field totalMemField = memInfo.getClass().getField("totalMem");
            long totalBytes = totalMemField.getLong(memInfo);
            if (totalBytes < 512 * 1024 * 1024) {
                options.inSampleSize = 2;
            }
        } catch (NoSuchFieldException | IllegalAccessException e) {
            e.printStackTrace();
        }

        if (captureRotation == 0) {
            capturedBitmap = BitmapFactory.decodeByteArray(data, 0, data.length, options);
        } else {
            Matrix matrix = new Matrix();
            matrix.postRotate(captureRotation);
            Bitmap tempBitmap = BitmapFactory.decodeByteArray(data, 0, data.length, options);
            // The unrotated decode is recycled once the rotated copy exists.
            capturedBitmap = Bitmap.createBitmap(tempBitmap, 0, 0,
                    tempBitmap.getWidth(), tempBitmap.getHeight(), matrix, true);
            tempBitmap.recycle();
        }

        captureContainer.setVisibility(View.GONE);
        cropContainer.setVisibility(View.VISIBLE);

        // Preview stays stopped during cropping; reCapture starts it again.
        stopPreview();

        loadCropImage(rotationDegrees);
        onImageLoaded();
    }

    public void onImageLoaded() {
    }

    /**
     * Wraps capturedBitmap with the given rotation and resets the crop view; zoom-to-fit and the
     * default highlight are posted, so they run later in that order.
     */
    public void loadCropImage(int rotation) {
        rotatedImage = new RotatedBitmap(capturedBitmap, rotation);
        cropImageView.setImageRotateBitmapResetBase(rotatedImage, true);

        handler.post(() -> fitCropViewIfDefaultScale());
        new CropHighlightHelper().scheduleHighlightSetup();
    }

    public class CropHighlightHelper {
        public void scheduleHighlightSetup() {
            handler.post(() -> applyHighlight());
        }

        public final void applyHighlight() {
            createDefaultHighlight();
            cropImageView.invalidate();
            // Exactly one highlight exists when rotate or reCapture cleared the list first;
            // otherwise highlightView keeps its previous value.
            if (cropImageView.highlights.size() == 1) {
                highlightView = (HighlightView) cropImageView.highlights.get(0);
                highlightView.setVisible(true);
            }
        }

        /**
         * Centres a rectangle of 4/5 of each rotated side. Example: a 1000×800 image gives 800×640
         * at left 100, top 80. The width is raised to the view's minimum only if the image is at
         * least that wide; the height is never adjusted.
         */
        public final void createDefaultHighlight() {
            if (rotatedImage == null) {
                return;
            }
            HighlightView hv = new HighlightView(cropImageView);
            final int width = rotatedImage.getRotatedWidth();
            final int height = rotatedImage.getRotatedHeight();

            Rect imageRect = new Rect(0, 0, width, height);
            int cropWidth = width * 4 / 5;
            // Widen to the minimum crop width only when the image itself is wide enough
            if (cropWidth < hv.getMinWidth() && width >= hv.getMinWidth()) {
                cropWidth = hv.getMinWidth();
            }
            final int cropHeight = height * 4 / 5;
            final int left = (width - cropWidth) / 2;
            final int top = (height - cropHeight) / 2;
            RectF cropRect = new RectF(left, top, left + cropWidth, top + cropHeight);
            hv.initialize(cropImageView.getUnrotatedMatrix(), imageRect, cropRect);
            cropImageView.addHighlight(hv);
        }
    }

    /**
     * Resets rotation, frees crop bitmaps and highlights, swaps containers back and restarts the
     * preview.
     */
    @OnClick
    public void reCapture() {
        rotationDegrees = 0;
        releaseCropResources();
        cropImageView.highlights.clear();
        cropContainer.setVisibility(View.GONE);
        captureContainer.setVisibility(View.VISIBLE);
        startPreview();
    }

    /**
     * Toggles between torch and off, updating the icon and flag before setParameters; the preview
     * is restarted afterwards. A failing setParameters ends the activity.
     */
    @OnClick
    public void switchFlash() {
        if (camera == null) {
            return;
        }
        if (!isFlashSupported()) {
            ToastUtils.showShort("当前设备不支持闪光灯");
            return;
        }

        Camera.Parameters params = camera.getParameters();
        if (flashOn) {
            params.setFlashMode(Camera.Parameters.FLASH_MODE_OFF);
            btnFlash.setImageResource(DrawableResourceIds3.ocr_flash_close);
            flashOn = false;
        } else {
            params.setFlashMode(Camera.Parameters.FLASH_MODE_TORCH);
            btnFlash.setImageResource(DrawableResourceIds3.ocr_flash_open);
            flashOn = true;
        }

        try {
            camera.setParameters(params);
        } catch (Exception e) {
            handleCameraError("setParameters", e);
        }
        stopPreview();
        startPreview();
    }

    /**
     * Rebuilds the crop view from capturedBitmap with the new total rotation, so the old crop
     * rectangle is discarded.
     */
    @OnClick
    public void rotate() {
        cropImageView.highlights.clear();
        rotationDegrees += 90;
        loadCropImage(rotationDegrees);
    }

    /**
     * The crop rect is also passed as the target size, so decodeRegion does no scaling; the width
     * is then capped at 1400.
     */
    @OnClick
    public void crop() {
        if (highlightView == null || cropping) {
            return;
        }

        cropping = true;

        Rect r = highlightView.getScaledCropRect(cropMode);
        int dw = r.width();
        int dh = r.height();
        try {
            croppedBitmap = decodeRegion(r, dw, dh);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
            finish();
            return;
        }
        if (croppedBitmap != null) {
            if (croppedBitmap.getWidth() > 1400) {
                croppedBitmap = scaleBitmapToWidth(croppedBitmap, 1400);
            }
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            int compressQuality = 80;
            croppedBitmap.compress(Bitmap.CompressFormat.JPEG, compressQuality, baos);
            // Quality drops by 5 from 80 while the JPEG exceeds 1 MiB and quality is above 50: at
            // most six re-encodes (75 down to 50). The bytes are delivered even if still above 1
            // MiB at 50.
            while (baos.toByteArray().length > 1024 * 1024 && compressQuality > 50) {
                baos.reset();
                compressQuality -= 5;
                croppedBitmap.compress(Bitmap.CompressFormat.JPEG, compressQuality, baos);
            }

            onCropResult(baos.toByteArray());
        } else {
            ToastUtils.showShort("裁剪失败，请重试");
            finish();
        }

        // Reset only after onCropResult returns.
        cropping = false;
    }

    /**
     * Receives the final JPEG bytes on the thread crop ran on.
     */
    public abstract void onCropResult(byte[] data);

    /**
     * Scales uniformly and only when wider than newWidth: 2800×2000 with 1400 gives 0.5, so
     * 1400×1000; the input is not recycled.
     */
    public static Bitmap scaleBitmapToWidth(Bitmap bm, int newWidth) {
        int width = bm.getWidth();
        int height = bm.getHeight();
        float scale = width > newWidth ? ((float) newWidth) / width : 1;
        Matrix matrix = new Matrix();
        matrix.postScale(scale, scale);
        return Bitmap.createBitmap(bm, 0, 0, width, height, matrix, true);
    }

    @Override
    @OnClick
    public void onBackPressed() {
        // Runs the default back handling first, then releases the camera and crop bitmaps.
        super.onBackPressed();
        releaseCamera();
        releaseCropResources();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initSurfaceView();
        requestCameraPermission();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
