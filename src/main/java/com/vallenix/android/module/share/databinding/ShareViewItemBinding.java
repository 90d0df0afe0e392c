/*
 * Binds the layout referenced as share_view_item, a LinearLayout holding an ImageView and a
 * TextView, to typed final fields. The inflate overloads build the tree and pass it to bind, which
 * checks both children by id and returns a binding only when both exist.
 */
package com.vallenix.android.module.share.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import unnamed.LayoutRes3;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import unnamed.ViewIds9;

public final class ShareViewItemBinding implements ViewBinding {
    public final LinearLayout rootView;

    public final ImageView appIcon;

    public final TextView appName;

    public ShareViewItemBinding(LinearLayout rootView, ImageView appIcon, TextView appName) {
        this.rootView = rootView;
        this.appIcon = appIcon;
        this.appName = appName;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ShareViewItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ShareViewItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToRoot false the inflater returns the item root, not the parent; a true
        // attachToParent adds it afterwards and needs a non-null parent.
        View root = inflater.inflate(LayoutRes3.share_view_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ShareViewItemBinding bind(@NonNull View rootView) {
        int id;
        // Every null lookup breaks out of this block to the shared error path. id is left at the
        // failing lookup, for example share_app_name when the icon is present but the name is not.
        missingId:
        {
            id = ViewIds9.share_app_icon;
            ImageView appIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (appIcon == null) {
                break missingId;
            }

            id = ViewIds9.share_app_name;
            TextView appName = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (appName == null) {
                break missingId;
            }

            // Casting requires the layout's root to be a LinearLayout; both children are known to
            // be non-null at this point.
            return new ShareViewItemBinding((LinearLayout) rootView, appIcon, appName);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
