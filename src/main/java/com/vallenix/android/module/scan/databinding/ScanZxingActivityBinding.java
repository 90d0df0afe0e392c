/*
 * Binds a scan screen layout whose preview is a SurfaceView to typed references for a constraint
 * Group, a tips text, the SurfaceView, a title bar and a viewfinder image, all under a
 * ConstraintLayout root. inflate builds the layout unattached, optionally adds it to a parent, and
 * passes it to bind. bind checks the five views in a fixed order and throws on the first absent
 * one, naming it by resource name.
 */
package com.vallenix.android.module.scan.databinding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import com.vallenix.android.app.ui.titlebar.TitleBar;

import unnamed.LayoutIds2;
import unnamed.ViewIds8;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ScanZxingActivityBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * A ConstraintLayout Group, which applies visibility changes to the views it references.
   */
  @NonNull
  public final Group scanGroup;

  @NonNull
  public final TextView scanTips;

  @NonNull
  public final SurfaceView surfaceView;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final ImageView viewfinder;

  public ScanZxingActivityBinding(@NonNull ConstraintLayout rootView, @NonNull Group scanGroup,
      @NonNull TextView scanTips, @NonNull SurfaceView surfaceView, @NonNull TitleBar titleBar,
      @NonNull ImageView viewfinder) {
    this.rootView = rootView;
    this.scanGroup = scanGroup;
    this.scanTips = scanTips;
    this.surfaceView = surfaceView;
    this.titleBar = titleBar;
    this.viewfinder = viewfinder;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScanZxingActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScanZxingActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds2.scan_zxing_activity, parent, false);
    // The view is added here because inflation never attaches it; parent must be non-null when
    // attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScanZxingActivityBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookup order is scan_group, scan_tips, surface_view, title_bar, viewfinder, and the first
      // one missing decides the error message.
      id = ViewIds8.scan_group;
      Group scanGroup = (Group) ViewBindings.findChildViewById(rootView, id);
      if (scanGroup == null) {
        break missingId;
      }

      id = ViewIds8.scan_tips;
      TextView scanTips = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (scanTips == null) {
        break missingId;
      }

      id = ViewIds8.surface_view;
      SurfaceView surfaceView = (SurfaceView) ViewBindings.findChildViewById(rootView, id);
      if (surfaceView == null) {
        break missingId;
      }

      id = ViewIds8.title_bar;
      TitleBar titleBar = (TitleBar) ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = ViewIds8.viewfinder;
      ImageView viewfinder = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (viewfinder == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all five children are found.
      return new ScanZxingActivityBinding((ConstraintLayout) rootView, scanGroup, scanTips,
          surfaceView, titleBar, viewfinder);
    }
    // getResourceName turns the failing id into its package:type/entry name for the message, and
    // throws Resources.NotFoundException if the id has no resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
