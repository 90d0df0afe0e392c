/*
 * Binds the health_device_quick_login_bg layout: it inflates that layout and keeps the
 * ConstraintLayout root and the login_top_bg image as final fields. It matches the other
 * background binding except for the layout it inflates. Both inflate overloads pass the new view
 * to bind, which throws a NullPointerException naming the ID when the image is absent.
 */
package com.ralmedor.android.health.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import unnamed.LayoutRes3;
import unnamed.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class HealthDeviceQuickLoginBgBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView loginTopBg;

  public HealthDeviceQuickLoginBgBinding(@NonNull final ConstraintLayout rootView,
      @NonNull final ImageView loginTopBg) {
    this.rootView = rootView;
    this.loginTopBg = loginTopBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HealthDeviceQuickLoginBgBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HealthDeviceQuickLoginBgBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // attachToParent is passed as false here even when attaching is wanted, so the parent only
    // supplies layout params; addView below does the attaching.
    final View root = inflater.inflate(LayoutRes3.health_device_quick_login_bg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HealthDeviceQuickLoginBgBinding bind(@NonNull final View rootView) {
    int id;
    missingId: {
      // id is set before the lookup so that the failure path can name exactly this resource.
      id = ViewIds.login_top_bg;
      ImageView loginTopBg = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (loginTopBg == null) {
        break missingId;
      }

      // Reached only when the image was found; rootView must be a ConstraintLayout or the cast
      // throws.
      return new HealthDeviceQuickLoginBgBinding((ConstraintLayout) rootView, loginTopBg);
    }
    String name = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(name));
  }
}
