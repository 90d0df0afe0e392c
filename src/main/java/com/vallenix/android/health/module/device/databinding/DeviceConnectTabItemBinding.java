/*
 * Wraps the device_connect_tab_item layout, whose root is itself a ShadowButton, with no child
 * views referenced. bind searches for nothing: it rejects a null view, casts it and wraps it, so
 * the binding is only a typed handle on the root.
 */
package com.vallenix.android.health.module.device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.vallenix.android.ui.shadow.ShadowButton;

import unnamed.LayoutRes3;
import androidx.viewbinding.ViewBinding;

public final class DeviceConnectTabItemBinding implements ViewBinding {
  @NonNull
  public final ShadowButton rootView;

  public DeviceConnectTabItemBinding(@NonNull ShadowButton rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ShadowButton getRoot() {
    return rootView;
  }

  @NonNull
  public static DeviceConnectTabItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeviceConnectTabItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflation returns the button itself; a non-null parent supplies only its
    // LayoutParams.
    View root = inflater.inflate(LayoutRes3.device_connect_tab_item, parent, false);
    if (attachToParent) {
      // Parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeviceConnectTabItemBinding bind(@NonNull View rootView) {
    // With no child lookups, this null check and the cast below are the only ways bind can fail.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the view passed in is not a ShadowButton.
    return new DeviceConnectTabItemBinding((ShadowButton) rootView);
  }
}
