/*
 * Binds the device_data_tab_item layout. inflate builds the view tree from
 * LayoutRes3.device_data_tab_item and passes its root to bind. bind looks up three child views by
 * their ViewIds5 ids and stores them, with the ConstraintLayout root, in final fields. Callers
 * that already hold an inflated root can call bind directly. A missing child stops bind with a
 * NullPointerException naming that id, so a returned binding always has all four references set.
 */
package com.vallenix.android.health.module.device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import unnamed.LayoutRes3;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import unnamed.ViewIds5;

public final class DeviceDataTabItemBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    public final TextView nameView;

    public final ImageView selectedBg;

    public final ImageView selectedIndicator;

    /**
     * Stores the views exactly as given and checks none of them; bind is the path that verifies
     * each one is present.
     */
    public DeviceDataTabItemBinding(ConstraintLayout rootView, TextView nameView,
            ImageView selectedBg, ImageView selectedIndicator) {
        this.rootView = rootView;
        this.nameView = nameView;
        this.selectedBg = selectedBg;
        this.selectedIndicator = selectedIndicator;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DeviceDataTabItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DeviceDataTabItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent is passed only so the inflater can build layout params for it, and attaching
        // is left to the next step; attachToParent true with a null parent therefore fails at
        // addView.
        View root = inflater.inflate(LayoutRes3.device_data_tab_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DeviceDataTabItemBinding bind(@NonNull View rootView) {
        // id keeps the last looked-up view id so the error names the missing view.
        int id;
        // Each lookup breaks out of this block on the first null, which skips the return and falls
        // through to the throw. If both name and selected_bg are absent, the message names
        // ViewIds5.name.
        missingId: {
            id = ViewIds5.name;
            TextView nameView = ViewBindings.findChildViewById(rootView, id);
            if (nameView == null) {
                break missingId;
            }

            id = ViewIds5.selected_bg;
            ImageView selectedBg = ViewBindings.findChildViewById(rootView, id);
            if (selectedBg == null) {
                break missingId;
            }

            id = ViewIds5.selected_indicator;
            ImageView selectedIndicator = ViewBindings.findChildViewById(rootView, id);
            if (selectedIndicator == null) {
                break missingId;
            }

            // The cast requires the layout's root to be a ConstraintLayout; any other root type
            // raises ClassCastException here.
            return new DeviceDataTabItemBinding((ConstraintLayout) rootView, nameView, selectedBg, selectedIndicator);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
