/*
 * Binds a card title sub-layout, a LinearLayout root with a left icon and a title text, to typed
 * final fields. Both page bindings call bind on views they found under chart_card_title and
 * record_card_title, so an exception thrown here surfaces from their bind calls.
 */
package com.vallenix.android.health.module.device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import unnamed.LayoutRes3;
import androidx.viewbinding.ViewBinding;
import unnamed.ViewIds;
import unnamed.ViewIds3;
import androidx.viewbinding.ViewBindings;

public final class DeviceDataCardTitleBinding implements ViewBinding {

    /**
     * The LinearLayout cast of the received root; the view passed to bind must be a LinearLayout
     * or bind throws ClassCastException.
     */
    public final LinearLayout rootView;

    public final ImageView iconLeft;

    public final TextView titleView;

    public DeviceDataCardTitleBinding(LinearLayout rootView, ImageView iconLeft,
            TextView titleView) {
        this.rootView = rootView;
        this.iconLeft = iconLeft;
        this.titleView = titleView;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DeviceDataCardTitleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DeviceDataCardTitleBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToRoot false so the title's own root is returned; parent must be
        // non-null when attachToParent is true.
        View root = inflater.inflate(LayoutRes3.device_data_card_title, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DeviceDataCardTitleBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // Checked first, so if both icon_left and title are missing, the error names
            // icon_left.
            id = ViewIds3.icon_left;
            ImageView iconLeft = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (iconLeft == null) {
                break missingId;
            }

            id = ViewIds.title;
            TextView titleView = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (titleView == null) {
                break missingId;
            }

            return new DeviceDataCardTitleBinding((LinearLayout) rootView, iconLeft, titleView);
        }
        // Names the failed id, which callers above then report as their own failure.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
