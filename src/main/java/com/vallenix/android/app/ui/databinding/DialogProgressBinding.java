/*
 * Binds the progress dialog layout to typed fields for its ConstraintLayout root, an ImageView, a
 * plain View and a TextView. The inflate methods build the view tree from the layout resource, can
 * attach it to a parent, and then pass the new root to bind. bind looks up each required child
 * beneath that root and throws a NullPointerException naming the first one it cannot find.
 */
package com.vallenix.android.app.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import unnamed.LayoutIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import unnamed.ViewIds;

public final class DialogProgressBinding implements ViewBinding {

    public final ImageView animView;

    public final View backgroundView;

    /**
     * Holds the same ConstraintLayout instance as root, because bind passes the cast root view for
     * both arguments.
     */
    public final ConstraintLayout layout;

    public final TextView messageView;

    public final ConstraintLayout root;

    public DialogProgressBinding(ConstraintLayout constraintLayout, ImageView imageView, View view, ConstraintLayout constraintLayout2, TextView textView) {
        this.root = constraintLayout;
        this.animView = imageView;
        this.backgroundView = view;
        this.layout = constraintLayout2;
        this.messageView = textView;
    }

    @NonNull
    public static DialogProgressBinding bind(@NonNull View view) {
        // i is reassigned before each lookup, so when one returns null the thrown message names
        // that ID. For example, if anim_view is found but background_view is not, the message
        // reports background_view.
        int i = ViewIds.anim_view;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, i);
        if (imageView != null) {
            i = ViewIds.background_view;
            View backgroundView = ViewBindings.findChildViewById(view, i);
            if (backgroundView != null) {
                // The root is cast only after both earlier children are found, so a root that is
                // not a ConstraintLayout fails here with ClassCastException rather than with the
                // missing-ID error.
                ConstraintLayout constraintLayout = (ConstraintLayout) view;
                i = ViewIds.message_view;
                TextView textView = (TextView) ViewBindings.findChildViewById(view, i);
                if (textView != null) {
                    return new DialogProgressBinding(constraintLayout, imageView, backgroundView, constraintLayout, textView);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @NonNull
    public static DialogProgressBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.root;
    }

    @NonNull
    public static DialogProgressBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // Passing attachToRoot false makes the inflater return the layout's own root instead of
        // the parent, while still using the parent to build layout params. bind therefore always
        // receives the layout root, and attaching is done below.
        View inflate = layoutInflater.inflate(LayoutIds.dialog_progress, viewGroup, false);
        // When z is true the parent must be non-null, because addView is called on it directly.
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
