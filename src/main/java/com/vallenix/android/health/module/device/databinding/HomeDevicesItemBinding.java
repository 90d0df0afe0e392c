/*
 * Binds home_devices_item, a row whose root is a SwipeLayout. The row holds device icon, name and
 * status texts, a ShadowFrameLayout remove view, and two plain View children. inflate builds the
 * tree and hands the root to bind, which looks up seven children by id and then reuses the root
 * itself for the swipeLayout field. Any missing child stops bind with a NullPointerException
 * naming its id.
 */
package com.vallenix.android.health.module.device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.daimajia.swipe.SwipeLayout;
import com.vallenix.android.ui.shadow.ShadowFrameLayout;

import unnamed.LayoutRes3;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import unnamed.ViewIds5;

public final class HomeDevicesItemBinding implements ViewBinding {
    public final SwipeLayout rootView;

    public final ImageView deviceIcon;

    public final TextView deviceName;

    public final ShadowFrameLayout deviceRemove;

    public final TextView deviceRunningStatus;

    public final TextView deviceStatus;

    /**
     * Typed as plain View, so any view class with this id satisfies the lookup.
     */
    public final View deviceStatusDivider;

    public final View rightConnectionMask;

    public final SwipeLayout swipeLayout;

    /**
     * rootView and swipeLayout are separate parameters, but bind passes the same SwipeLayout for
     * both.
     */
    public HomeDevicesItemBinding(SwipeLayout rootView, ImageView deviceIcon, TextView deviceName,
            ShadowFrameLayout deviceRemove, TextView deviceRunningStatus, TextView deviceStatus,
            View deviceStatusDivider, View rightConnectionMask, SwipeLayout swipeLayout) {
        this.rootView = rootView;
        this.deviceIcon = deviceIcon;
        this.deviceName = deviceName;
        this.deviceRemove = deviceRemove;
        this.deviceRunningStatus = deviceRunningStatus;
        this.deviceStatus = deviceStatus;
        this.deviceStatusDivider = deviceStatusDivider;
        this.rightConnectionMask = rightConnectionMask;
        this.swipeLayout = swipeLayout;
    }

    @Override
    public SwipeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static HomeDevicesItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HomeDevicesItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent only supplies layout params during inflation. Attaching happens in the branch
        // below, which needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(LayoutRes3.home_devices_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HomeDevicesItemBinding bind(@NonNull View rootView) {
        // id keeps the last looked-up view id so the error names the missing view.
        int id;
        missingId: {
            // Seven lookups run in the order device_icon, device_name, device_remove,
            // device_running_status, device_status, device_status_divider, right_connection_mask.
            // The first null breaks out with id still set to that id, so a row missing both
            // device_remove and right_connection_mask reports device_remove.
            id = ViewIds5.device_icon;
            ImageView deviceIcon = ViewBindings.findChildViewById(rootView, id);
            if (deviceIcon == null) {
                break missingId;
            }

            id = ViewIds5.device_name;
            TextView deviceName = ViewBindings.findChildViewById(rootView, id);
            if (deviceName == null) {
                break missingId;
            }

            id = ViewIds5.device_remove;
            ShadowFrameLayout deviceRemove = ViewBindings.findChildViewById(rootView, id);
            if (deviceRemove == null) {
                break missingId;
            }

            id = ViewIds5.device_running_status;
            TextView deviceRunningStatus = ViewBindings.findChildViewById(rootView, id);
            if (deviceRunningStatus == null) {
                break missingId;
            }

            id = ViewIds5.device_status;
            TextView deviceStatus = ViewBindings.findChildViewById(rootView, id);
            if (deviceStatus == null) {
                break missingId;
            }

            id = ViewIds5.device_status_divider;
            View deviceStatusDivider = ViewBindings.findChildViewById(rootView, id);
            if (deviceStatusDivider == null) {
                break missingId;
            }

            id = ViewIds5.right_connection_mask;
            View rightConnectionMask = ViewBindings.findChildViewById(rootView, id);
            if (rightConnectionMask == null) {
                break missingId;
            }

            // swipeLayout is taken from the root rather than looked up by id, so it cannot be
            // missing and needs no null check. A root that is not a SwipeLayout throws
            // ClassCastException here, before the constructor call's own cast.
            SwipeLayout swipeLayout = (SwipeLayout) rootView;

            // The first and last arguments are the same root object, so rootView and swipeLayout
            // refer to one view.
            return new HomeDevicesItemBinding((SwipeLayout) rootView, deviceIcon, deviceName, deviceRemove, deviceRunningStatus, deviceStatus, deviceStatusDivider, rightConnectionMask, swipeLayout);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
