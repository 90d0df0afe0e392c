/*
 * Holds typed references to the permission-management screen layout, whose LinearLayout root
 * contains a back ImageView and a permissionList RecyclerView. Both inflate overloads build the
 * layout and pass it to bind, which can also be called on a view inflated elsewhere; bind resolves
 * each child by id and throws if one is missing, so a returned binding always has all fields set.
 */
package com.vallenix.android.setting.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import unnamed.LayoutIds5;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import unnamed.ViewIds11;

public final class SettingPermissionManageActivityBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final ImageView back;

    @NonNull
    public final RecyclerView permissionList;

    /**
     * Takes views that are already resolved; bind is the usual route in, since it checks that each
     * view exists and has the right type first.
     */
    public SettingPermissionManageActivityBinding(@NonNull LinearLayout rootView,
          @NonNull ImageView back,
          @NonNull RecyclerView permissionList) {
        this.rootView = rootView;
        this.back = back;
        this.permissionList = permissionList;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SettingPermissionManageActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SettingPermissionManageActivityBinding inflate(@NonNull LayoutInflater inflater,
          @Nullable ViewGroup parent,
          boolean attachToParent) {
        // attachToRoot is always false so the inflater returns the layout's own root rather than
        // parent; attaching, when asked for, is done by hand below.
        @NonNull
        View root = inflater.inflate(LayoutIds5.setting_permission_manage_activity, parent, false);
        // attachToParent true requires a non-null parent, or addView throws.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SettingPermissionManageActivityBinding bind(@NonNull View rootView) {
        // Look up each required child; the first missing one is reported by its resource name.
        int id;
        missingId: {
            id = ViewIds11.back;
            // If the view with this id is not an ImageView, the cast throws ClassCastException
            // instead of the missing-view error.
            ImageView back = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (back == null) {
                break missingId;
            }

            id = ViewIds11.permission_list;
            RecyclerView permissionList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (permissionList == null) {
                break missingId;
            }

            // The layout root must be a LinearLayout, or this cast throws ClassCastException.
            return new SettingPermissionManageActivityBinding((LinearLayout) rootView, back, permissionList);
        }
        // id still holds the lookup that failed, because each step assigns it before searching.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
