package com.vallenix.android.health.device.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.vallenix.android.app.ui.titlebar.TitleBar;

import unnamed.LayoutResourceIds;
import unnamed.ViewIds4;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class HealthDeviceAboutActivityBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Nested binding for the row under id about_qualification; callers reach the row's own views
   * through it.
   */
  @NonNull
  public final HealthSettingItemBinding qualification;

  @NonNull
  public final HealthSettingItemBinding rate;

  @NonNull
  public final HealthSettingItemBinding version;

  @NonNull
  public final TextView copyright;

  @NonNull
  public final TitleBar titleBar;

  public HealthDeviceAboutActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull HealthSettingItemBinding qualification, @NonNull HealthSettingItemBinding rate,
      @NonNull HealthSettingItemBinding version, @NonNull TextView copyright,
      @NonNull TitleBar titleBar) {
    this.rootView = rootView;
    this.qualification = qualification;
    this.rate = rate;
    this.version = version;
    this.copyright = copyright;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HealthDeviceAboutActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HealthDeviceAboutActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view as the layout root while the parent supplies
    // layout params; the manual addView below needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(LayoutResourceIds.health_device_about_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HealthDeviceAboutActivityBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = ViewIds4.about_qualification;
      // Left as a plain View because it is the root of an included layout; the next step wraps it
      // in that layout's binding instead of casting it.
      View qualification = ViewBindings.findChildViewById(rootView, id);
      if (qualification == null) {
        break missingId;
      }
      HealthSettingItemBinding binding_qualification = HealthSettingItemBinding.bind(qualification);

      id = ViewIds4.about_rate;
      View rate = ViewBindings.findChildViewById(rootView, id);
      if (rate == null) {
        break missingId;
      }
      HealthSettingItemBinding binding_rate = HealthSettingItemBinding.bind(rate);

      id = ViewIds4.about_version;
      View version = ViewBindings.findChildViewById(rootView, id);
      if (version == null) {
        break missingId;
      }
      HealthSettingItemBinding binding_version = HealthSettingItemBinding.bind(version);

      id = ViewIds4.copyright;
      TextView copyright = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (copyright == null) {
        break missingId;
      }

      id = ViewIds4.title_bar;
      TitleBar titleBar = (TitleBar) ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed.
      return new HealthDeviceAboutActivityBinding((ConstraintLayout) rootView, binding_qualification,
          binding_rate, binding_version, copyright, titleBar);
    }
    // id still holds the lookup that failed, so the message names the first missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
