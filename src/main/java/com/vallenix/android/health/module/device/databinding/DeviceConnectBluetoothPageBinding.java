/*
 * Binds the device_connect_bluetooth_page layout: a ConstraintLayout root with a ShadowButton, two
 * LinearLayouts for tutorials and the devices section, a Lottie animation, a RecyclerView for the
 * scan list, a status TextView, a section icon and a GradientTextView title. inflate builds the
 * tree detached, optionally attaches it, then hands it to bind, which resolves all eight children
 * and throws if any is absent. The ids scan_anim, section_icon and section_title are also used by
 * the scan page binding. Each lookup searches only under the rootView it is given, so the two
 * layouts never resolve each other's views.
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

import com.airbnb.lottie.LottieAnimationView;
import com.ralmedor.android.health.ui.GradientTextView;
import com.vallenix.android.ui.shadow.ShadowButton;

import unnamed.LayoutRes3;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import unnamed.ViewIds5;

public final class DeviceConnectBluetoothPageBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ShadowButton bindBloodGlucose;

  @NonNull
  public final LinearLayout bindBloodTutorials;

  @NonNull
  public final LottieAnimationView scanAnim;

  @NonNull
  public final RecyclerView scanDeviceList;

  @NonNull
  public final LinearLayout scanDevicesSection;

  @NonNull
  public final TextView scanStatus;

  @NonNull
  public final ImageView sectionIcon;

  @NonNull
  public final GradientTextView sectionTitle;

  /**
   * Takes the eight views plus the root without checks; only bind guarantees that they were found
   * in one layout.
   */
  public DeviceConnectBluetoothPageBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShadowButton bindBloodGlucose, @NonNull LinearLayout bindBloodTutorials,
      @NonNull LottieAnimationView scanAnim, @NonNull RecyclerView scanDeviceList,
      @NonNull LinearLayout scanDevicesSection, @NonNull TextView scanStatus,
      @NonNull ImageView sectionIcon, @NonNull GradientTextView sectionTitle) {
    this.rootView = rootView;
    this.bindBloodGlucose = bindBloodGlucose;
    this.bindBloodTutorials = bindBloodTutorials;
    this.scanAnim = scanAnim;
    this.scanDeviceList = scanDeviceList;
    this.scanDevicesSection = scanDevicesSection;
    this.scanStatus = scanStatus;
    this.sectionIcon = sectionIcon;
    this.sectionTitle = sectionTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeviceConnectBluetoothPageBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the root is neither attached nor given parent LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeviceConnectBluetoothPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflation returns the page root itself; a non-null parent only contributes
    // LayoutParams.
    View root = inflater.inflate(LayoutRes3.device_connect_bluetooth_page, parent, false);
    if (attachToParent) {
      // Parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeviceConnectBluetoothPageBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Eight lookups run in a fixed order, and the first null breaks with id holding that lookup's
    // id. For example, if scan_device_list is missing, the three lookups before it succeed, the
    // fourth breaks, the message names scan_device_list, and scan_status and later ids are never
    // queried.
    missingId: {
      id = ViewIds5.bind_blood_glucose;
      // The generic lookup infers ShadowButton from this assignment; a view of another class under
      // this id throws ClassCastException here rather than reaching the break.
      ShadowButton bindBloodGlucose = ViewBindings.findChildViewById(rootView, id);
      if (bindBloodGlucose == null) {
        break missingId;
      }

      id = ViewIds5.bind_blood_tutorials;
      LinearLayout bindBloodTutorials = ViewBindings.findChildViewById(rootView, id);
      if (bindBloodTutorials == null) {
        break missingId;
      }

      id = ViewIds5.scan_anim;
      // Only located here; this class does not start or configure the animation.
      LottieAnimationView scanAnim = ViewBindings.findChildViewById(rootView, id);
      if (scanAnim == null) {
        break missingId;
      }

      id = ViewIds5.scan_device_list;
      // This class sets no adapter or layout manager on the list; it only holds the reference.
      RecyclerView scanDeviceList = ViewBindings.findChildViewById(rootView, id);
      if (scanDeviceList == null) {
        break missingId;
      }

      id = ViewIds5.scan_devices_section;
      LinearLayout scanDevicesSection = ViewBindings.findChildViewById(rootView, id);
      if (scanDevicesSection == null) {
        break missingId;
      }

      id = ViewIds5.scan_status;
      TextView scanStatus = ViewBindings.findChildViewById(rootView, id);
      if (scanStatus == null) {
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

      // Cast requires a ConstraintLayout root; argument order must match the constructor's
      // parameters, since both LinearLayouts share a type and a swap would still compile.
      return new DeviceConnectBluetoothPageBinding((ConstraintLayout) rootView, bindBloodGlucose,
          bindBloodTutorials, scanAnim, scanDeviceList, scanDevicesSection, scanStatus, sectionIcon,
          sectionTitle);
    }
    // Resolves the failing id to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
