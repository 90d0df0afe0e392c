/*
 * Gives typed access to the login select layout: a bottom container, code and password login
 * buttons, a privacy view, and the title bar wrapped in its own HealthLoginTouristBarBinding. Both
 * inflate methods end in bind, which checks the views in field order and binds the title bar last.
 * If any view is missing, bind throws a NullPointerException naming the first missing id.
 */
package com.ralmedor.android.health.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.vallenix.android.ui.shadow.ShadowButton;
import com.vallenix.android.ui.shadow.ShadowConstraintLayout;
import com.ralmedor.android.health.login.privacy.PrivacyView;

import unnamed.LayoutRes3;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import unnamed.ViewIds;

/**
 * Login select activity UI for the health login module.
 * 健康登录入口选择界面 UI 容器。
 */
public final class HealthLoginSelectActivityBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ShadowConstraintLayout bottomContainer;

  @NonNull
  public final ShadowButton codeLogin;

  @NonNull
  public final ShadowButton passwordLogin;

  /**
   * Same PrivacyView type and privacy_view id as in the password login layout.
   */
  @NonNull
  public final PrivacyView privacyView;

  /**
   * Nested binding; its close and tourist views are reached through this field, not directly.
   */
  @NonNull
  public final HealthLoginTouristBarBinding titleBar;

  public HealthLoginSelectActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShadowConstraintLayout bottomContainer, @NonNull ShadowButton codeLogin,
      @NonNull ShadowButton passwordLogin, @NonNull PrivacyView privacyView,
      @NonNull HealthLoginTouristBarBinding titleBar) {
    this.rootView = rootView;
    this.bottomContainer = bottomContainer;
    this.codeLogin = codeLogin;
    this.passwordLogin = passwordLogin;
    this.privacyView = privacyView;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HealthLoginSelectActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HealthLoginSelectActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the returned view is this layout's root; the parent only
    // supplies layout params unless attachToParent adds the root to it.
    View root = inflater.inflate(LayoutRes3.health_login_select_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HealthLoginSelectActivityBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: each failed lookup breaks out with id holding that view's id, and only a full
    // run reaches the return statement.
    missingId: {
      id = ViewIds.bottom_container;
      ShadowConstraintLayout bottomContainer =
          (ShadowConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (bottomContainer == null) {
        break missingId;
      }

      id = ViewIds.code_login;
      ShadowButton codeLogin = (ShadowButton) ViewBindings.findChildViewById(rootView, id);
      if (codeLogin == null) {
        break missingId;
      }

      id = ViewIds.password_login;
      ShadowButton passwordLogin = (ShadowButton) ViewBindings.findChildViewById(rootView, id);
      if (passwordLogin == null) {
        break missingId;
      }

      id = ViewIds.privacy_view;
      PrivacyView privacyView = (PrivacyView) ViewBindings.findChildViewById(rootView, id);
      if (privacyView == null) {
        break missingId;
      }

      id = ViewIds.title_bar;
      View titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }
      // Runs after the title_bar lookup, so this method reports a missing title bar, while
      // HealthLoginTouristBarBinding.bind reports a bar lacking close or tourist, using the inner
      // id.
      HealthLoginTouristBarBinding binding_titleBar = HealthLoginTouristBarBinding.bind(titleBar);

      return new HealthLoginSelectActivityBinding((ConstraintLayout) rootView, bottomContainer,
          codeLogin, passwordLogin, privacyView, binding_titleBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
