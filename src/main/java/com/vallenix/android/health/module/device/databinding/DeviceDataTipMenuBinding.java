/*
 * Binds the device_data_tip_menu layout: a ShadowConstraintLayout root with one required
 * LinearLayout, menu_content. Both inflate overloads end in bind, so the same lookup and failure
 * rule applies whether the caller inflates here or passes an existing root. The one-argument
 * overload inflates with no parent, so no layout params come from a parent, and it never attaches
 * the root.
 */
package com.vallenix.android.health.module.device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.vallenix.android.ui.shadow.ShadowConstraintLayout;

import unnamed.LayoutRes3;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import unnamed.ViewIds5;

public final class DeviceDataTipMenuBinding implements ViewBinding {
    public final ShadowConstraintLayout rootView;

    public final LinearLayout menuContent;

    public DeviceDataTipMenuBinding(ShadowConstraintLayout rootView, LinearLayout menuContent) {
        this.rootView = rootView;
        this.menuContent = menuContent;
    }

    @Override
    public ShadowConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DeviceDataTipMenuBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DeviceDataTipMenuBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(LayoutRes3.device_data_tip_menu, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DeviceDataTipMenuBinding bind(@NonNull View rootView) {
        // id keeps the last looked-up view id so the error names the missing view.
        int id;
        // Only one lookup guards this block, so whenever the throw below runs, id still holds
        // ViewIds5.menu_content.
        missingId: {
            id = ViewIds5.menu_content;
            LinearLayout menuContent = ViewBindings.findChildViewById(rootView, id);
            if (menuContent == null) {
                break missingId;
            }

            // The root is cast to ShadowConstraintLayout, so binding a view whose root is another
            // type throws ClassCastException.
            return new DeviceDataTipMenuBinding((ShadowConstraintLayout) rootView, menuContent);
        }
        // getResourceName turns the numeric id into its resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
