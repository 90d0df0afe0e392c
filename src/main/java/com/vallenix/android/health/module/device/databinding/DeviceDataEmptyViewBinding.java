/*
 * Wraps a layout whose root is a single FrameLayout with no children looked up; the heart-rate and
 * sleep page bindings below bind their empty-state views through it.
 */
package com.vallenix.android.health.module.device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import unnamed.LayoutRes3;
import androidx.viewbinding.ViewBinding;

public final class DeviceDataEmptyViewBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    public DeviceDataEmptyViewBinding(@NonNull FrameLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DeviceDataEmptyViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DeviceDataEmptyViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(LayoutRes3.device_data_empty_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DeviceDataEmptyViewBinding bind(@NonNull View rootView) {
        // @NonNull is not enforced at runtime, so a null root is rejected here by hand. The page
        // bindings never hit this check, because they test for null before calling bind.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // A root of any other type fails this cast with ClassCastException.
        return new DeviceDataEmptyViewBinding((FrameLayout) rootView);
    }
}
