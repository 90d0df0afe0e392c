/*
 * Binds the five option TextViews of the date-range menu layout to typed fields, with a
 * ShadowLinearLayout as root. Callers either inflate the layout through one of the two inflate
 * overloads or pass an already inflated view to bind. Both paths end in bind, which looks up each
 * child by id and either returns a fully filled binding or throws, naming the first view it could
 * not find. Every field is final and set once, so a binding stays tied to the one view tree it was
 * built from.
 */
package com.vallenix.android.health.module.device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.vallenix.android.ui.shadow.ShadowLinearLayout;

import unnamed.LayoutRes3;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import unnamed.ViewIds5;

public final class DeviceDataDateRangeMenuBinding implements ViewBinding {
    @NonNull
    public final ShadowLinearLayout rootView;

    @NonNull
    public final TextView halfYear;

    @NonNull
    public final TextView month;

    @NonNull
    public final TextView today;

    @NonNull
    public final TextView week;

    @NonNull
    public final TextView year;

    public DeviceDataDateRangeMenuBinding(@NonNull ShadowLinearLayout rootView,
                                          @NonNull TextView halfYear,
                                          @NonNull TextView month,
                                          @NonNull TextView today,
                                          @NonNull TextView week,
                                          @NonNull TextView year) {
        this.rootView = rootView;
        this.halfYear = halfYear;
        this.month = month;
        this.today = today;
        this.week = week;
        this.year = year;
    }

    @Override
    @NonNull
    public ShadowLinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DeviceDataDateRangeMenuBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent, so the root gets no layout params from a container and stays detached
        // until the caller adds it somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DeviceDataDateRangeMenuBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is given only so the inflater can build layout params for the root. Attaching
        // is done separately below, so that bind always receives the inflated root and not the
        // parent, which inflate returns when it attaches.
        View root = inflater.inflate(LayoutRes3.device_data_date_range_menu, parent, false);
        // With attachToParent true the parent must be non-null, because addView is called on it
        // directly and a null parent throws NullPointerException here.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DeviceDataDateRangeMenuBinding bind(@NonNull View rootView) {
        int id;
        // Each step stores its id before searching, and a null result breaks out of this labeled
        // block. If half_year and month are found but today is absent, id still holds
        // ViewIds5.today when the exception is built.
        missingId:
        {
            id = ViewIds5.half_year;
            TextView halfYear = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (halfYear == null) {
                break missingId;
            }

            id = ViewIds5.month;
            TextView month = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (month == null) {
                break missingId;
            }

            id = ViewIds5.today;
            TextView today = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (today == null) {
                break missingId;
            }

            id = ViewIds5.week;
            TextView week = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (week == null) {
                break missingId;
            }

            id = ViewIds5.year;
            TextView year = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (year == null) {
                break missingId;
            }

            // Reached only when all five children were found. The cast throws ClassCastException
            // if the layout root is not a ShadowLinearLayout.
            return new DeviceDataDateRangeMenuBinding((ShadowLinearLayout) rootView, halfYear, month,
                    today, week, year);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
