/*
 * Builds the view holder for the settings_recommend_switch layout. Both inflate overloads end in
 * bind, which looks up the switch container and title bar by id and wraps them with the
 * ConstraintLayout root. A layout that lacks either child fails in the same way, with a
 * NullPointerException that names the missing resource.
 */
package com.vallenix.android.setting.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.vallenix.android.app.ui.titlebar.TitleBar;

import unnamed.LayoutIds5;
import androidx.viewbinding.ViewBinding;
import unnamed.ViewIds11;
import androidx.viewbinding.ViewBindings;

public final class SettingsRecommendSwitchBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout switchContainer;

  @NonNull
  public final TitleBar titleBar;

  public SettingsRecommendSwitchBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout switchContainer, @NonNull TitleBar titleBar) {
    this.rootView = rootView;
    this.switchContainer = switchContainer;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingsRecommendSwitchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingsRecommendSwitchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the parent still supplies layout params; when attachToParent
    // is true, parent must be non-null because addView is called on it directly.
    View root = inflater.inflate(LayoutIds5.settings_recommend_switch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingsRecommendSwitchBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = ViewIds11.switch_container;
      LinearLayout switchContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (switchContainer == null) {
        break missingId;
      }

      id = ViewIds11.title_bar;
      TitleBar titleBar = (TitleBar) ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other root type throws
      // ClassCastException.
      return new SettingsRecommendSwitchBinding((ConstraintLayout) rootView, switchContainer,
          titleBar);
    }
    // id holds the lookup that failed, e.g. title_bar when the container was found but the title
    // bar was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
