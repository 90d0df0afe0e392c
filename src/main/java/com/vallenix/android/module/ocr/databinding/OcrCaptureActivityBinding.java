/*
 * Binds the OCR camera capture layout, LayoutIds.ocr_capture_activity, to typed fields. inflate
 * builds the view tree and passes its root to bind, which looks up seven required children by ID
 * in a fixed order and hands them with the root to the constructor. The root must be a
 * ConstraintLayout, and a missing child makes bind throw a NullPointerException naming the first
 * absent ID.
 */
package com.vallenix.android.module.ocr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.vallenix.android.module.ocr.base.ui.guides.GuidesView;
import com.vallenix.android.ui.shadow.ShadowConstraintLayout;

import unnamed.LayoutIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import unnamed.ViewIdConstants3;

public final class OcrCaptureActivityBinding implements ViewBinding {
    public final ConstraintLayout root;

    public final ImageView back;

    public final ImageView cancel;

    public final ImageView capture;

    /**
     * Typed as ShadowConstraintLayout, so the view with ID capture_bottom_bar must be that class;
     * any other type fails with ClassCastException at the assignment in bind.
     */
    @NonNull
    public final ShadowConstraintLayout captureBottomBar;

    public final ImageView flash;

    @NonNull
    public final GuidesView ocrGuides;

    /**
     * The CameraX view that displays the camera stream, found by ocr_preview.
     */
    @NonNull
    public final PreviewView ocrPreview;

    public OcrCaptureActivityBinding(
            ConstraintLayout root,
            ImageView back,
            ImageView cancel,
            ImageView capture,
            @NonNull ShadowConstraintLayout captureBottomBar,
            ImageView flash,
            @NonNull GuidesView ocrGuides,
            @NonNull PreviewView ocrPreview) {
        this.root = root;
        this.back = back;
        this.cancel = cancel;
        this.capture = capture;
        this.captureBottomBar = captureBottomBar;
        this.flash = flash;
        this.ocrGuides = ocrGuides;
        this.ocrPreview = ocrPreview;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static OcrCaptureActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static OcrCaptureActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates against parent without attaching, then attaches explicitly if asked; parent
        // must be non-null when attachToParent is true.
        View root = inflater.inflate(LayoutIds.ocr_capture_activity, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static OcrCaptureActivityBinding bind(@NonNull View rootView) {
        int id;
        // Breaking out of this block skips the return and reaches the throw, with id left at the
        // lookup that failed.
        missingId: {
            // Lookups run in this order, so if both back and flash are missing, only back is
            // reported.
            id = ViewIdConstants3.back;
            ImageView back = ViewBindings.findChildViewById(rootView, id);
            if (back == null) {
                break missingId;
            }

            id = ViewIdConstants3.cancel;
            ImageView cancel = ViewBindings.findChildViewById(rootView, id);
            if (cancel == null) {
                break missingId;
            }

            id = ViewIdConstants3.capture;
            ImageView capture = ViewBindings.findChildViewById(rootView, id);
            if (capture == null) {
                break missingId;
            }

            id = ViewIdConstants3.capture_bottom_bar;
            ShadowConstraintLayout captureBottomBar = ViewBindings.findChildViewById(rootView, id);
            if (captureBottomBar == null) {
                break missingId;
            }

            id = ViewIdConstants3.flash;
            ImageView flash = ViewBindings.findChildViewById(rootView, id);
            if (flash == null) {
                break missingId;
            }

            id = ViewIdConstants3.ocr_guides;
            GuidesView ocrGuides = ViewBindings.findChildViewById(rootView, id);
            if (ocrGuides == null) {
                break missingId;
            }

            id = ViewIdConstants3.ocr_preview;
            PreviewView ocrPreview = ViewBindings.findChildViewById(rootView, id);
            if (ocrPreview == null) {
                break missingId;
            }

            // Reached only when all seven lookups succeeded; rootView must be a ConstraintLayout
            // or the cast throws.
            return new OcrCaptureActivityBinding((ConstraintLayout) rootView, back, cancel, capture,
                    captureBottomBar, flash, ocrGuides, ocrPreview);
        }
        // getResourceName turns the numeric ID into its full package:type/name form for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
