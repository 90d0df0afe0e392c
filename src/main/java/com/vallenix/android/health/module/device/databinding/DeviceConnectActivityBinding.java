/*
 * Turns the device_connect_activity layout into a binding whose three child views are looked up
 * once and kept as final fields. Callers either inflate a fresh tree or pass an existing root to
 * bind, and both paths end in bind. bind checks tab_layout, title_bar and view_pager in that order
 * and throws on the first one absent, so no field of a returned binding is null.
 */
package com.vallenix.android.health.module.device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.vallenix.android.app.ui.titlebar.TitleBar;
import com.google.android.material.tabs.TabLayout;

import unnamed.LayoutRes3;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import unnamed.ViewIds5;

/**
 * Views of device_connect_activity: title bar, tab layout and view pager. Layout ids come from
 * LayoutRes3 and view ids from ViewIds5, not from the classes the health setting bindings use.
 */
public final class DeviceConnectActivityBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Takes the views as given; nothing here confirms that they belong to one tree.
   */
  public DeviceConnectActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull TabLayout tabLayout, @NonNull TitleBar titleBar, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.tabLayout = tabLayout;
    this.titleBar = titleBar;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Covariant override, so callers get a ConstraintLayout without casting.
    return rootView;
  }

  @NonNull
  public static DeviceConnectActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching; the caller decides where the root goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeviceConnectActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // root is the inflated top view because attachToParent is false here; parent only contributes
    // LayoutParams.
    View root = inflater.inflate(LayoutRes3.device_connect_activity, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeviceConnectActivityBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Order matters for the message: if both title_bar and view_pager are missing, the exception
    // names title_bar, since the block exits at the first null.
    missingId: {
      id = ViewIds5.tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = ViewIds5.title_bar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = ViewIds5.view_pager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Assumes the layout's top view is a ConstraintLayout; otherwise a ClassCastException is
      // thrown instead of the NullPointerException below.
      return new DeviceConnectActivityBinding((ConstraintLayout) rootView, tabLayout, titleBar,
          viewPager);
    }
    // Resolves the recorded id to its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
