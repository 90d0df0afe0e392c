/*
 * Binds a date picker made of three NumberPickers and a LinearLayout. Unlike the other bindings,
 * inflate adds the layout's views directly into a required parent and then binds that parent. The
 * binding's root is therefore the caller's ViewGroup, and children are looked up beneath it. bind
 * throws a NullPointerException naming the first missing child ID.
 */
package com.vallenix.android.app.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import androidx.annotation.NonNull;

import unnamed.LayoutIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import unnamed.ViewIds;

public final class UiDatePickerBinding implements ViewBinding {
    public final NumberPicker dayPicker;
    public final NumberPicker monthPicker;

    /**
     * Typed as View; after inflate it is the parent ViewGroup passed in, not a view from the
     * layout.
     */
    public final View root;
    public final LinearLayout selectArea;
    public final NumberPicker yearPicker;

    public UiDatePickerBinding(View view, NumberPicker numberPicker, NumberPicker numberPicker2, LinearLayout linearLayout, NumberPicker numberPicker3) {
        this.root = view;
        this.dayPicker = numberPicker;
        this.monthPicker = numberPicker2;
        this.selectArea = linearLayout;
        this.yearPicker = numberPicker3;
    }

    /**
     * The two-argument inflate attaches to the parent and returns the parent, so the return value
     * is not needed and bind is called on viewGroup.
     */
    public static UiDatePickerBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        if (viewGroup != null) {
            layoutInflater.inflate(LayoutIds.ui_date_picker, viewGroup);
            return bind(viewGroup);
        }
        // A null parent is rejected with the message parent before anything is inflated.
        throw new NullPointerException("parent");
    }

    @Override
    public View getRoot() {
        return this.root;
    }

    @NonNull
    public static UiDatePickerBinding bind(@NonNull View view) {
        // Order is day_picker, month_picker, select_area, year_picker, with i tracking the current
        // ID. If day and month exist but select_area does not, select_area is reported.
        int i = ViewIds.day_picker;
        NumberPicker numberPicker = (NumberPicker) ViewBindings.findChildViewById(view, i);
        if (numberPicker != null) {
            i = ViewIds.month_picker;
            NumberPicker numberPicker2 = (NumberPicker) ViewBindings.findChildViewById(view, i);
            if (numberPicker2 != null) {
                i = ViewIds.select_area;
                LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, i);
                if (linearLayout != null) {
                    i = ViewIds.year_picker;
                    NumberPicker numberPicker3 = (NumberPicker) ViewBindings.findChildViewById(view, i);
                    if (numberPicker3 != null) {
                        // The view is stored uncast, so bind accepts any root type as long as the
                        // four children are found beneath it.
                        return new UiDatePickerBinding(view, numberPicker, numberPicker2, linearLayout, numberPicker3);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
