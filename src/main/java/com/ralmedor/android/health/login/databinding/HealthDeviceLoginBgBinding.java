/*
 * Binds the health_device_login_bg layout by inflating it and holding its ConstraintLayout root
 * together with the login_top_bg image. Both inflate overloads end in bind, which either returns a
 * complete binding or throws a NullPointerException that names the missing ID.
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

public final class HealthDeviceLoginBgBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView loginTopBg;

  public HealthDeviceLoginBgBinding(@NonNull final ConstraintLayout rootView,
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
  public static HealthDeviceLoginBgBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HealthDeviceLoginBgBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // Inflating without attaching still lets the parent supply layout params; the root is added by
    // hand only when attachToParent is set.
    final View root = inflater.inflate(LayoutRes3.health_device_login_bg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HealthDeviceLoginBgBinding bind(@NonNull final View rootView) {
    int id;
    // A null lookup breaks out of this labeled block, and id still holds the ID that failed for
    // the message below.
    missingId: {
      id = ViewIds.login_top_bg;
      ImageView loginTopBg = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (loginTopBg == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so a layout with another top view type throws here.
      return new HealthDeviceLoginBgBinding((ConstraintLayout) rootView, loginTopBg);
    }
    String name = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(name));
  }
}
