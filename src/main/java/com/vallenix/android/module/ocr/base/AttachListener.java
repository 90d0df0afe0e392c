/*
 * Keeps a CaptureView's camera binding in step with window attachment. On attach it binds the
 * preview, flash and capture views to the controller, and on detach it unbinds the preview. Each
 * captured bitmap is handed to the callback with the tracker's raw orientation at that moment.
 */
package com.vallenix.android.module.ocr.base;

import android.graphics.Bitmap;
import android.view.View;

import unnamed.CameraController;

public class AttachListener implements View.OnAttachStateChangeListener {
    private final CaptureView view;
    private final CameraController gs;
    private final CaptureView.CaptureCallback callback;

    public AttachListener(CaptureView view, CameraController gs, CaptureView.CaptureCallback callback) {
        this.view = view;
        this.gs = gs;
        this.callback = callback;
    }
    @Override
    public void onViewAttachedToWindow(View view) {
        gs.bind(this.view.binding.ocrPreview, this.view.binding.flash, this.view.binding
                .capture, bitmap -> dispatchCapture(callback, bitmap));
    }

    public final void dispatchCapture(CaptureView.CaptureCallback callback, Bitmap bitmap) {
        callback.onCaptured(bitmap, this.view.orientationTracker.getRawOrientation());
    }

    @Override
    public void onViewDetachedFromWindow(View view) {
        gs.unbind(this.view.binding.ocrPreview);
    }
}
