/*
 * Binds the device_data_tip_item layout, whose LinearLayout root holds one required TextView,
 * tip_text. inflate creates the tree and always routes through bind. bind finds tip_text under the
 * root and either returns a binding holding both views or throws a NullPointerException naming the
 * missing id.
 */
package com.vallenix.android.health.module.device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import unnamed.LayoutRes3;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import unnamed.ViewIds5;

public final class DeviceDataTipItemBinding implements ViewBinding {
    public final LinearLayout rootView;

    public final TextView tipText;

    public DeviceDataTipItemBinding(LinearLayout rootView, TextView tipText) {
        this.rootView = rootView;
        this.tipText = tipText;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DeviceDataTipItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DeviceDataTipItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToParent is handled by the addView below rather than by the inflater, so the root
        // is attached only after inflation, and a true flag needs a non-null parent.
        View root = inflater.inflate(LayoutRes3.device_data_tip_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DeviceDataTipItemBinding bind(@NonNull View rootView) {
        // id keeps the last looked-up view id so the error names the missing view.
        int id;
        missingId: {
            id = ViewIds5.tip_text;
            TextView tipText = ViewBindings.findChildViewById(rootView, id);
            if (tipText == null) {
                break missingId;
            }

            // Reached only when tip_text was found; the root must be a LinearLayout or this cast
            // fails.
            return new DeviceDataTipItemBinding((LinearLayout) rootView, tipText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
