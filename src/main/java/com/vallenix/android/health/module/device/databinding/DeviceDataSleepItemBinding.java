/*
 * Binds one sleep item row, a ConstraintLayout holding a divider View and three TextViews: label,
 * time and percentage. inflate follows the same steps as the other bindings in the package:
 * inflate without attaching, add to the parent if asked, then resolve each child by id and throw
 * on the first one that is absent.
 */
package com.vallenix.android.health.module.device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import unnamed.LayoutRes3;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import unnamed.ViewIds5;

public final class DeviceDataSleepItemBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * Kept as a plain View with no cast, so whatever view carries the divider id is accepted.
     */
    @NonNull
    public final View divider;

    @NonNull
    public final TextView percentage;

    @NonNull
    public final TextView sleepLabel;

    @NonNull
    public final TextView time;

    public DeviceDataSleepItemBinding(@NonNull ConstraintLayout rootView,
                                      @NonNull View divider,
                                      @NonNull TextView percentage,
                                      @NonNull TextView sleepLabel, @NonNull TextView time) {
        this.rootView = rootView;
        this.divider = divider;
        this.percentage = percentage;
        this.sleepLabel = sleepLabel;
        this.time = time;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DeviceDataSleepItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DeviceDataSleepItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates against the parent only for layout params, so that the row root, and never the
        // parent, reaches bind.
        View root = inflater.inflate(LayoutRes3.device_data_sleep_item, parent, false);
        // attachToParent true with a null parent throws NullPointerException at this addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DeviceDataSleepItemBinding bind(@NonNull View rootView) {
        int id;
        // Lookups stop at the first miss. With divider and percentage found but sleepLabel absent,
        // id holds ViewIds5.sleepLabel when the block is left, so the message names sleepLabel and
        // time is never looked up.
        missingId:
        {
            id = ViewIds5.divider;
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }

            id = ViewIds5.percentage;
            TextView percentage = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (percentage == null) {
                break missingId;
            }

            id = ViewIds5.sleepLabel;
            TextView sleepLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (sleepLabel == null) {
                break missingId;
            }

            id = ViewIds5.time;
            TextView time = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (time == null) {
                break missingId;
            }

            // All four children exist at this point. A root that is not a ConstraintLayout fails
            // this cast.
            return new DeviceDataSleepItemBinding((ConstraintLayout) rootView, divider, percentage,
                    sleepLabel, time);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
