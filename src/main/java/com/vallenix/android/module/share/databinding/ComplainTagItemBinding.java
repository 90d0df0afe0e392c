/*
 * Wraps a layout whose root is itself a single TextView, so rootView and text refer to the same
 * object. The inflate overloads build the view, and bind wraps it without any child lookup.
 */
package com.vallenix.android.module.share.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import unnamed.LayoutRes3;
import androidx.viewbinding.ViewBinding;

public final class ComplainTagItemBinding implements ViewBinding {
    public final TextView rootView;

    public final TextView text;

    public ComplainTagItemBinding(TextView rootView, TextView text) {
        this.rootView = rootView;
        this.text = text;
    }

    @Override
    public TextView getRoot() {
        return rootView;
    }

    @NonNull
    public static ComplainTagItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ComplainTagItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToRoot false so the call returns the layout's own root rather than
        // the parent, while parent still supplies layout params; attachToParent true needs a
        // non-null parent.
        View root = inflater.inflate(LayoutRes3.complain_tag_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ComplainTagItemBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // The root is cast directly to TextView, which throws ClassCastException if the layout's
        // root is another view type.
        TextView text = (TextView) rootView;
        return new ComplainTagItemBinding((TextView) rootView, text);
    }
}
