/*
 * Binds the crop screen views to typed fields for a layout that is inflated straight into an
 * existing parent. inflate adds the content of LayoutIds.ocr_crop_view to parent and then binds
 * parent itself, so root is the caller's container rather than a newly created view. bind looks up
 * six required children and throws a NullPointerException naming the first missing ID.
 */
package com.vallenix.android.module.ocr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.vallenix.android.module.ocr.base.ui.crop.CropImageView;

import unnamed.LayoutIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import unnamed.ViewIdConstants3;

public final class OcrCropViewBinding implements ViewBinding {
    /**
     * Typed View because bind does not cast rootView; it is whatever view bind received, which
     * after inflate is the parent.
     */
    public final View root;

    public final ImageView crop;

    @NonNull
    public final ConstraintLayout cropBottomBar;

    @NonNull
    public final TextView cropTips;

    @NonNull
    public final CropImageView cropView;

    public final ImageView recapture;

    public final ImageView rotate;

    public OcrCropViewBinding(
            View root,
            ImageView crop,
            @NonNull ConstraintLayout cropBottomBar,
            @NonNull TextView cropTips,
            @NonNull CropImageView cropView,
            ImageView recapture,
            ImageView rotate) {
        this.root = root;
        this.crop = crop;
        this.cropBottomBar = cropBottomBar;
        this.cropTips = cropTips;
        this.cropView = cropView;
        this.recapture = recapture;
        this.rotate = rotate;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

    @NonNull
    public static OcrCropViewBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // Explicit check because the @NonNull annotation alone does not stop a null at run time;
        // the message is just the parameter name.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // The two-argument inflate attaches the inflated content to parent, so its children can
        // then be found by searching parent.
        inflater.inflate(LayoutIds.ocr_crop_view, parent);
        // The lookups cover all of parent's descendants, including any views parent held before
        // this call.
        return bind(parent);
    }

    @NonNull
    public static OcrCropViewBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = ViewIdConstants3.crop;
            ImageView crop = ViewBindings.findChildViewById(rootView, id);
            if (crop == null) {
                break missingId;
            }

            id = ViewIdConstants3.crop_bottom_bar;
            ConstraintLayout cropBottomBar = ViewBindings.findChildViewById(rootView, id);
            if (cropBottomBar == null) {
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

            // No cast is needed since root is typed View, so any View containing the six IDs can
            // be bound.
            return new OcrCropViewBinding(rootView, crop, cropBottomBar, cropTips, cropView, recapture,
                    rotate);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
