/*
 * Binds the default hint dialog layout: a ConstraintLayout root holding two TextViews, a
 * NestedScrollView and a LinearLayout. inflate builds the tree from the layout resource,
 * optionally attaches it to a parent, and hands the root to bind. bind checks all four children in
 * turn and throws a NullPointerException naming the first absent ID.
 */
package com.vallenix.android.app.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import unnamed.LayoutIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import unnamed.ViewIds;

public final class HintDialogDefaultBinding implements ViewBinding {

    public final TextView content;

    public final TextView main;

    public final ConstraintLayout root;

    /**
     * Found under the ID root_view, but it is a child scroll container; the binding's root is the
     * outer ConstraintLayout held in root.
     */
    public final NestedScrollView rootScrollView;

    public final LinearLayout wrapper;

    public HintDialogDefaultBinding(ConstraintLayout constraintLayout, TextView textView, TextView textView2, NestedScrollView nestedScrollView, LinearLayout linearLayout) {
        this.root = constraintLayout;
        this.content = textView;
        this.main = textView2;
        this.rootScrollView = nestedScrollView;
        this.wrapper = linearLayout;
    }

    @NonNull
    public static HintDialogDefaultBinding bind(@NonNull View view) {
        // Order is content, main, root_view, wrapper, and i tracks the current ID for the error
        // message. If content exists but main does not, main is reported.
        int i = ViewIds.content;
        TextView textView = (TextView) ViewBindings.findChildViewById(view, i);
        if (textView != null) {
            i = ViewIds.main;
            TextView textView2 = (TextView) ViewBindings.findChildViewById(view, i);
            if (textView2 != null) {
                i = ViewIds.root_view;
                NestedScrollView nestedScrollView = (NestedScrollView) ViewBindings.findChildViewById(view, i);
                if (nestedScrollView != null) {
                    i = ViewIds.wrapper;
                    LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, i);
                    if (linearLayout != null) {
                        // The cast of the root to ConstraintLayout happens only at construction,
                        // after all four lookups succeed.
                        return new HintDialogDefaultBinding((ConstraintLayout) view, textView, textView2, nestedScrollView, linearLayout);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @NonNull
    public static HintDialogDefaultBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // With no parent, the layout root's own layout params are not resolved against any
        // container, and nothing is attached.
        return inflate(layoutInflater, null, false);
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.root;
    }

    @NonNull
    public static HintDialogDefaultBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // Inflating without attaching keeps the returned view the layout root; with z true the
        // parent must be non-null for addView.
        View inflate = layoutInflater.inflate(LayoutIds.hint_dialog_default, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
