/*
 * Typed holder for the health_welcome_activity layout, exposing its root ConstraintLayout and two
 * image views. inflate creates the view tree and delegates to bind, which looks up logo and then
 * top_bg_image and either builds the holder or throws naming the missing id.
 */
package com.vallenix.android.health.device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import unnamed.LayoutRes3;
import unnamed.ViewIds3;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class HealthWelcomeActivityBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final ImageView topBgImage;

  public HealthWelcomeActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView logo, @NonNull ImageView topBgImage) {
    this.rootView = rootView;
    this.logo = logo;
    this.topBgImage = topBgImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HealthWelcomeActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HealthWelcomeActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false lets the parent supply layout params while
    // inflate still returns the layout's own root; addView then attaches it when asked, which
    // needs a non-null parent.
    View root = inflater.inflate(LayoutRes3.health_welcome_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HealthWelcomeActivityBinding bind(@NonNull View rootView) {
    int id;
    // Labelled block: a null lookup breaks out with id still set to the view that was missing,
    // e.g. ViewIds3.top_bg_image when only the logo was found.
    missingId: {
      id = ViewIds3.logo;
      ImageView logo = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = ViewIds3.top_bg_image;
      ImageView topBgImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (topBgImage == null) {
        break missingId;
      }

      return new HealthWelcomeActivityBinding((ConstraintLayout) rootView, logo, topBgImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
