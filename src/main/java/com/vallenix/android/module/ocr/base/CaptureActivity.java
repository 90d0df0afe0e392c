/*
 * Runs a camera capture screen followed by a crop screen and returns the saved image path to the
 * caller. onCreate shows a CaptureView, reads guide and interceptor settings from the intent
 * extras and asks for the camera permission; showCaptureView binds the camera only after the
 * permission is granted. A captured or picked image goes through handleCapturedBitmap on the UI
 * thread to startCrop, which swaps in a CropView. Cancelling the crop brings the capture view
 * back, while a finished crop is compressed, saved as JPEG and returned with RESULT_OK.
 */
package com.vallenix.android.module.ocr.base;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.ViewGroup;

import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.vallenix.android.app.ui.dialog.ConfirmDialog;
import com.vallenix.android.base.activity.BaseActivity;
import com.vallenix.android.log.logback.ExternalMarker;
import com.vallenix.android.module.ocr.base.ui.CaptureInterceptor;
import com.vallenix.android.module.ocr.base.ui.guides.GuidesDecor;
import com.vallenix.android.module.ocr.utils.FocusRectGetter;
import com.vallenix.android.router.annotation.RequestParam;

import unnamed.BitmapCompressor;
import unnamed.CameraController;
import unnamed.CaptureResultStore;
import unnamed.CropOptions;
import unnamed.LogHolder;
import unnamed.OcrFiles;
import unnamed.PermissionRequester;
import unnamed.PermissionState;
import unnamed.StatusBarUtils;

import kotlin.Unit;

public class CaptureActivity extends BaseActivity {

    /**
     * When this is empty, each crop is saved to a fresh path from OcrFiles.newImagePath instead.
     */
    @RequestParam
    private String targetPath;

    // 默认旋转
    @RequestParam
    private boolean rotateEnable = true;
    // 最大的file字节数限制
    @RequestParam
    private long maxImageFileLength;
    // 最大的长宽
    @RequestParam
    private int maxImageSize;
    // 是否允许从相册选图
    @RequestParam
    private boolean enablePickImage = false;
    // 是否启用对焦框自动识别
    @RequestParam
    private boolean enableAutoDetectBox = false;

    /**
     * Created once in onCreate and reused: it is removed from its parent before cropping and set
     * as content again when the crop is cancelled.
     */
    public CaptureView captureView;
    public GuidesDecor guidesDecor;

    /**
     * Parsed from the intent extras and may be null, so each use is guarded.
     */
    public CaptureInterceptor interceptor;

    public final void requestCameraPermission(Runnable run) {
        PermissionRequester.with(this)
                .permission(Manifest.permission.CAMERA)
                .request(granted -> onCameraPermissionResult(run, granted));
    }

    /**
     * A permanently denied permission shows a toast and closes the screen. Any other denial opens
     * a dialog whose confirm button requests again with the same runnable and whose cancel button
     * finishes the activity.
     */
    public final void onCameraPermissionResult(Runnable run, boolean isAllGranted) {
        if (isAllGranted) {
            run.run();
        } else {
            boolean neverAskAgain = PermissionState.getInstance().isPermanentlyDenied();
            if (neverAskAgain) {
                ToastUtils.showShort("此功能需要允许拍照权限");
                finish();
            } else {
                new ConfirmDialog.Builder(this)
                        .setDialogManager(getDialogManager())
                        .setMessage("此功能需要允许拍照权限")
                        .setConfirmText("申请权限")
                        .setCancelText("退出")
                        .setListener(new PermissionCallback(this, run))
                        .build()
                        .show();
            }
        }
    }

    public final void showCaptureView() {
        setContentView(captureView);
        captureView.setupCapture(new CameraController(this),
                guidesDecor,
                new CaptureView.CaptureCallback() {
                    @Override
                    public void onCancel() {
                        finish();
                    }

                    @Override
                    public void onCaptured(Bitmap bitmap, int orientation) {
                        handleCapturedBitmap(bitmap, orientation);
                    }
                });

        if (interceptor != null) {
            interceptor.beforeCapture(this, true);
        }
    }

    /**
     * The capture view is detached first because a view can have only one parent, which lets
     * showCaptureView add it again; detaching also makes its AttachListener unbind the preview.
     */
    public final void startCrop(Bitmap bitmap, int orientation) {
        ViewGroup parent = (ViewGroup) captureView.getParent();
        if (parent != null) {
            parent.removeView(captureView);
        }
        FocusRectGetter focusRectGetter = new FocusRectGetter(this, guidesDecor, enableAutoDetectBox);
        showCropView(bitmap, orientation, focusRectGetter);
    }

