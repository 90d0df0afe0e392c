/*
 * Binds the title bar divider layout, whose root is a single View with no children to look up. The
 * other title bar bindings call bind directly on their divider child, and inflate can also build
 * one from the layout resource.
 */
package com.vallenix.android.app.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import unnamed.LayoutIds;
import androidx.viewbinding.ViewBinding;

public final class TitleBarDividerBinding implements ViewBinding {

    /**
     * Holds the same View instance as root, because bind passes the view for both.
     */
    public final View divider;

    public final View root;

    public TitleBarDividerBinding(View view, View view2) {
        this.root = view;
        this.divider = view2;
    }

    @NonNull
    public static TitleBarDividerBinding bind(@NonNull View view) {
        // This null check is the only validation. Any non-null view of any type is accepted, and a
        // null view throws a NullPointerException with the message rootView.
        if (view != null) {
            return new TitleBarDividerBinding(view, view);
        }
        throw new NullPointerException("rootView");
    }

    @NonNull
    public static TitleBarDividerBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @Override
    public View getRoot() {
        return this.root;
    }

    @NonNull
    public static TitleBarDividerBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // Returns the inflated layout root rather than the parent. A true z attaches it afterwards
        // and needs a non-null parent.
        View inflate = layoutInflater.inflate(LayoutIds.title_bar_divider, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
