/*
 * Inflates or wraps the health_setting_top_bg layout and exposes its single ImageView child,
 * topBgImage, under a ConstraintLayout root. It uses the same inflate-then-bind flow as the other
 * setting bindings.
 */
package com.vallenix.android.health.device.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import unnamed.LayoutResourceIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import unnamed.ViewIds4;

public final class HealthSettingTopBgBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Non-null in any instance returned by bind, because bind throws before constructing when this
   * view is absent.
   */
  @NonNull
  public final ImageView topBgImage;

  public HealthSettingTopBgBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView topBgImage) {
    this.rootView = rootView;
    this.topBgImage = topBgImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HealthSettingTopBgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HealthSettingTopBgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is passed as false even when the caller asks for attaching, so the returned
    // view is the layout root; addView below does the attaching and needs a non-null parent.
    View root = inflater.inflate(LayoutResourceIds.health_setting_top_bg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HealthSettingTopBgBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // With a single lookup, the break path can only report top_bg_image.
    missingId: {
      id = ViewIds4.top_bg_image;
      ImageView topBgImage = ViewBindings.findChildViewById(rootView, id);
      if (topBgImage == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's top view is not a ConstraintLayout.
      return new HealthSettingTopBgBinding((ConstraintLayout) rootView, topBgImage);
    }
    // Converts the failing id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
