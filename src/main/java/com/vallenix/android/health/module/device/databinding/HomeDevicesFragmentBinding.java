/*
 * Binds home_devices_fragment, a ConstraintLayout screen with seven required children. They
 * include an add button, an empty-list text, a devices RecyclerView and its enclosing section,
 * section header views and a TitleBar. inflate creates the tree and forwards the root to bind.
 * bind resolves each child by its ViewIds5 id in a fixed order and builds the binding only when
 * every one is present. The first missing child ends binding with a NullPointerException whose
 * message holds that id's resource name.
 */
package com.vallenix.android.health.module.device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.vallenix.android.app.ui.titlebar.TitleBar;
import com.ralmedor.android.health.ui.GradientTextView;

import unnamed.LayoutRes3;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import unnamed.ViewIds5;

public final class HomeDevicesFragmentBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    public final ImageView deviceAddBtn;

    public final TextView deviceListEmpty;

    public final RecyclerView devicesList;

    public final LinearLayout devicesSection;

    public final ImageView sectionIcon;

    public final GradientTextView sectionTitle;

    public final TitleBar titleBar;

    /**
     * After the root, the arguments follow bind's lookup order; the constructor performs no null
     * or type checks.
     */
    public HomeDevicesFragmentBinding(ConstraintLayout rootView, ImageView deviceAddBtn,
            TextView deviceListEmpty, RecyclerView devicesList, LinearLayout devicesSection,
            ImageView sectionIcon, GradientTextView sectionTitle, TitleBar titleBar) {
        this.rootView = rootView;
        this.deviceAddBtn = deviceAddBtn;
        this.deviceListEmpty = deviceListEmpty;
        this.devicesList = devicesList;
        this.devicesSection = devicesSection;
        this.sectionIcon = sectionIcon;
        this.sectionTitle = sectionTitle;
        this.titleBar = titleBar;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static HomeDevicesFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HomeDevicesFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToParent is not passed to the inflater. The root is added in the branch below, and
        // a true flag with a null parent throws NullPointerException there.
        View root = inflater.inflate(LayoutRes3.home_devices_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HomeDevicesFragmentBinding bind(@NonNull View rootView) {
        // id keeps the last looked-up view id so the error names the missing view.
        int id;
        // Order is device_add_btn, device_list_empty, devices_list, devices_section, section_icon,
        // section_title, title_bar. For a layout lacking both devices_list and title_bar, id is
        // ViewIds5.devices_list when the block is left, so that name is reported.
        missingId: {
            id = ViewIds5.device_add_btn;
            ImageView deviceAddBtn = ViewBindings.findChildViewById(rootView, id);
            if (deviceAddBtn == null) {
                break missingId;
            }

            id = ViewIds5.device_list_empty;
            TextView deviceListEmpty = ViewBindings.findChildViewById(rootView, id);
            if (deviceListEmpty == null) {
                break missingId;
            }

            id = ViewIds5.devices_list;
            RecyclerView devicesList = ViewBindings.findChildViewById(rootView, id);
            if (devicesList == null) {
                break missingId;
            }

            id = ViewIds5.devices_section;
            // devices_section is looked up separately from devices_list and both are required, so
            // a layout without the section view fails here even when the list exists.
            LinearLayout devicesSection = ViewBindings.findChildViewById(rootView, id);
            if (devicesSection == null) {
                break missingId;
            }

            id = ViewIds5.section_icon;
            ImageView sectionIcon = ViewBindings.findChildViewById(rootView, id);
            if (sectionIcon == null) {
                break missingId;
            }

            id = ViewIds5.section_title;
            GradientTextView sectionTitle = ViewBindings.findChildViewById(rootView, id);
            if (sectionTitle == null) {
                break missingId;
            }

            id = ViewIds5.title_bar;
            TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
            if (titleBar == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout; any other type throws ClassCastException.
            return new HomeDevicesFragmentBinding((ConstraintLayout) rootView, deviceAddBtn, deviceListEmpty, devicesList, devicesSection, sectionIcon, sectionTitle, titleBar);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
