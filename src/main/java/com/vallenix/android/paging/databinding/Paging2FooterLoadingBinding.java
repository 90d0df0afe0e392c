/*
 * View binding for the paging2_footer_loading layout, whose FrameLayout root contains a required
 * ImageView found by ID. Both inflate overloads inflate without attaching and add the root to the
 * parent afterwards only on request. They finish in bind, which builds the binding only when that
 * ImageView is found.
 */
package com.vallenix.android.paging.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import unnamed.LayoutIds3;
import unnamed.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class Paging2FooterLoadingBinding implements ViewBinding {
    public final FrameLayout rootView;
    public final ImageView loading;

    public Paging2FooterLoadingBinding(FrameLayout frameLayout, ImageView imageView) {
        this.rootView = frameLayout;
        this.loading = imageView;
    }

    @Override // unnamed.ViewBinding2
    public FrameLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static Paging2FooterLoadingBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static Paging2FooterLoadingBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        int layout = LayoutIds3.paging2_footer_loading;
        View root = layoutInflater.inflate(layout, viewGroup, false);
        // A true attachToParent with a null viewGroup throws NullPointerException; the
        // one-argument overload always passes false.
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static Paging2FooterLoadingBinding bind(@NonNull View view) {
        int id = ViewIds.loading;
        ImageView loading = (ImageView) ViewBindings.findChildViewById(view, id);
        // The exception message carries the resource name of the loading ID, which identifies the
        // missing view. The root is cast to FrameLayout only after this check passes.
        if (loading == null) {
            String resourceName = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        return new Paging2FooterLoadingBinding((FrameLayout) view, loading);
    }
}
