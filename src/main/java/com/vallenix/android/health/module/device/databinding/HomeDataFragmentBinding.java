/*
 * Binds home_data_fragment, a ConstraintLayout screen with nine required children, among them a
 * RecyclerView, a TitleBar and a group of status views. inflate builds the tree and passes its
 * root to bind. bind resolves the children in a fixed order and either returns a binding with
 * every field set or throws a NullPointerException naming the first id it could not find. All
 * fields are final, so a binding stays tied to the one tree it was built from.
 */
package com.vallenix.android.health.module.device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.vallenix.android.app.ui.titlebar.TitleBar;
import com.ralmedor.android.health.ui.GradientTextView;
import com.vallenix.android.ui.shadow.ShadowView;

import unnamed.LayoutRes3;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import unnamed.ViewIds5;

public final class HomeDataFragmentBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    public final RecyclerView list;

    public final ImageView sectionIcon;

    public final GradientTextView sectionTitle;

    public final ShadowView statusConnected;

    public final ConstraintLayout statusContainer;

    public final ImageView statusIcon;

    public final TextView statusText;

    public final TextView switchDevice;

    public final TitleBar titleBar;

    /**
     * Takes the root first and then the children in the same order bind looks them up. Nothing is
     * checked here, so a null argument is stored as a null field.
     */
    public HomeDataFragmentBinding(ConstraintLayout rootView, RecyclerView list,
            ImageView sectionIcon, GradientTextView sectionTitle, ShadowView statusConnected,
            ConstraintLayout statusContainer, ImageView statusIcon, TextView statusText,
            TextView switchDevice, TitleBar titleBar) {
        this.rootView = rootView;
        this.list = list;
        this.sectionIcon = sectionIcon;
        this.sectionTitle = sectionTitle;
        this.statusConnected = statusConnected;
        this.statusContainer = statusContainer;
        this.statusIcon = statusIcon;
        this.statusText = statusText;
        this.switchDevice = switchDevice;
        this.titleBar = titleBar;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static HomeDataFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HomeDataFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating against the parent with attach set to false lets the root get the parent's
        // layout params, while attachment stays under this method's control.
        View root = inflater.inflate(LayoutRes3.home_data_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HomeDataFragmentBinding bind(@NonNull View rootView) {
        // id keeps the last looked-up view id so the error names the missing view.
        int id;
        // Lookups run in the order list, section_icon, section_title, status_connected,
        // status_container, status_icon, status_text, switch_device, title_bar. The first null
        // breaks out, so a layout missing both status_icon and title_bar reports status_icon.
        missingId: {
            id = ViewIds5.list;
            RecyclerView list = ViewBindings.findChildViewById(rootView, id);
            if (list == null) {
                break missingId;
            }

            id = ViewIds5.section_icon;
            ImageView sectionIcon = ViewBindings.findChildViewById(rootView, id);
            if (sectionIcon == null) {
                break missingId;
            }

            id = ViewIds5.section_title;
            // The generic lookup returns whatever type the variable asks for, so a view with this
            // id that is not a GradientTextView fails with ClassCastException at this assignment.
            GradientTextView sectionTitle = ViewBindings.findChildViewById(rootView, id);
            if (sectionTitle == null) {
                break missingId;
            }

            id = ViewIds5.status_connected;
            ShadowView statusConnected = ViewBindings.findChildViewById(rootView, id);
            if (statusConnected == null) {
                break missingId;
            }

            id = ViewIds5.status_container;
            // status_container is searched from the root like the other views, so the status views
            // are found whether or not they sit inside this container.
            ConstraintLayout statusContainer = ViewBindings.findChildViewById(rootView, id);
            if (statusContainer == null) {
                break missingId;
            }

            id = ViewIds5.status_icon;
            ImageView statusIcon = ViewBindings.findChildViewById(rootView, id);
            if (statusIcon == null) {
                break missingId;
            }

            id = ViewIds5.status_text;
            TextView statusText = ViewBindings.findChildViewById(rootView, id);
            if (statusText == null) {
                break missingId;
            }

            id = ViewIds5.switch_device;
            TextView switchDevice = ViewBindings.findChildViewById(rootView, id);
            if (switchDevice == null) {
                break missingId;
            }

            id = ViewIds5.title_bar;
            TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
            if (titleBar == null) {
                break missingId;
            }

            // Reaching this line means all nine lookups succeeded; the cast requires a
            // ConstraintLayout root.
            return new HomeDataFragmentBinding((ConstraintLayout) rootView, list, sectionIcon, sectionTitle, statusConnected, statusContainer, statusIcon, statusText, switchDevice, titleBar);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