    public final void showCropView(Bitmap fullBitmap, int orientation, FocusRectGetter focusRectGetter) {
        Bitmap bitmap = downscaleBitmap(fullBitmap);

        final CropView cropView = new CropView(asBaseActivity(), null, orientation);
        setContentView(cropView);
        CropOptions guides = CropOptions.parse(getIntent().getExtras());
        CropView.CropCallback callback = new CropView.CropCallback() {
            @Override
            public void onCancel() {
                // Removes the crop view so showCaptureView can set the capture view as content and
                // bind a new CameraController.
                ViewGroup parent = (ViewGroup) cropView.getParent();
                parent.removeView(cropView);

                showCaptureView();
            }

            @Override
            public void onCropped(Bitmap croppedBitmap) {
                Bitmap compressed = BitmapCompressor.compress(croppedBitmap, maxImageFileLength, maxImageSize);
                String output = TextUtils.isEmpty(targetPath) ? OcrFiles.newImagePath() : targetPath;
                // If the save fails, the crop screen stays open and no result is set.
                if (!ImageUtils.save(compressed, output, Bitmap.CompressFormat.JPEG)) {
                    ToastUtils.showShort("图片保存失败");
                    return;
                }
                Intent intent = new Intent();
                intent.setData(Uri.parse(output));
                intent.putExtra("pic_path", output);
                setResult(RESULT_OK, intent);
                finish();
                // Passes the bitmap the crop view was given, together with the launching intent,
                // to CaptureResultStore.
                CaptureResultStore.store(bitmap, getIntent());
            }
        };
        // With auto detection, the crop view gets the getter itself; otherwise it gets a fixed
        // default rectangle computed for the downscaled bitmap.
        if (enableAutoDetectBox) {
            cropView.setBitmap(bitmap, focusRectGetter, guides, rotateEnable, callback);
        } else {
            cropView.setBitmap(bitmap, focusRectGetter.defaultFocusRect(bitmap), guides, rotateEnable, callback);
        }
        if(interceptor != null){
            interceptor.beforeCrop(this, true);
        }
    }

    /**
     * Doubles the sample factor until the estimated size, at 4 bytes per pixel divided by the
     * factor, is at most 80 MiB. For 6000 x 4000, 96,000,000 bytes exceeds 83,886,080, so the
     * factor becomes 2 (48,000,000 bytes), and both sides are scaled by one half to 3000 x 2000.
     * Smaller images are returned unchanged.
     */
    public final Bitmap downscaleBitmap(Bitmap bmp) {
        int inSampleSize = 1;
        int width = bmp.getWidth();
        int height = bmp.getHeight();
        int max = 80 * 1024 * 1024;
        //防止超大图导致oom，采样
        while ((width * height) * 4 / inSampleSize > max) {
            inSampleSize *= 2;
        }
        if (inSampleSize > 1) {
            LogHolder.logger.debug(ExternalMarker.create("ocr", "width:", "" + width, "height", "" + height,
                    "inSampleSize", "" + inSampleSize, "max", max + ""), "resize bmp");
            Matrix matrix = new Matrix();
            matrix.setScale(1f / inSampleSize, 1f / inSampleSize);
            return Bitmap.createBitmap(bmp, 0, 0, width, height, matrix, false);
        } else {
            return bmp;
        }
    }

    public CaptureView createCaptureView(Context context) {
        if (!enablePickImage) {
            return new CaptureView(context);
        } else {
            PickAndCaptureView view = new PickAndCaptureView(context);
            view.setPickCallbacks(getResultLauncher(), (bitmap, orientation) -> onPickedBitmap(bitmap, orientation));
            return view;
        }
    }

    /**
     * runOnUiThread runs the crop setup at once when called on the main thread and posts it
     * otherwise, so callers on any thread end up on the UI thread.
     */
    public final void handleCapturedBitmap(Bitmap bitmap, int orientation) {
        runOnUiThread(() -> startCrop(bitmap, orientation));
    }

    /**
     * Returns Unit to satisfy the Kotlin callback; orientation is unboxed here, so it must not be
     * null.
     */
    public final Unit onPickedBitmap(Bitmap bitmap, Integer orientation) {
        handleCapturedBitmap(bitmap, orientation);
        return Unit.INSTANCE;
    }

    /**
     * guidesDecor and interceptor are parsed before the permission request because showCaptureView
     * reads both once the permission is granted.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtils.setTransparent(getWindow());
        captureView = createCaptureView(this);
        setContentView(captureView);

        guidesDecor = GuidesDecor.parse(getIntent().getExtras());

        interceptor = CaptureInterceptor.parse(getIntent().getExtras());

        requestCameraPermission(this::showCaptureView);
    }

}
