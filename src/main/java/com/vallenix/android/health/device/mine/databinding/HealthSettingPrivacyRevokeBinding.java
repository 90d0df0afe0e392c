/*
 * Inflates or wraps the health_setting_privacy_revoke layout, exposing its TitleBar and the
 * FrameLayout webViewContainer under a ConstraintLayout root. inflate delegates to bind, which
 * resolves both children in order, title bar first. If either is absent, bind throws with the name
 * of the first missing id instead of returning a partial binding.
 */
package com.vallenix.android.health.device.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.vallenix.android.app.ui.titlebar.TitleBar;

import unnamed.LayoutResourceIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import unnamed.ViewIds4;

public final class HealthSettingPrivacyRevokeBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final FrameLayout webViewContainer;

  /**
   * Does no checks; instances built directly skip the lookup that bind performs.
   */
  public HealthSettingPrivacyRevokeBinding(@NonNull ConstraintLayout rootView,
      @NonNull TitleBar titleBar, @NonNull FrameLayout webViewContainer) {
    this.rootView = rootView;
    this.titleBar = titleBar;
    this.webViewContainer = webViewContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HealthSettingPrivacyRevokeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no LayoutParams from its XML attributes until it is
    // added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HealthSettingPrivacyRevokeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps root as the layout's own top view, which bind casts; the
    // optional addView below then attaches it.
    View root = inflater.inflate(LayoutResourceIds.health_setting_privacy_revoke, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, and parent must then be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HealthSettingPrivacyRevokeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = ViewIds4.title_bar;
      // findChildViewById is generic, so the TitleBar type comes from this assignment; a view of
      // another class under this id fails here with ClassCastException.
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // Reached only after the title bar was found, so a failure here always reports
      // web_view_container.
      id = ViewIds4.web_view_container;
      FrameLayout webViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (webViewContainer == null) {
        break missingId;
      }

      return new HealthSettingPrivacyRevokeBinding((ConstraintLayout) rootView, titleBar,
          webViewContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
