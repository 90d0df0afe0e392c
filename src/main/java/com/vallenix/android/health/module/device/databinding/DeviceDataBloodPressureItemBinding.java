/*
 * Binds one blood pressure record row, a ConstraintLayout root with nine child views, to typed
 * final fields. inflate inflates LayoutRes3.device_data_blood_pressure_item and passes the root to
 * bind, which looks up each child id in order and throws naming the first one missing. Nothing is
 * nested, so every failure names an id of this row layout.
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
import unnamed.ViewIds;
import unnamed.ViewIds3;
import androidx.viewbinding.ViewBindings;

public final class DeviceDataBloodPressureItemBinding implements ViewBinding {

    public final ConstraintLayout rootView;

    public final TextView dateView;

    public final ImageView iconView;

    public final TextView leftValue;

    public final TextView newLineUnit;

    public final TextView rightValue;

    public final TextView sourceView;

    public final TextView timeView;

    public final TextView valueSeparator;

    /**
     * Held as a plain View, so bind accepts any view class under vertical_divider without a cast.
     */
    public final View verticalDivider;

    /**
     * Keeps the references as passed, unchecked; bind is what ensures none is null.
     */
    public DeviceDataBloodPressureItemBinding(ConstraintLayout rootView, TextView dateView,
            ImageView iconView, TextView leftValue, TextView newLineUnit, TextView rightValue,
            TextView sourceView, TextView timeView, TextView valueSeparator, View verticalDivider) {
        this.rootView = rootView;
        this.dateView = dateView;
        this.iconView = iconView;
        this.leftValue = leftValue;
        this.newLineUnit = newLineUnit;
        this.rightValue = rightValue;
        this.sourceView = sourceView;
        this.timeView = timeView;
        this.valueSeparator = valueSeparator;
        this.verticalDivider = verticalDivider;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DeviceDataBloodPressureItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DeviceDataBloodPressureItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToRoot false so the row's own root is returned; when attachToParent
        // is true it is added to parent, which must then be non-null.
        View root = inflater.inflate(LayoutRes3.device_data_blood_pressure_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DeviceDataBloodPressureItemBinding bind(@NonNull View rootView) {
        int id;
        // Each failed lookup breaks out with id set to the id that failed; only a full set of
        // views reaches the return.
        missingId: {
            id = ViewIds3.date;
            TextView dateView = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (dateView == null) {
                break missingId;
            }

            // icon and time are read from ViewIds, while the other ids here come from ViewIds3.
            id = ViewIds.icon;
            ImageView iconView = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (iconView == null) {
                break missingId;
            }

            id = ViewIds3.left_value;
            TextView leftValue = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (leftValue == null) {
                break missingId;
            }

            id = ViewIds3.new_line_unit;
            TextView newLineUnit = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (newLineUnit == null) {
                break missingId;
            }

            id = ViewIds3.right_value;
            TextView rightValue = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (rightValue == null) {
                break missingId;
            }

            id = ViewIds3.source;
            TextView sourceView = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (sourceView == null) {
                break missingId;
            }

            id = ViewIds.time;
            TextView timeView = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (timeView == null) {
                break missingId;
            }

            id = ViewIds3.value_separator;
            TextView valueSeparator = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (valueSeparator == null) {
                break missingId;
            }

            id = ViewIds3.vertical_divider;
            // No cast here, so only absence can fail this lookup.
            View verticalDivider = ViewBindings.findChildViewById(rootView, id);
            if (verticalDivider == null) {
                break missingId;
            }

            // The row root must be a ConstraintLayout or this cast throws ClassCastException.
            return new DeviceDataBloodPressureItemBinding((ConstraintLayout) rootView, dateView,
                    iconView, leftValue, newLineUnit, rightValue, sourceView, timeView,
                    valueSeparator, verticalDivider);
        }
        // Names the first missing id in lookup order, e.g. left_value when both left_value and
        // source are absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
