/*
 * View binding for the paging2_footer_empty layout: a FrameLayout root holding one required
 * TextView found by ID. inflate inflates the layout detached, adds it to the parent only when
 * asked, and passes it to bind. bind throws if the text view is absent.
 */
package com.vallenix.android.paging.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import unnamed.LayoutIds3;
import unnamed.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class Paging2FooterEmptyBinding implements ViewBinding {
    public final FrameLayout rootView;
    public final TextView text;

    public Paging2FooterEmptyBinding(FrameLayout frameLayout, TextView textView) {
        this.rootView = frameLayout;
        this.text = textView;
    }

    @Override // unnamed.ViewBinding2
    public FrameLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static Paging2FooterEmptyBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static Paging2FooterEmptyBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        int layout = LayoutIds3.paging2_footer_empty;
        View root = layoutInflater.inflate(layout, viewGroup, false);
        // When attachToParent is true, viewGroup must be non-null, otherwise addView on null
        // throws NullPointerException.
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static Paging2FooterEmptyBinding bind(@NonNull View view) {
        int id = ViewIds.text;
        TextView text = (TextView) ViewBindings.findChildViewById(view, id);
        // A missing child is reported by the resource name of the text ID rather than stored as a
        // null field, so text is never null in a built binding.
        if (text == null) {
            String resourceName = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        return new Paging2FooterEmptyBinding((FrameLayout) view, text);
    }
}
