/*
 * Binds the layout LayoutIds.ocr_ongoing, a FrameLayout with two text views and an SVGA animation
 * view, to typed fields. inflate creates it and passes the root to bind, which finds the three
 * children by ID in order and constructs the binding. The first missing ID is reported in a
 * NullPointerException.
 */
package com.vallenix.android.module.ocr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.opensource.svgaplayer.SVGAImageView;

import unnamed.LayoutIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import unnamed.ViewIdConstants3;

public final class OcrOngoingBinding implements ViewBinding {
    public final FrameLayout root;

    @NonNull
    public final TextView ongoing;

    @NonNull
    public final TextView ongoingDesc;

    /**
     * The SVGAImageView from the SVGA player library, found by ongoing_icon; this binding only
     * locates it and does not start any animation.
     */
    @NonNull
    public final SVGAImageView ongoingIcon;

    public OcrOngoingBinding(
            @NonNull FrameLayout root,
            @NonNull TextView ongoing,
            @NonNull TextView ongoingDesc,
            @NonNull SVGAImageView ongoingIcon) {
        this.root = root;
        this.ongoing = ongoing;
        this.ongoingDesc = ongoingDesc;
        this.ongoingIcon = ongoingIcon;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return root;
    }

    @NonNull
    public static OcrOngoingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent must be non-null when attachToParent is true; inflating against it without attaching
     * still gives the root layout parameters suited to parent.
     */
    @NonNull
    public static OcrOngoingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(LayoutIds.ocr_ongoing, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static OcrOngoingBinding bind(@NonNull View rootView) {
        int id;
        // Lookups stop at the first failure, so if ongoing is missing, ongoing_desc and
        // ongoing_icon are not checked.
        missingId: {
            id = ViewIdConstants3.ongoing;
            TextView ongoing = ViewBindings.findChildViewById(rootView, id);
            if (ongoing == null) {
                break missingId;
            }

            id = ViewIdConstants3.ongoing_desc;
            TextView ongoingDesc = ViewBindings.findChildViewById(rootView, id);
            if (ongoingDesc == null) {
                break missingId;
            }

            id = ViewIdConstants3.ongoing_icon;
            SVGAImageView ongoingIcon = ViewBindings.findChildViewById(rootView, id);
            if (ongoingIcon == null) {
                break missingId;
            }

            // The cast throws ClassCastException if rootView is not a FrameLayout.
            return new OcrOngoingBinding((FrameLayout) rootView, ongoing, ongoingDesc, ongoingIcon);
        }
        // id holds the failed ID; getResourceName turns it into the full resource name for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
