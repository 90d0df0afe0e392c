/*
 * Binds the device_connect_bluetooth_item layout, whose root is a ShadowConstraintLayout holding a
 * connect button image, a device icon, a name label, a signal image and a signal label. inflate
 * creates the tree and passes its root to bind. bind resolves the five children in a fixed order
 * and throws a NullPointerException naming the first missing id, so every field of a returned
 * binding is non-null. getRoot returns the ShadowConstraintLayout type directly, so callers need
 * no cast.
 */
package com.vallenix.android.health.module.device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.vallenix.android.ui.shadow.ShadowConstraintLayout;

import unnamed.LayoutRes3;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import unnamed.ViewIds5;

public final class DeviceConnectBluetoothItemBinding implements ViewBinding {
  @NonNull
  public final ShadowConstraintLayout rootView;

  @NonNull
  public final ImageView deviceConnectButton;

  @NonNull
  public final ImageView deviceIcon;

  @NonNull
  public final TextView deviceName;

  @NonNull
  public final ImageView deviceSignal;

  @NonNull
  public final TextView deviceSignalLabel;

  /**
   * Stores the arguments without lookups; bind is the path that checks them.
   */
  public DeviceConnectBluetoothItemBinding(@NonNull ShadowConstraintLayout rootView,
      @NonNull ImageView deviceConnectButton, @NonNull ImageView deviceIcon,
      @NonNull TextView deviceName, @NonNull ImageView deviceSignal,
      @NonNull TextView deviceSignalLabel) {
    this.rootView = rootView;
    this.deviceConnectButton = deviceConnectButton;
    this.deviceIcon = deviceIcon;
    this.deviceName = deviceName;
    this.deviceSignal = deviceSignal;
    this.deviceSignalLabel = deviceSignalLabel;
  }

  @Override
  @NonNull
  public ShadowConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeviceConnectBluetoothItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root is created without parent LayoutParams and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeviceConnectBluetoothItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached returns the item root itself, which bind then casts; a non-null parent
    // only supplies LayoutParams for that root.
    View root = inflater.inflate(LayoutRes3.device_connect_bluetooth_item, parent, false);
    if (attachToParent) {
      // Needs a non-null parent, since this runs whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeviceConnectBluetoothItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // If device_connect_btn is absent, no other id is checked and the message names it.
      id = ViewIds5.device_connect_btn;
      ImageView deviceConnectButton = ViewBindings.findChildViewById(rootView, id);
      if (deviceConnectButton == null) {
        break missingId;
      }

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

      id = ViewIds5.device_signal;
      // The signal image and the signal label use separate ids, so each one is resolved and
      // checked on its own.
      ImageView deviceSignal = ViewBindings.findChildViewById(rootView, id);
      if (deviceSignal == null) {
        break missingId;
      }

      id = ViewIds5.device_signal_label;
      TextView deviceSignalLabel = ViewBindings.findChildViewById(rootView, id);
      if (deviceSignalLabel == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ShadowConstraintLayout; any other root class
      // throws ClassCastException.
      return new DeviceConnectBluetoothItemBinding((ShadowConstraintLayout) rootView,
          deviceConnectButton, deviceIcon, deviceName, deviceSignal, deviceSignalLabel);
    }
    // Converts the recorded id to its package:type/entry name, so the message identifies the view
    // by name rather than by number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
