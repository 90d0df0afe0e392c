/*
 * Gives typed access to the quick login top background layout: its ConstraintLayout root and two
 * ImageViews, human and logo. Both inflate methods end in bind, which needs both images under the
 * root. If either is missing, bind throws a NullPointerException naming the first missing one,
 * checking human before logo.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import unnamed.ViewIds;

/**
 * Top visual background for quick login page.
 * 快捷登录顶部视觉背景 UI 容器。
 */
public final class HealthLoginQuickTopBgBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView human;

  @NonNull
  public final ImageView logo;

  public HealthLoginQuickTopBgBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView human, @NonNull ImageView logo) {
    this.rootView = rootView;
    this.human = human;
    this.logo = logo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HealthLoginQuickTopBgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HealthLoginQuickTopBgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so bind receives the layout root, then adds it to the parent only when
    // asked.
    View root = inflater.inflate(LayoutRes3.health_login_quick_top_bg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HealthLoginQuickTopBgBinding bind(@NonNull View rootView) {
    int id;
    // A break leaves the block with id still set to the failed lookup, so the message names the
    // right view; for example, with logo missing, id equals ViewIds.logo when the block exits.
    missingId: {
      id = ViewIds.human;
      ImageView human = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (human == null) {
        break missingId;
      }

      id = ViewIds.logo;
      ImageView logo = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      return new HealthLoginQuickTopBgBinding((ConstraintLayout) rootView, human, logo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
