/*
 * Binds home_data_top_bg, a ShadowConstraintLayout root with one required ImageView, top_bg_image.
 * inflate produces the tree, and bind looks up the image. bind then returns a binding holding both
 * references or throws a NullPointerException that names the missing id.
 */
package com.vallenix.android.health.module.device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.vallenix.android.ui.shadow.ShadowConstraintLayout;

import unnamed.LayoutRes3;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import unnamed.ViewIds5;

public final class HomeDataTopBgBinding implements ViewBinding {
    public final ShadowConstraintLayout rootView;

    public final ImageView topBgImage;

    public HomeDataTopBgBinding(ShadowConstraintLayout rootView, ImageView topBgImage) {
        this.rootView = rootView;
        this.topBgImage = topBgImage;
    }

    @Override
    public ShadowConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static HomeDataTopBgBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as the three-argument form with no parent and attachToParent false, so the caller
        // must add getRoot() to a container itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HomeDataTopBgBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(LayoutRes3.home_data_top_bg, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HomeDataTopBgBinding bind(@NonNull View rootView) {
        // id keeps the last looked-up view id so the error names the missing view.
        int id;
        // With a single lookup, the break path always reports ViewIds5.top_bg_image.
        missingId: {
            id = ViewIds5.top_bg_image;
            ImageView topBgImage = ViewBindings.findChildViewById(rootView, id);
            if (topBgImage == null) {
                break missingId;
            }

            // A root of any type other than ShadowConstraintLayout throws ClassCastException on
            // this cast.
            return new HomeDataTopBgBinding((ShadowConstraintLayout) rootView, topBgImage);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
