/*
 * Gives typed access to the shared title bar layout, with a close ImageView and a tourist
 * ShadowButton. It can be inflated on its own, and it also serves as a nested binding: the quick
 * and select bindings pass their title_bar view to bind here, so that view must be a
 * ConstraintLayout holding both children.
 */
package com.ralmedor.android.health.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.vallenix.android.ui.shadow.ShadowButton;

import unnamed.LayoutRes3;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import unnamed.ViewIds;

/**
 * Tourist/close bar for public health login entry pages.
 * 健康登录页公共头部 UI 容器。
 */
public final class HealthLoginTouristBarBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView close;

  @NonNull
  public final ShadowButton tourist;

  public HealthLoginTouristBarBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView close, @NonNull ShadowButton tourist) {
    this.rootView = rootView;
    this.close = close;
    this.tourist = tourist;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HealthLoginTouristBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HealthLoginTouristBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so the returned view is the bar itself, then attaches it only if asked.
    View root = inflater.inflate(LayoutRes3.health_login_tourist_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HealthLoginTouristBarBinding bind(@NonNull View rootView) {
    int id;
    // Checks close before tourist; when both are missing the error names close, because the block
    // exits at the first failure with id still set.
    missingId: {
      id = ViewIds.close;
      ImageView close = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = ViewIds.tourist;
      ShadowButton tourist = (ShadowButton) ViewBindings.findChildViewById(rootView, id);
      if (tourist == null) {
        break missingId;
      }

      // The cast requires the bar's root to be a ConstraintLayout, or it throws
      // ClassCastException.
      return new HealthLoginTouristBarBinding((ConstraintLayout) rootView, close, tourist);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
