/*
 * View binding for paging2_footer_no_more_data, a layout whose root is a single TextView. bind
 * casts the root and stores it as both rootView and text, so there is no child lookup and no
 * missing-view error. inflate inflates detached and adds to the parent only on request.
 */
package com.vallenix.android.paging.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import unnamed.LayoutIds3;
import androidx.viewbinding.ViewBinding;

public final class Paging2FooterNoMoreDataBinding implements ViewBinding {
    public final TextView rootView;
    public final TextView text;

    /**
     * Built by bind with the same TextView twice, so the two fields refer to one view.
     */
    public Paging2FooterNoMoreDataBinding(TextView textView, TextView textView2) {
        this.rootView = textView;
        this.text = textView2;
    }

    @Override // unnamed.ViewBinding2
    public TextView getRoot() {
        return this.rootView;
    }

    @NonNull
    public static Paging2FooterNoMoreDataBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static Paging2FooterNoMoreDataBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        int layout = LayoutIds3.paging2_footer_no_more_data;
        View root = layoutInflater.inflate(layout, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static Paging2FooterNoMoreDataBinding bind(@NonNull View view) {
        // Only a null root throws, with the message rootView. A root of another type fails the
        // cast instead.
        if (view != null) {
            TextView textView = (TextView) view;
            return new Paging2FooterNoMoreDataBinding(textView, textView);
        } else {
            throw new NullPointerException("rootView");
        }
    }
}
