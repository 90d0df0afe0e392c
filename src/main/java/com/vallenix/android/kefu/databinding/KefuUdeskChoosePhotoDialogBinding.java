/*
 * Binds the views of the photo-choice dialog layout to typed fields, either by inflating the
 * layout or by wrapping a root that is already inflated. Both inflate overloads end in bind, which
 * resolves each required child by ID and fails fast if any is absent, so a finished binding never
 * holds a null view. The root FrameLayout is exposed twice, as rootView and as container.
 */
package com.vallenix.android.kefu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.vallenix.android.ui.shadow.ShadowButton;

import unnamed.LayoutRes3;
import unnamed.ViewIds6;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class KefuUdeskChoosePhotoDialogBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ShadowButton cancelButton;

  @NonNull
  public final TextView chooseFileView;

  @NonNull
  public final ShadowButton chooseFileBgButton;

  /**
   * Same object as rootView, because bind casts the root instead of looking it up by ID.
   */
  @NonNull
  public final FrameLayout container;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView openCameraView;

  @NonNull
  public final ShadowButton openCameraBgButton;

  public KefuUdeskChoosePhotoDialogBinding(@NonNull FrameLayout rootView,
      @NonNull ShadowButton cancelButton, @NonNull TextView chooseFileView,
      @NonNull ShadowButton chooseFileBgButton, @NonNull FrameLayout container,
      @NonNull View divider, @NonNull TextView openCameraView,
      @NonNull ShadowButton openCameraBgButton) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.chooseFileView = chooseFileView;
    this.chooseFileBgButton = chooseFileBgButton;
    this.container = container;
    this.divider = divider;
    this.openCameraView = openCameraView;
    this.openCameraBgButton = openCameraBgButton;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the layout's root-level layout params are not resolved against any
   * container.
   */
  @NonNull
  public static KefuUdeskChoosePhotoDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KefuUdeskChoosePhotoDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so that inflate returns the layout's own root rather than the
    // parent. Attaching is then done by hand, which means bind still receives the inflated root.
    View root = inflater.inflate(LayoutRes3.kefu_udesk_choose_photo_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in a fixed order, and each view found must be of the type it is cast to, or a
   * ClassCastException results.
   */
  @NonNull
  public static KefuUdeskChoosePhotoDialogBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first view that is missing.
    int id;
    missingId: {
      id = ViewIds6.cancel;
      ShadowButton cancelButton = (ShadowButton) ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = ViewIds6.choose_file;
      TextView chooseFileView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (chooseFileView == null) {
        break missingId;
      }

      id = ViewIds6.choose_file_bg;
      ShadowButton chooseFileBgButton = (ShadowButton) ViewBindings.findChildViewById(rootView, id);
      if (chooseFileBgButton == null) {
        break missingId;
      }

      // No lookup is needed here because the root itself serves as the container, so this step can
      // never break out of the block.
      FrameLayout container = (FrameLayout) rootView;

      id = ViewIds6.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = ViewIds6.open_camera;
      TextView openCameraView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (openCameraView == null) {
        break missingId;
      }

      id = ViewIds6.open_camera_bg;
      ShadowButton openCameraBgButton = (ShadowButton) ViewBindings.findChildViewById(rootView, id);
      if (openCameraBgButton == null) {
        break missingId;
      }

      return new KefuUdeskChoosePhotoDialogBinding((FrameLayout) rootView, cancelButton,
          chooseFileView, chooseFileBgButton, container, divider, openCameraView,
          openCameraBgButton);
    }
    // Reached only through a break, with id still holding the first ID whose lookup returned null.
    // For example, if cancel was found but choose_file is missing, the message names the
    // choose_file resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
