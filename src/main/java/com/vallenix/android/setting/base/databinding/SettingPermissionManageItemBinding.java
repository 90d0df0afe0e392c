/*
 * Binds the views of one permission row: a FrameLayout root with TextViews for the grant status,
 * description and name. inflate builds the row layout and passes it to bind, which can also be
 * used on a row inflated elsewhere. bind looks the three children up by id in a fixed order and
 * either returns a binding with every field set or throws naming the first absent id.
 */
package com.vallenix.android.setting.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import unnamed.LayoutIds5;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import unnamed.ViewIds11;

public final class SettingPermissionManageItemBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final TextView grantStatus;

    @NonNull
    public final TextView permissionDesc;

    @NonNull
    public final TextView permissionName;

    /**
     * Arguments must follow field order; the three TextView parameters share a type, so swapping
     * two compiles and silently mixes up the views.
     */
    public SettingPermissionManageItemBinding(@NonNull FrameLayout rootView,
          @NonNull TextView grantStatus,
          @NonNull TextView permissionDesc,
          @NonNull TextView permissionName) {
        this.rootView = rootView;
        this.grantStatus = grantStatus;
        this.permissionDesc = permissionDesc;
        this.permissionName = permissionName;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SettingPermissionManageItemBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so XML layout params are not applied relative to any container; use
        // the three-argument overload when the row will sit inside one.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SettingPermissionManageItemBinding inflate(@NonNull LayoutInflater inflater,
          @Nullable ViewGroup parent,
          boolean attachToParent) {
        @NonNull
        View root = inflater.inflate(LayoutIds5.setting_permission_manage_item, parent, false);
        // A null parent with attachToParent true fails at addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SettingPermissionManageItemBinding bind(@NonNull View rootView) {
        // Look up each required child; the first missing one is reported by its resource name.
        int id;
        missingId: {
            // Checked in this order: grant_status, permission_desc, permission_name; if several
            // are missing, only the first in this order is named.
            id = ViewIds11.grant_status;
            TextView grantStatus = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (grantStatus == null) {
                break missingId;
            }

            id = ViewIds11.permission_desc;
            TextView permissionDesc = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (permissionDesc == null) {
                break missingId;
            }

            id = ViewIds11.permission_name;
            TextView permissionName = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (permissionName == null) {
                break missingId;
            }

            // The root must be a FrameLayout, or this cast throws ClassCastException.
            return new SettingPermissionManageItemBinding((FrameLayout) rootView, grantStatus,
                permissionDesc, permissionName);
        }
        // getResourceName throws Resources.NotFoundException if the id is unknown to these
        // resources, and that exception then replaces the NullPointerException below.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
