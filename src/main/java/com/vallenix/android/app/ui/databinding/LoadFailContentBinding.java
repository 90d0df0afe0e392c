/*
 * Binds the load-failure layout, a LinearLayout root with a single TextView, to typed fields.
 * inflate builds the tree from the layout resource, optionally attaches it to a parent, and passes
 * the root to bind. bind fails with a NullPointerException if the text child is missing.
 */
package com.vallenix.android.app.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import unnamed.LayoutIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import unnamed.ViewIds;

public final class LoadFailContentBinding implements ViewBinding {

    public final TextView failView;

    public final LinearLayout root;

    public LoadFailContentBinding(LinearLayout linearLayout, TextView textView) {
        this.root = linearLayout;
        this.failView = textView;
    }

    @NonNull
    public static LoadFailContentBinding bind(@NonNull View view) {
        // There is only one lookup, so the ID is read directly and no tracking variable is needed.
        // The error message always names fail_view.
        TextView textView = (TextView) ViewBindings.findChildViewById(view, ViewIds.fail_view);
        if (textView != null) {
            // The root is cast to LinearLayout after the child is found; any other root type
            // throws ClassCastException.
            return new LoadFailContentBinding((LinearLayout) view, textView);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(ViewIds.fail_view)));
    }

    @NonNull
    public static LoadFailContentBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @Override
    public LinearLayout getRoot() {
        return this.root;
    }

    @NonNull
    public static LoadFailContentBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // The layout root is returned rather than the parent because attachToRoot is false. A true
        // z attaches it afterwards and needs a non-null parent.
        View inflate = layoutInflater.inflate(LayoutIds.load_fail_content, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
