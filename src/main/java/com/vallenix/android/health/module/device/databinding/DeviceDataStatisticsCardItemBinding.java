/*
 * Binds a statistics card layout rooted in a ShadowConstraintLayout to its three TextViews: title,
 * unit and value. inflate always goes through bind, which looks them up in that order and throws,
 * naming the first one not found. A returned binding therefore always has all three fields set.
 */
package com.vallenix.android.health.module.device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.vallenix.android.ui.shadow.ShadowConstraintLayout;

import unnamed.LayoutRes3;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import unnamed.ViewIds5;

public final class DeviceDataStatisticsCardItemBinding implements ViewBinding {
    @NonNull
    public final ShadowConstraintLayout rootView;

    @NonNull
    public final TextView title;

    @NonNull
    public final TextView unit;

    @NonNull
    public final TextView value;

    public DeviceDataStatisticsCardItemBinding(@NonNull ShadowConstraintLayout rootView,
                                               @NonNull TextView title, @NonNull TextView unit,
                                               @NonNull TextView value) {
        this.rootView = rootView;
        this.title = title;
        this.unit = unit;
        this.value = value;
    }

    @Override
    @NonNull
    public ShadowConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DeviceDataStatisticsCardItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DeviceDataStatisticsCardItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Uses the parent only for layout params and attaches manually, so that bind always
        // receives the card root.
        View root = inflater.inflate(LayoutRes3.device_data_statistics_card_item, parent, false);
        // attachToParent true requires a non-null parent, since addView on null throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DeviceDataStatisticsCardItemBinding bind(@NonNull View rootView) {
        int id;
        // A failed lookup leaves id at the view that was missing. If title is found but unit is
        // not, the exception names unit and value is never searched.
        missingId:
        {
            id = ViewIds5.title;
            TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            id = ViewIds5.unit;
            TextView unit = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (unit == null) {
                break missingId;
            }

            id = ViewIds5.value;
            TextView value = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (value == null) {
                break missingId;
            }

            // Reached only with all three TextViews found. A root that is not a
            // ShadowConstraintLayout fails this cast.
            return new DeviceDataStatisticsCardItemBinding((ShadowConstraintLayout) rootView, title,
                    unit, value);
        }
        // Resolving the id to its resource name puts the view's name, not a bare integer, in the
        // exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
