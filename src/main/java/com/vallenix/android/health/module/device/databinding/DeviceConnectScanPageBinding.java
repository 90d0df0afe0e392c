/*
 * Binds the device_connect_scan_page layout, whose root is a ScrollView, not the ConstraintLayout
 * used by the sibling page binding. It exposes fourteen children: a camera PreviewView with a
 * ScanMaskView, a focus rectangle View, a CardView scan area, a flashlight icon and switch, a
 * picture select entry, scan steps, a Lottie animation, two ShadowConstraintLayout device entries,
 * and the section icon, title and supported devices section. inflate creates the tree and hands
 * its root to bind. bind resolves all fourteen in a fixed order and throws naming the first
 * missing id, and only then constructs the binding, so every field is non-null.
 */
package com.vallenix.android.health.module.device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.view.PreviewView;
import androidx.cardview.widget.CardView;

import com.airbnb.lottie.LottieAnimationView;
import com.ralmedor.android.health.ui.GradientTextView;
import com.vallenix.android.module.scan.scan.ScanMaskView;
import com.vallenix.android.ui.shadow.ShadowConstraintLayout;

import unnamed.LayoutRes3;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import unnamed.ViewIds5;

public final class DeviceConnectScanPageBinding implements ViewBinding {
  /**
   * Typed as ScrollView to match the layout root; bind's cast enforces this.
   */
  @NonNull
  public final ScrollView rootView;

  @NonNull
  public final ShadowConstraintLayout device1;

  @NonNull
  public final ShadowConstraintLayout device2;

  @NonNull
  public final ImageView flashlightIcon;

  @NonNull
  public final LinearLayout flashlightSwitch;

  /**
   * Declared as a plain View, so only View methods are available on it without a further cast.
   */
  @NonNull
  public final View focusRect;

  @NonNull
  public final ScanMaskView mask;

  @NonNull
  public final LinearLayout pictureSelect;

  @NonNull
  public final PreviewView preview;

  @NonNull
  public final LottieAnimationView scanAnim;

  @NonNull
  public final CardView scanArea;

  @NonNull
  public final LinearLayout scanSteps;

  @NonNull
  public final ImageView sectionIcon;

  @NonNull
  public final GradientTextView sectionTitle;

  @NonNull
  public final LinearLayout supportDevicesSection;

  /**
   * Stores all fifteen references without checking; only bind guarantees that they come from one
   * inflated page.
   */
  public DeviceConnectScanPageBinding(@NonNull ScrollView rootView,
      @NonNull ShadowConstraintLayout device1, @NonNull ShadowConstraintLayout device2,
      @NonNull ImageView flashlightIcon, @NonNull LinearLayout flashlightSwitch,
      @NonNull View focusRect, @NonNull ScanMaskView mask, @NonNull LinearLayout pictureSelect,
      @NonNull PreviewView preview, @NonNull LottieAnimationView scanAnim,
      @NonNull CardView scanArea, @NonNull LinearLayout scanSteps, @NonNull ImageView sectionIcon,
      @NonNull GradientTextView sectionTitle, @NonNull LinearLayout supportDevicesSection) {
    this.rootView = rootView;
    this.device1 = device1;
    this.device2 = device2;
    this.flashlightIcon = flashlightIcon;
    this.flashlightSwitch = flashlightSwitch;
    this.focusRect = focusRect;
    this.mask = mask;
    this.pictureSelect = pictureSelect;
    this.preview = preview;
    this.scanAnim = scanAnim;
    this.scanArea = scanArea;
    this.scanSteps = scanSteps;
    this.sectionIcon = sectionIcon;
    this.sectionTitle = sectionTitle;
    this.supportDevicesSection = supportDevicesSection;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    // The covariant return lets callers use ScrollView methods, such as scrolling, without
    // casting.
    return rootView;
  }

  @NonNull
  public static DeviceConnectScanPageBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeviceConnectScanPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflation returns the ScrollView itself, which bind needs; a non-null parent only
    // supplies LayoutParams.
    View root = inflater.inflate(LayoutRes3.device_connect_scan_page, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeviceConnectScanPageBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Lookups run from device_1 to support_devices_section. For example, if only mask is missing,
    // the first five lookups succeed, the sixth breaks with id set to ViewIds5.mask, and the eight
    // remaining ids are never looked up.
    missingId: {
      id = ViewIds5.device_1;
      ShadowConstraintLayout device1 = ViewBindings.findChildViewById(rootView, id);
      if (device1 == null) {
        break missingId;
      }

      id = ViewIds5.device_2;
      ShadowConstraintLayout device2 = ViewBindings.findChildViewById(rootView, id);
      if (device2 == null) {
        break missingId;
      }

      id = ViewIds5.flashlight_icon;
      ImageView flashlightIcon = ViewBindings.findChildViewById(rootView, id);
      if (flashlightIcon == null) {
        break missingId;
      }

      id = ViewIds5.flashlight_switch;
      LinearLayout flashlightSwitch = ViewBindings.findChildViewById(rootView, id);
      if (flashlightSwitch == null) {
        break missingId;
      }

      id = ViewIds5.focus_rect;
      // Because the target type is View, any view carrying focus_rect satisfies this lookup, so no
      // type mismatch can arise here.
      View focusRect = ViewBindings.findChildViewById(rootView, id);
      if (focusRect == null) {
        break missingId;
      }

      id = ViewIds5.mask;
      ScanMaskView mask = ViewBindings.findChildViewById(rootView, id);
      if (mask == null) {
        break missingId;
      }

      id = ViewIds5.picture_select;
      LinearLayout pictureSelect = ViewBindings.findChildViewById(rootView, id);
      if (pictureSelect == null) {
        break missingId;
      }

      id = ViewIds5.preview;
      // Only located here; this class does not attach the preview to a camera.
      PreviewView preview = ViewBindings.findChildViewById(rootView, id);
      if (preview == null) {
        break missingId;
      }

      id = ViewIds5.scan_anim;
      LottieAnimationView scanAnim = ViewBindings.findChildViewById(rootView, id);
      if (scanAnim == null) {
        break missingId;
      }

      id = ViewIds5.scan_area;
      CardView scanArea = ViewBindings.findChildViewById(rootView, id);
      if (scanArea == null) {
        break missingId;
      }

      id = ViewIds5.scan_steps;
      LinearLayout scanSteps = ViewBindings.findChildViewById(rootView, id);
      if (scanSteps == null) {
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

      id = ViewIds5.support_devices_section;
      LinearLayout supportDevicesSection = ViewBindings.findChildViewById(rootView, id);
      if (supportDevicesSection == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameters. device1 and device2 share a type,
      // as do the four LinearLayouts, so a swap would still compile but assign the wrong view. The
      // ScrollView cast throws ClassCastException for any other root class.
      return new DeviceConnectScanPageBinding((ScrollView) rootView, device1, device2, flashlightIcon, flashlightSwitch, focusRect, mask, pictureSelect, preview, scanAnim, scanArea, scanSteps, sectionIcon, sectionTitle, supportDevicesSection);
    }
    // Turns the recorded id into its package:type/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
