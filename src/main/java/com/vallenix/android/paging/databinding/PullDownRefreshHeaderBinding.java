/*
 * View binding for pull_down_refresh_header, whose LinearLayout root contains an arrow ImageView,
 * a loading ImageView and a title TextView, each required and found by ID. bind checks them in
 * that order and stops at the first one missing, throwing with its resource name; otherwise it
 * builds the binding. The root is stored twice, as rootView and as header.
 */
package com.vallenix.android.paging.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import unnamed.LayoutIds3;
import unnamed.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PullDownRefreshHeaderBinding implements ViewBinding {
    public final ImageView arrow;
    public final LinearLayout rootView;
    public final LinearLayout header;
    public final ImageView loading;
    public final TextView title;

    /**
     * The argument order differs from the field declaration order: root, arrow, loading, header,
     * title.
     */
    public PullDownRefreshHeaderBinding(LinearLayout linearLayout, ImageView imageView, ImageView imageView2, LinearLayout linearLayout2, TextView textView) {
        this.rootView = linearLayout;
        this.arrow = imageView;
        this.loading = imageView2;
        this.header = linearLayout2;
        this.title = textView;
    }

    @Override // unnamed.ViewBinding2
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static PullDownRefreshHeaderBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static PullDownRefreshHeaderBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        int layout = LayoutIds3.pull_down_refresh_header;
        View root = layoutInflater.inflate(layout, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PullDownRefreshHeaderBinding bind(@NonNull View view) {
        int id = ViewIds.arrow;
        ImageView arrow = (ImageView) ViewBindings.findChildViewById(view, id);
        LinearLayout linear_layouts;
        TextView titles;
        if (arrow != null) {
            id = ViewIds.loading;
            ImageView loadings = (ImageView) ViewBindings.findChildViewById(view, id);
            if (loadings != null) {
                // The root is cast to LinearLayout only after both images are found. A root of
                // another type therefore fails with ClassCastException at this point, before the
                // title lookup.
                linear_layouts = (LinearLayout) view;
                id = ViewIds.title;
                titles = (TextView) ViewBindings.findChildViewById(view, id);
                if (titles != null) {
                    return new PullDownRefreshHeaderBinding(linear_layouts, arrow, loadings, linear_layouts, titles);
                }
            }
        }

        // id holds the last ID tried: with arrow present and loading absent, the message names
        // loading.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
