/*
 * Gives typed access to the eight children of one record row layout, rooted in a ConstraintLayout:
 * date, time, value, two unit TextViews, a source TextView, an icon and a plain divider View. A
 * row comes from inflate, which always routes through bind. bind either fills every field or
 * throws, naming the first child it could not find. Lookups run from date through vertical_divider
 * in the order the fields are declared.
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

public final class DeviceDataRecordItemBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final TextView date;

    @NonNull
    public final ImageView icon;

    /**
     * Required just like sameLineUnit: bind fails if either unit view is missing from the layout.
     */
    @NonNull
    public final TextView newLineUnit;

    @NonNull
    public final TextView sameLineUnit;

    @NonNull
    public final TextView source;

    @NonNull
    public final TextView time;

    @NonNull
    public final TextView value;

    /**
     * Kept as a bare View, so its lookup applies no cast and any view type under vertical_divider
     * is accepted.
     */
    @NonNull
    public final View verticalDivider;

    public DeviceDataRecordItemBinding(@NonNull ConstraintLayout rootView,
                                       @NonNull TextView date,
                                       @NonNull ImageView icon,
                                       @NonNull TextView newLineUnit,
                                       @NonNull TextView sameLineUnit, @NonNull TextView source,
                                       @NonNull TextView time,
                                       @NonNull TextView value,
                                       @NonNull View verticalDivider) {
        this.rootView = rootView;
        this.date = date;
        this.icon = icon;
        this.newLineUnit = newLineUnit;
        this.sameLineUnit = sameLineUnit;
        this.source = source;
        this.time = time;
        this.value = value;
        this.verticalDivider = verticalDivider;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DeviceDataRecordItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DeviceDataRecordItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates against the parent only for layout params and attaches separately, so bind
        // always receives the row root itself.
        View root = inflater.inflate(LayoutRes3.device_data_record_item, parent, false);
        // A null parent combined with attachToParent true throws NullPointerException at this
        // addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DeviceDataRecordItemBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block lets any failed lookup exit with id still holding the view that was
        // missing. For example, if date through time are found but value is absent, control leaves
        // with id equal to ViewIds5.value, and vertical_divider is never searched.
        missingId:
        {
            id = ViewIds5.date;
            TextView date = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (date == null) {
                break missingId;
            }

            id = ViewIds5.icon;
            ImageView icon = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (icon == null) {
                break missingId;
            }

            id = ViewIds5.new_line_unit;
            TextView newLineUnit = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (newLineUnit == null) {
                break missingId;
            }

            id = ViewIds5.same_line_unit;
            TextView sameLineUnit = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (sameLineUnit == null) {
                break missingId;
            }

            id = ViewIds5.source;
            TextView source = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (source == null) {
                break missingId;
            }

            id = ViewIds5.time;
            TextView time = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (time == null) {
                break missingId;
            }

            id = ViewIds5.value;
            TextView value = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (value == null) {
                break missingId;
            }

            id = ViewIds5.vertical_divider;
            View verticalDivider = ViewBindings.findChildViewById(rootView, id);
            if (verticalDivider == null) {
                break missingId;
            }

            // Reached only when all eight lookups succeeded. A root that is not a ConstraintLayout
            // throws ClassCastException here.
            return new DeviceDataRecordItemBinding((ConstraintLayout) rootView, date, icon, newLineUnit,
                    sameLineUnit, source, time, value, verticalDivider);
        }
        // The resource name of the missing id goes into the NullPointerException message, so the
        // failure names the view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
