/*
 * Binds an expandable card layout with a LinearLayout root to typed fields for an arrow image, a
 * collapse label, a title label and three LinearLayout containers. inflate creates the tree from
 * the layout resource, can attach it to a parent, and passes the root to bind. bind resolves the
 * six children in a fixed order and stops at the first missing one, throwing a
 * NullPointerException that names it. Only when every lookup succeeds does it build the binding,
 * in a single constructor call.
 */
package com.vallenix.android.app.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import unnamed.LayoutIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import unnamed.ViewIds;

public final class ExpandableCardviewViewBinding implements ViewBinding {

    public final ImageView arrowView;

    public final TextView collapseView;

    public final LinearLayout contentContainer;

    public final LinearLayout expandableTitleCustom;

    public final LinearLayout root;

    public final LinearLayout titleContainer;

    public final TextView titleView;

    /**
     * Parameters follow the order in which bind looks the children up, after the root, and not the
     * order the fields are declared in. Callers constructing this directly must match that order.
     */
    public ExpandableCardviewViewBinding(LinearLayout linearLayout, ImageView imageView, TextView textView, LinearLayout linearLayout2, LinearLayout linearLayout3, LinearLayout linearLayout4, TextView textView2) {
        this.root = linearLayout;
        this.arrowView = imageView;
        this.collapseView = textView;
        this.contentContainer = linearLayout2;
        this.expandableTitleCustom = linearLayout3;
        this.titleContainer = linearLayout4;
        this.titleView = textView2;
    }

    @NonNull
    public static ExpandableCardviewViewBinding bind(@NonNull View view) {
        // Lookups run in the order arrow_view, collapse_view, content_container,
        // expandable_cardview_title_custom, title_container, title_view. i always holds the
        // current ID, so if the first four are found and title_container is not, the message names
        // title_container.
        int i = ViewIds.arrow_view;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, i);
        if (imageView != null) {
            i = ViewIds.collapse_view;
            TextView textView = (TextView) ViewBindings.findChildViewById(view, i);
            if (textView != null) {
                i = ViewIds.content_container;
                LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, i);
                if (linearLayout != null) {
                    i = ViewIds.expandable_cardview_title_custom;
                    LinearLayout linearLayout2 = (LinearLayout) ViewBindings.findChildViewById(view, i);
                    if (linearLayout2 != null) {
                        i = ViewIds.title_container;
                        LinearLayout linearLayout3 = (LinearLayout) ViewBindings.findChildViewById(view, i);
                        if (linearLayout3 != null) {
                            i = ViewIds.title_view;
                            TextView textView2 = (TextView) ViewBindings.findChildViewById(view, i);
                            if (textView2 != null) {
                                // The root is cast to LinearLayout only once every child is found,
                                // so a root of the wrong type surfaces as ClassCastException here.
                                return new ExpandableCardviewViewBinding((LinearLayout) view, imageView, textView, linearLayout, linearLayout2, linearLayout3, textView2);
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the numeric ID in i into its resource name for the message. It
        // throws Resources.NotFoundException if the ID is not a known resource.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @NonNull
    public static ExpandableCardviewViewBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @Override
    public LinearLayout getRoot() {
        return this.root;
    }

    @NonNull
    public static ExpandableCardviewViewBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // The inflater is given the parent only for layout params and returns the layout root,
        // which bind needs. A true z then attaches that root by hand and requires a non-null
        // parent.
        View inflate = layoutInflater.inflate(LayoutIds.expandable_cardview_view, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
