/*
 * Binds the home_activity layout into typed fields: the root ConstraintLayout, a FrameLayout
 * container and a ShadowLinearLayout navigation bar. bind resolves both children by id in order
 * and returns a new holder only when both exist; otherwise it throws with the missing id's
 * resource name. The inflate overloads inflate the layout first and pass the root to bind.
 */
package com.vallenix.android.health.device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.vallenix.android.ui.shadow.ShadowLinearLayout;

import unnamed.LayoutRes3;
import unnamed.ViewIds3;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class HomeActivityBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final ShadowLinearLayout navBar;

  public HomeActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout fragmentContainer, @NonNull ShadowLinearLayout navBar) {
    this.rootView = rootView;
    this.fragmentContainer = fragmentContainer;
    this.navBar = navBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root, not the parent, while the
    // parent still supplies layout params; attaching happens by hand below and needs a non-null
    // parent.
    View root = inflater.inflate(LayoutRes3.home_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeActivityBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = ViewIds3.fragment_container;
      FrameLayout fragmentContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = ViewIds3.nav_bar;
      ShadowLinearLayout navBar = (ShadowLinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (navBar == null) {
        break missingId;
      }

      // Requires the layout root to be a ConstraintLayout; a different root type fails this cast
      // with ClassCastException.
      return new HomeActivityBinding((ConstraintLayout) rootView, fragmentContainer, navBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
