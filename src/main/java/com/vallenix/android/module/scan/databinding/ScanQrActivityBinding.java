/*
 * Binds the QR scan screen layout to typed references: back and FAQ images, a focus rectangle
 * image, a ScanMaskView, a MultiResultSelectView, a CameraX PreviewView and a tips text, all under
 * a ConstraintLayout root. inflate creates the layout unattached and hands it to bind. bind
 * resolves seven views in declaration order and throws as soon as one is missing, so every field
 * of a binding it builds is non-null.
 */
package com.vallenix.android.module.scan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.vallenix.android.module.scan.scan.MultiResultSelectView;
import com.vallenix.android.module.scan.scan.ScanMaskView;

import unnamed.LayoutIds2;
import unnamed.ViewIds8;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ScanQrActivityBinding implements ViewBinding {
  /**
   * The same view that getRoot() returns.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final ImageView faq;

  @NonNull
  public final ImageView focusRect;

  @NonNull
  public final ScanMaskView maskView;

  @NonNull
  public final MultiResultSelectView multiResultSelectView;

  @NonNull
  public final PreviewView previewView;

  @NonNull
  public final TextView scanTips;

  public ScanQrActivityBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView back,
      @NonNull ImageView faq, @NonNull ImageView focusRect, @NonNull ScanMaskView maskView,
      @NonNull MultiResultSelectView multiResultSelectView, @NonNull PreviewView previewView,
      @NonNull TextView scanTips) {
    this.rootView = rootView;
    this.back = back;
    this.faq = faq;
    this.focusRect = focusRect;
    this.maskView = maskView;
    this.multiResultSelectView = multiResultSelectView;
    this.previewView = previewView;
    this.scanTips = scanTips;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScanQrActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent-derived LayoutParams and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScanQrActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; when attachToParent is true the root is added afterwards, and
    // parent must then be non-null.
    View root = inflater.inflate(LayoutIds2.scan_qr_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScanQrActivityBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup that fails leaves its own id in id and jumps past the return to the exception.
    missingId: {
      id = ViewIds8.back;
      // findChildViewById searches below rootView; a view with this id but a different class
      // throws ClassCastException here, not the missing-view exception.
      ImageView back = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = ViewIds8.faq;
      ImageView faq = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (faq == null) {
        break missingId;
      }

      id = ViewIds8.focus_rect;
      ImageView focusRect = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (focusRect == null) {
        break missingId;
      }

      id = ViewIds8.mask_view;
      ScanMaskView maskView = (ScanMaskView) ViewBindings.findChildViewById(rootView, id);
      if (maskView == null) {
        break missingId;
      }

      id = ViewIds8.multi_result_select_view;
      MultiResultSelectView multiResultSelectView = (MultiResultSelectView) ViewBindings.findChildViewById(rootView, id);
      if (multiResultSelectView == null) {
        break missingId;
      }

      id = ViewIds8.preview_view;
      PreviewView previewView = (PreviewView) ViewBindings.findChildViewById(rootView, id);
      if (previewView == null) {
        break missingId;
      }

      id = ViewIds8.scan_tips;
      TextView scanTips = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (scanTips == null) {
        break missingId;
      }

      // The constructor runs only after all seven lookups succeed.
      return new ScanQrActivityBinding((ConstraintLayout) rootView, back, faq, focusRect, maskView,
          multiResultSelectView, previewView, scanTips);
    }
    // If mask_view and scan_tips are both absent, id still holds mask_view's id, because lookups
    // stop at the first gap.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
