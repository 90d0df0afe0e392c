/*
 * Ties the views of the OCR screen layout to typed fields so callers avoid repeated lookups by ID.
 * Either inflate call creates LayoutIds.ocr_activity and hands its root to bind. bind finds each
 * of the fourteen required child views by ID and passes them, with the root, to the constructor.
 * The fields are final and set once, so a binding always reflects the view tree it was built from.
 * If any required view is absent, bind throws a NullPointerException naming the resource of the
 * first missing ID in its lookup order.
 */
package com.vallenix.android.module.ocr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.vallenix.android.module.ocr.base.ui.crop.CropImageView;
import com.vallenix.android.module.ocr.base.ui.crop.GridSurfaceView;

import unnamed.LayoutIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import unnamed.ViewIdConstants3;

public final class OcrActivityBinding implements ViewBinding {
    /**
     * The layout's top-level view, cast to FrameLayout in bind; getRoot returns it.
     */
    public final FrameLayout root;

    public final ImageView cancel;

    public final ImageView capture;

    @NonNull
    public final ConstraintLayout captureBottomBar;

    @NonNull
    public final ConstraintLayout captureContainer;

    @NonNull
    public final TextView captureTips;

    /**
     * Bound from ViewIdConstants3.crop, so the field name and the ID name differ; look for crop in
     * the layout, not cropButton.
     */
    public final ImageView cropButton;

    @NonNull
    public final ConstraintLayout cropBottomBar;

    @NonNull
    public final ConstraintLayout cropContainer;

    @NonNull
    public final TextView cropTips;

    @NonNull
    public final CropImageView cropView;

    public final ImageView flash;

    public final ImageView recapture;

    public final ImageView rotate;

    @NonNull
    public final GridSurfaceView surfaceView;

    /**
     * Stores each argument as given, with no null checks; bind guarantees every view is non-null
     * only because it calls this after all lookups succeed.
     */
    public OcrActivityBinding(
            @NonNull FrameLayout root,
            ImageView cancel,
            ImageView capture,
            @NonNull ConstraintLayout captureBottomBar,
            @NonNull ConstraintLayout captureContainer,
            @NonNull TextView captureTips,
            ImageView cropButton,
            @NonNull ConstraintLayout cropBottomBar,
            @NonNull ConstraintLayout cropContainer,
            @NonNull TextView cropTips,
            @NonNull CropImageView cropView,
            ImageView flash,
            ImageView recapture,
            ImageView rotate,
            @NonNull GridSurfaceView surfaceView) {
        this.root = root;
        this.cancel = cancel;
        this.capture = capture;
        this.captureBottomBar = captureBottomBar;
        this.captureContainer = captureContainer;
        this.captureTips = captureTips;
        this.cropButton = cropButton;
        this.cropBottomBar = cropBottomBar;
        this.cropContainer = cropContainer;
        this.cropTips = cropTips;
        this.cropView = cropView;
        this.flash = flash;
        this.recapture = recapture;
        this.rotate = rotate;
        this.surfaceView = surfaceView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return root;
    }

    /**
     * With a null parent the root is created detached, and its layout attributes are not resolved
     * against any container.
     */
    @NonNull
    public static OcrActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static OcrActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent while keeping attachToRoot false lets the inflater build layout
        // parameters suited to parent without adding the view yet; the attach is done by hand just
        // below.
        View root = inflater.inflate(LayoutIds.ocr_activity, parent, false);
        // parent must be non-null whenever attachToParent is true, or addView is called on null.
        if (attachToParent) {
            parent.addView(root);
        }
        // The lookups search only below root, so attaching it first does not change which views
        // are found.
        return bind(root);
    }

    @NonNull
    public static OcrActivityBinding bind(@NonNull View rootView) {
        int id;
        // Each failed lookup breaks out of this labeled block with id still holding the ID that
        // failed, so the code after the block can name it; a full success returns from inside and
        // never reaches the throw.
        missingId: {
            id = ViewIdConstants3.cancel;
            // ViewBindings.findChildViewById searches the views beneath rootView, not rootView
            // itself, and returns null when the ID is not found.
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
            ConstraintLayout captureBottomBar = ViewBindings.findChildViewById(rootView, id);
            if (captureBottomBar == null) {
                break missingId;
            }

            id = ViewIdConstants3.capture_container;
            ConstraintLayout captureContainer = ViewBindings.findChildViewById(rootView, id);
            if (captureContainer == null) {
                break missingId;
            }

            id = ViewIdConstants3.capture_tips;
            TextView captureTips = ViewBindings.findChildViewById(rootView, id);
            if (captureTips == null) {
                break missingId;
            }

            id = ViewIdConstants3.crop;
            ImageView cropButton = ViewBindings.findChildViewById(rootView, id);
            if (cropButton == null) {
                break missingId;
            }

            id = ViewIdConstants3.crop_bottom_bar;
            ConstraintLayout cropBottomBar = ViewBindings.findChildViewById(rootView, id);
            if (cropBottomBar == null) {
                break missingId;
            }

            id = ViewIdConstants3.crop_container;
            ConstraintLayout cropContainer = ViewBindings.findChildViewById(rootView, id);
            if (cropContainer == null) {
                break missingId;
            }

            id = ViewIdConstants3.crop_tips;
            TextView cropTips = ViewBindings.findChildViewById(rootView, id);
            if (cropTips == null) {
                break missingId;
            }

            id = ViewIdConstants3.crop_view;
            CropImageView cropView = ViewBindings.findChildViewById(rootView, id);
            if (cropView == null) {
                break missingId;
            }

            id = ViewIdConstants3.flash;
            ImageView flash = ViewBindings.findChildViewById(rootView, id);
            if (flash == null) {
                break missingId;
            }

            id = ViewIdConstants3.recapture;
            ImageView recapture = ViewBindings.findChildViewById(rootView, id);
            if (recapture == null) {
                break missingId;
            }

            id = ViewIdConstants3.rotate;
            ImageView rotate = ViewBindings.findChildViewById(rootView, id);
            if (rotate == null) {
                break missingId;
            }

            id = ViewIdConstants3.surface_view;
            GridSurfaceView surfaceView = ViewBindings.findChildViewById(rootView, id);
            if (surfaceView == null) {
                break missingId;
            }

            // The cast throws ClassCastException if rootView is not a FrameLayout, even when every
            // child was found.
            return new OcrActivityBinding((FrameLayout) rootView, cancel, capture, captureBottomBar,
                    captureContainer, captureTips, cropButton, cropBottomBar, cropContainer, cropTips,
                    cropView, flash, recapture, rotate, surfaceView);
        }
        // For example, if cancel and capture are found but capture_bottom_bar is not, id is
        // ViewIdConstants3.capture_bottom_bar and the message ends with that resource's full name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
