package com.vallenix.android.module.ocr.base;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.vallenix.android.module.ocr.base.ui.crop.CropImageView;
import com.vallenix.android.module.ocr.base.ui.crop.GridSurfaceView;

import unnamed.Ko0;
import unnamed.ViewIdConstants3;
import unnamed.ek;

/**
 * Wires views from source into the target's fields and routes clicks to the target's methods.
 * Clickable views are also kept in this object's own fields.
 */
public class AbsOcrActivity_ViewBinding implements Unbinder {
    public AbsOcrActivity target;
    public View captureView;
    public View cropView;
    public View flashView;
    public View rotateView;
    public View cancelView;
    public View recaptureView;

    /**
     * Must be called on the UI thread, since it sets click listeners on live views.
     */
    @UiThread
    public AbsOcrActivity_ViewBinding(AbsOcrActivity target, View source) {
        this.target = target;

        target.captureContainer = Ko0.c(source, ViewIdConstants3.capture_container, "field 'captureContainer'", ViewGroup.class);
        target.surfaceView = Ko0.c(source, ViewIdConstants3.surface_view, "field 'surfaceView'", GridSurfaceView.class);
        View view;
        // One lookup per id feeds the typed field, the stored view and the click listener, so all
        // three refer to the same view.
        view = Ko0.b(source, ViewIdConstants3.flash, "field 'btnFlash' and method 'switchFlash'");
        target.btnFlash = Ko0.a(view, ViewIdConstants3.flash, "field 'btnFlash'", ImageView.class);
        flashView = view;
        view.setOnClickListener(new ek() {
            @Override
            public void b(View v) {
                target.switchFlash();
            }
        });
        view = Ko0.b(source, ViewIdConstants3.capture, "field 'btnCapture' and method 'capture'");
        target.btnCapture = Ko0.a(view, ViewIdConstants3.capture, "field 'btnCapture'", ImageView.class);
        captureView = view;
        view.setOnClickListener(new ek() {
            @Override
            public void b(View v) {
                target.capture();
            }
        });
        // Cancel goes through onBackPressed, so tapping it behaves like the system back key.
        view = Ko0.b(source, ViewIdConstants3.cancel, "field 'btnCancel' and method 'onBackPressed'");
        target.btnCancel = Ko0.a(view, ViewIdConstants3.cancel, "field 'btnCancel'", ImageView.class);
        cancelView = view;
        view.setOnClickListener(new ek() {
            @Override
            public void b(View v) {
                target.onBackPressed();
            }
        });
        // Tip and container views get no listener, so they are only stored on the target.
        target.captureTipsView = Ko0.c(source, ViewIdConstants3.capture_tips, "field 'captureTipsView'", TextView.class);
        target.cropContainer = Ko0.c(source, ViewIdConstants3.crop_container, "field 'cropContainer'", ViewGroup.class);
        target.cropImageView = Ko0.c(source, ViewIdConstants3.crop_view, "field 'cropImageView'", CropImageView.class);
        view = Ko0.b(source, ViewIdConstants3.rotate, "field 'btnRotate' and method 'rotate'");
        target.btnRotate = Ko0.a(view, ViewIdConstants3.rotate, "field 'btnRotate'", ImageView.class);
        rotateView = view;
        view.setOnClickListener(new ek() {
            @Override
            public void b(View v) {
                target.rotate();
            }
        });
        view = Ko0.b(source, ViewIdConstants3.crop, "field 'btnCrop' and method 'crop'");
        target.btnCrop = Ko0.a(view, ViewIdConstants3.crop, "field 'btnCrop'", ImageView.class);
        cropView = view;
        view.setOnClickListener(new ek() {
            @Override
            public void b(View v) {
                target.crop();
            }
        });
        view = Ko0.b(source, ViewIdConstants3.recapture, "field 'btnRecapture' and method 'reCapture'");
        target.btnRecapture = Ko0.a(view, ViewIdConstants3.recapture, "field 'btnRecapture'", ImageView.class);
        recaptureView = view;
        view.setOnClickListener(new ek() {
            @Override
            public void b(View v) {
                target.reCapture();
            }
        });
        target.cropTipsView = Ko0.c(source, ViewIdConstants3.crop_tips, "field 'cropTipsView'", TextView.class);
    }
}
