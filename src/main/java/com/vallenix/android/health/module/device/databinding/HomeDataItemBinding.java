/*
 * Binds home_data_item, a ShadowConstraintLayout card with five required children: an icon, name,
 * status and value texts, and a warning image. Both inflate overloads end in bind. bind checks
 * each child and throws a NullPointerException naming the first missing id.
 */
package com.vallenix.android.health.module.device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.vallenix.android.ui.shadow.ShadowConstraintLayout;

import unnamed.LayoutRes3;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import unnamed.ViewIds5;

public final class HomeDataItemBinding implements ViewBinding {
    public final ShadowConstraintLayout rootView;

    public final ImageView icon;

    public final TextView name;

    public final TextView status;

    public final TextView value;

    public final ImageView warning;

    /**
     * Each argument lands unchanged in the like-named final field; bind calls this only after all
     * five lookups succeed.
     */
    public HomeDataItemBinding(ShadowConstraintLayout rootView, ImageView icon, TextView name,
            TextView status, TextView value, ImageView warning) {
        this.rootView = rootView;
        this.icon = icon;
        this.name = name;
        this.status = status;
        this.value = value;
        this.warning = warning;
    }

    @Override
    public ShadowConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static HomeDataItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attachment, so the root's layout params are not generated
        // from any parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HomeDataItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The true branch adds the root after inflation, so a null parent with attachToParent true
        // throws NullPointerException at addView.
        View root = inflater.inflate(LayoutRes3.home_data_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HomeDataItemBinding bind(@NonNull View rootView) {
        // id keeps the last looked-up view id so the error names the missing view.
        int id;
        missingId: {
            // Lookups go icon, name, status, value, warning. If value and warning are both absent,
            // the message names value, because id was last set to ViewIds5.value before the break.
            id = ViewIds5.icon;
            ImageView icon = ViewBindings.findChildViewById(rootView, id);
            if (icon == null) {
                break missingId;
            }

            id = ViewIds5.name;
            TextView name = ViewBindings.findChildViewById(rootView, id);
            if (name == null) {
                break missingId;
            }

            id = ViewIds5.status;
            TextView status = ViewBindings.findChildViewById(rootView, id);
            if (status == null) {
                break missingId;
            }

            id = ViewIds5.value;
            TextView value = ViewBindings.findChildViewById(rootView, id);
            if (value == null) {
                break missingId;
            }

            id = ViewIds5.warning;
            ImageView warning = ViewBindings.findChildViewById(rootView, id);
            if (warning == null) {
                break missingId;
            }

            // The root must be a ShadowConstraintLayout; any other root type throws
            // ClassCastException.
            return new HomeDataItemBinding((ShadowConstraintLayout) rootView, icon, name, status, value, warning);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
