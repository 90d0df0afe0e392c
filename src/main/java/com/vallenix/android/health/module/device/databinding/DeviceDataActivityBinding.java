/*
 * Wraps an inflated layout whose root is a ConstraintLayout and exposes eight of its descendant
 * views as typed final fields. Callers either use inflate, which inflates
 * LayoutRes3.device_data_activity and passes the result to bind, or call bind on a view tree they
 * already hold. bind looks each view up by id in a fixed order and builds the object only if all
 * of them are found; otherwise it throws, so no field of an instance built by bind is null.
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
import androidx.viewpager2.widget.ViewPager2;

import com.vallenix.android.app.ui.titlebar.TitleBar;
import com.vallenix.android.ui.shadow.ShadowConstraintLayout;
import com.google.android.material.tabs.TabLayout;

import unnamed.LayoutRes3;
import androidx.viewbinding.ViewBinding;
import unnamed.ViewIds;
import unnamed.ViewIds3;
import androidx.viewbinding.ViewBindings;

public final class DeviceDataActivityBinding implements ViewBinding {

    /**
     * Same object getRoot returns; bind fills it by casting the view it received, so the layout
     * root must be a ConstraintLayout or bind throws ClassCastException.
     */
    public final ConstraintLayout rootView;

    public final TextView dateView;

    public final LinearLayout dateSelector;

    public final ImageView syncBtnBg;

    public final ShadowConstraintLayout syncContainer;

    public final TabLayout tabLayout;

    public final TitleBar titleBar;

    public final ViewPager2 viewPager;

    public final TextView weekView;

    public DeviceDataActivityBinding(ConstraintLayout rootView, TextView dateView,
            LinearLayout dateSelector, ImageView syncBtnBg,
            ShadowConstraintLayout syncContainer, TabLayout tabLayout, TitleBar titleBar,
            ViewPager2 viewPager, TextView weekView) {
        this.rootView = rootView;
        this.dateView = dateView;
        this.dateSelector = dateSelector;
        this.syncBtnBg = syncBtnBg;
        this.syncContainer = syncContainer;
        this.tabLayout = tabLayout;
        this.titleBar = titleBar;
        this.viewPager = viewPager;
        this.weekView = weekView;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DeviceDataActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DeviceDataActivityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToRoot false even when attaching, so the layout's own root is
        // returned rather than the parent; passing parent still lets the inflater size layout
        // params for it.
        View root = inflater.inflate(LayoutRes3.device_data_activity, parent, false);
        // When attachToParent is true, parent must be non-null, because addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DeviceDataActivityBinding bind(@NonNull View rootView) {
        int id;
        // Labeled block: a missing view breaks out with id still holding the id that failed, and
        // the code after the block turns that id into an error; only the return inside the block
        // avoids the throw.
        missingId: {
            id = ViewIds3.date;
            // findChildViewById searches the subtrees of rootView's children, not rootView itself;
            // a found view of the wrong class throws ClassCastException rather than taking the
            // missing-id path.
            TextView dateView = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (dateView == null) {
                break missingId;
            }

            id = ViewIds3.date_selector;
            LinearLayout dateSelector = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (dateSelector == null) {
                break missingId;
            }

            id = ViewIds3.sync_btn_bg;
            ImageView syncBtnBg = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (syncBtnBg == null) {
                break missingId;
            }

            id = ViewIds3.sync_container;
            ShadowConstraintLayout syncContainer = (ShadowConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (syncContainer == null) {
                break missingId;
            }

            id = ViewIds3.tab_layout;
            TabLayout tabLayout = (TabLayout) ViewBindings.findChildViewById(rootView, id);
            if (tabLayout == null) {
                break missingId;
            }

            id = ViewIds.title_bar;
            TitleBar titleBar = (TitleBar) ViewBindings.findChildViewById(rootView, id);
            if (titleBar == null) {
                break missingId;
            }

            id = ViewIds.view_pager;
            ViewPager2 viewPager = (ViewPager2) ViewBindings.findChildViewById(rootView, id);
            if (viewPager == null) {
                break missingId;
            }

            id = ViewIds3.week;
            TextView weekView = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (weekView == null) {
                break missingId;
            }

            return new DeviceDataActivityBinding((ConstraintLayout) rootView, dateView,
                    dateSelector, syncBtnBg, syncContainer, tabLayout, titleBar, viewPager,
                    weekView);
        }
        // Lookups run in a fixed order, so only the first absent id is named: if both
        // date_selector and week are missing, the message names date_selector.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
