/*
 * Binds the two buttons of the crop tips dialog layout, LayoutIds.shenlun_ocr_crop_tips_dialog, to
 * typed fields. inflate creates the layout and passes its root to bind, which requires TextViews
 * with IDs negative and positive and then builds the binding. If either is absent, a
 * NullPointerException names it.
 */
package com.vallenix.android.module.ocr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import unnamed.LayoutIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import unnamed.ViewIdConstants3;

public final class ShenlunOcrCropTipsDialogBinding implements ViewBinding {
    /**
     * Top-level view, which bind casts to ConstraintLayout.
     */
    public final ConstraintLayout root;

    public final TextView negative;

    public final TextView positive;

    /**
     * Parameters carry no annotations or null checks; bind calls this only after both lookups
     * succeed.
     */
    public ShenlunOcrCropTipsDialogBinding(ConstraintLayout root, TextView negative,
            TextView positive) {
        this.root = root;
        this.negative = negative;
        this.positive = positive;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static ShenlunOcrCropTipsDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ShenlunOcrCropTipsDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent must be non-null when attachToParent is true; the root is attached by hand only
        // after inflation.
        View root = inflater.inflate(LayoutIds.shenlun_ocr_crop_tips_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ShenlunOcrCropTipsDialogBinding bind(@NonNull View rootView) {
        int id;
        // negative is checked first, so if both IDs are missing, only negative is reported.
        missingId: {
            id = ViewIdConstants3.negative;
            TextView negative = ViewBindings.findChildViewById(rootView, id);
            if (negative == null) {
                break missingId;
            }

            id = ViewIdConstants3.positive;
            TextView positive = ViewBindings.findChildViewById(rootView, id);
            if (positive == null) {
                break missingId;
            }

            // The cast throws ClassCastException if rootView is not a ConstraintLayout.
            return new ShenlunOcrCropTipsDialogBinding((ConstraintLayout) rootView, negative,
                    positive);
        }
        // id holds whichever of the two IDs failed, and the message carries its full resource
        // name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
