/*
 * Holds typed references to the password login layout's root and its fifteen child views, so
 * callers need not look them up by id. Both inflate methods end in bind, which finds each child
 * under the given root and passes them all to the constructor. Every field is final and set once,
 * so a binding never changes after it is built. If any child view is missing, bind throws instead
 * of returning a partial binding.
 */
package com.ralmedor.android.health.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.vallenix.android.app.ui.titlebar.TitleBar;
import com.vallenix.android.ui.shadow.ShadowButton;
import com.vallenix.android.ui.shadow.ShadowConstraintLayout;
import com.ralmedor.android.health.login.privacy.PrivacyView;

import unnamed.LayoutRes3;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import unnamed.ViewIds;

/**
 * Password login activity UI for health account features.
 * 健康账号密码登录界面 UI 容器。
 */
public final class HealthLoginPasswordActivityBinding implements ViewBinding {
  /**
   * Root of the layout; getRoot returns it, and bind gets it by casting the view it was given, so
   * that view must be a ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ShadowConstraintLayout accountArea;

  @NonNull
  public final ImageView accountClear;

  @NonNull
  public final View accountDivider;

  @NonNull
  public final EditText accountEdit;

  @NonNull
  public final TextView accountPrefix;

  @NonNull
  public final ShadowButton codeLogin;

  /**
   * Looked up under ViewIds.login, the same id under which the quick login layout holds an
   * ImageView; each bind searches only under its own root, so each layout gets its own view.
   */
  @NonNull
  public final ShadowButton login;

  @NonNull
  public final TextView pageTip;

  @NonNull
  public final ShadowConstraintLayout passwordArea;

  @NonNull
  public final View passwordDivider;

  @NonNull
  public final EditText passwordEdit;

  @NonNull
  public final TextView passwordPrefix;

  @NonNull
  public final ImageView passwordVisibleSwitch;

  @NonNull
  public final PrivacyView privacyView;

  /**
   * Bound directly as a TitleBar widget, while the select and quick layouts wrap their title_bar
   * view in a nested HealthLoginTouristBarBinding.
   */
  @NonNull
  public final TitleBar titleBar;

  public HealthLoginPasswordActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShadowConstraintLayout accountArea, @NonNull ImageView accountClear,
      @NonNull View accountDivider, @NonNull EditText accountEdit,
      @NonNull TextView accountPrefix, @NonNull ShadowButton codeLogin,
      @NonNull ShadowButton login, @NonNull TextView pageTip,
      @NonNull ShadowConstraintLayout passwordArea, @NonNull View passwordDivider,
      @NonNull EditText passwordEdit, @NonNull TextView passwordPrefix,
      @NonNull ImageView passwordVisibleSwitch, @NonNull PrivacyView privacyView,
      @NonNull TitleBar titleBar) {
    this.rootView = rootView;
    this.accountArea = accountArea;
    this.accountClear = accountClear;
    this.accountDivider = accountDivider;
    this.accountEdit = accountEdit;
    this.accountPrefix = accountPrefix;
    this.codeLogin = codeLogin;
    this.login = login;
    this.pageTip = pageTip;
    this.passwordArea = passwordArea;
    this.passwordDivider = passwordDivider;
    this.passwordEdit = passwordEdit;
    this.passwordPrefix = passwordPrefix;
    this.passwordVisibleSwitch = passwordVisibleSwitch;
    this.privacyView = privacyView;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HealthLoginPasswordActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HealthLoginPasswordActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the returned view is the layout's own root rather than
    // the parent. The parent is still used to build the root's layout params, and the root is
    // added only when attachToParent asks for it.
    View root = inflater.inflate(LayoutRes3.health_login_password_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HealthLoginPasswordActivityBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress; a failed lookup breaks out with id still set, and
    // the message below reports it.
    int id;
    // Checks run in field order and stop at the first missing view; if both account_clear and
    // login are absent, only account_clear is named.
    missingId: {
      id = ViewIds.account_area;
      // Each cast throws ClassCastException if the view under that id has a different type.
      ShadowConstraintLayout accountArea =
          (ShadowConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (accountArea == null) {
        break missingId;
      }

      id = ViewIds.account_clear;
      ImageView accountClear = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (accountClear == null) {
        break missingId;
      }

      id = ViewIds.account_divider;
      View accountDivider = ViewBindings.findChildViewById(rootView, id);
      if (accountDivider == null) {
        break missingId;
      }

      id = ViewIds.account_edit;
      EditText accountEdit = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (accountEdit == null) {
        break missingId;
      }

      id = ViewIds.account_prefix;
      TextView accountPrefix = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (accountPrefix == null) {
        break missingId;
      }

      id = ViewIds.code_login;
      ShadowButton codeLogin = (ShadowButton) ViewBindings.findChildViewById(rootView, id);
      if (codeLogin == null) {
        break missingId;
      }

      id = ViewIds.login;
      ShadowButton login = (ShadowButton) ViewBindings.findChildViewById(rootView, id);
      if (login == null) {
        break missingId;
      }

      id = ViewIds.page_tip;
      TextView pageTip = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (pageTip == null) {
        break missingId;
      }

      id = ViewIds.password_area;
      ShadowConstraintLayout passwordArea =
          (ShadowConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (passwordArea == null) {
        break missingId;
      }

      id = ViewIds.password_divider;
      View passwordDivider = ViewBindings.findChildViewById(rootView, id);
      if (passwordDivider == null) {
        break missingId;
      }

      id = ViewIds.password_edit;
      EditText passwordEdit = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (passwordEdit == null) {
        break missingId;
      }

      id = ViewIds.password_prefix;
      TextView passwordPrefix = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (passwordPrefix == null) {
        break missingId;
      }

      id = ViewIds.password_visible_switch;
      ImageView passwordVisibleSwitch = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (passwordVisibleSwitch == null) {
        break missingId;
      }

      id = ViewIds.privacy_view;
      PrivacyView privacyView = (PrivacyView) ViewBindings.findChildViewById(rootView, id);
      if (privacyView == null) {
        break missingId;
      }

      id = ViewIds.title_bar;
      TitleBar titleBar = (TitleBar) ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups found a view.
      return new HealthLoginPasswordActivityBinding((ConstraintLayout) rootView, accountArea,
          accountClear, accountDivider, accountEdit, accountPrefix, codeLogin, login, pageTip,
          passwordArea, passwordDivider, passwordEdit, passwordPrefix, passwordVisibleSwitch,
          privacyView, titleBar);
    }
    // getResourceName turns the numeric id into its full name of the form package:type/entry, so
    // the message names the view, not a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
