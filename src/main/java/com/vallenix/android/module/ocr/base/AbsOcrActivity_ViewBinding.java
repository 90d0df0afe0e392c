/*
 * Binds the layout views of an OCR capture-and-crop screen onto an AbsOcrActivity and routes six
 * button taps to its methods. The constructor looks up each view in the source tree and stores it
 * in a target field. For the buttons, it also keeps the view in a field of this object and
 * attaches a debounced click listener. unbind reverses all of this. The constructor must run on
 * the UI thread after the layout exists, and unbind may run only once.
 */
package com.vallenix.android.module.ocr.base;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.vallenix.android.module.ocr.base.ui.crop.CropImageView;
import com.vallenix.android.module.ocr.base.ui.crop.GridSurfaceView;

import unnamed.ViewIdConstants3;

public class AbsOcrActivity_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and cleared by unbind; a null value is how unbind detects that the
     * bindings were already cleared.
     */
    public AbsOcrActivity target;
    /**
     * Each of these six fields holds a clickable view only so unbind can detach its listener; all
     * are null after unbind.
     */
    public View captureView;
    public View cropView;
    public View flashView;
    public View rotateView;
    public View cancelView;
    public View recaptureView;

    @UiThread
    public AbsOcrActivity_ViewBinding(AbsOcrActivity target, View source) {
        this.target = target;

        // Required lookups throw an IllegalStateException carrying the quoted description if the
        // id is missing, so the layout must contain every id bound here.
        target.captureContainer = Utils.findRequiredViewAsType(source, ViewIdConstants3.capture_container, "field 'captureContainer'", ViewGroup.class);
        target.surfaceView = Utils.findRequiredViewAsType(source, ViewIdConstants3.surface_view, "field 'surfaceView'", GridSurfaceView.class);
        View view;
        // Each button is found once as a plain View and then cast to ImageView for the target
        // field; that same view object receives the click listener.
        view = Utils.findRequiredView(source, ViewIdConstants3.flash, "field 'btnFlash' and method 'switchFlash'");
        target.btnFlash = Utils.castView(view, ViewIdConstants3.flash, "field 'btnFlash'", ImageView.class);
        flashView = view;
        // DebouncingOnClickListener ignores further clicks until the main thread re-enables it, so
        // a fast double tap calls switchFlash once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.switchFlash();
            }
        });
        view = Utils.findRequiredView(source, ViewIdConstants3.capture, "field 'btnCapture' and method 'capture'");
        target.btnCapture = Utils.castView(view, ViewIdConstants3.capture, "field 'btnCapture'", ImageView.class);
        captureView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.capture();
            }
        });
        // The cancel button maps to the activity's onBackPressed rather than to a dedicated
        // handler.
        view = Utils.findRequiredView(source, ViewIdConstants3.cancel, "field 'btnCancel' and method 'onBackPressed'");
        target.btnCancel = Utils.castView(view, ViewIdConstants3.cancel, "field 'btnCancel'", ImageView.class);
        cancelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onBackPressed();
            }
        });
        target.captureTipsView = Utils.findRequiredViewAsType(source, ViewIdConstants3.capture_tips, "field 'captureTipsView'", TextView.class);
        target.cropContainer = Utils.findRequiredViewAsType(source, ViewIdConstants3.crop_container, "field 'cropContainer'", ViewGroup.class);
        target.cropImageView = Utils.findRequiredViewAsType(source, ViewIdConstants3.crop_view, "field 'cropImageView'", CropImageView.class);
        view = Utils.findRequiredView(source, ViewIdConstants3.rotate, "field 'btnRotate' and method 'rotate'");
        target.btnRotate = Utils.castView(view, ViewIdConstants3.rotate, "field 'btnRotate'", ImageView.class);
        rotateView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.rotate();
            }
        });
        view = Utils.findRequiredView(source, ViewIdConstants3.crop, "field 'btnCrop' and method 'crop'");
        target.btnCrop = Utils.castView(view, ViewIdConstants3.crop, "field 'btnCrop'", ImageView.class);
        cropView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.crop();
            }
        });
        view = Utils.findRequiredView(source, ViewIdConstants3.recapture, "field 'btnRecapture' and method 'reCapture'");
        target.btnRecapture = Utils.castView(view, ViewIdConstants3.recapture, "field 'btnRecapture'", ImageView.class);
        recaptureView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.reCapture();
            }
        });
        target.cropTipsView = Utils.findRequiredViewAsType(source, ViewIdConstants3.crop_tips, "field 'cropTipsView'", TextView.class);
    }

    /** Clears the target's view fields and the click listeners; a second call fails. */
    @Override
    public void unbind() {
        AbsOcrActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.captureContainer = null;
        target.surfaceView = null;
        target.btnFlash = null;
        target.btnCapture = null;
        target.btnCancel = null;
        target.captureTipsView = null;
        target.cropContainer = null;
        target.cropImageView = null;
        target.btnRotate = null;
        target.btnCrop = null;
        target.btnRecapture = null;
        target.cropTipsView = null;
        // Dereferences every stored button view, so it relies on the constructor having completed;
        // removing the listeners drops their references to the target.
        for (View view : new View[]{flashView, captureView, cancelView, rotateView, cropView, recaptureView}) {
            view.setOnClickListener(null);
        }
        flashView = captureView = cancelView = rotateView = cropView = recaptureView = null;
    }
}
