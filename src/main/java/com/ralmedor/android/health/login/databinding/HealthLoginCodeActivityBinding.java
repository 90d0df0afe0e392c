/*
 * Binds the health_login_code_activity layout: it inflates the layout, finds seventeen child views
 * by ID and keeps them, along with the ConstraintLayout root, as final fields. Both inflate
 * overloads end in bind, which looks the views up one at a time in a fixed order. It throws a
 * NullPointerException naming the first ID not found, so a partly filled binding is never
 * returned.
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
import com.ralmedor.android.health.ui.GradientTextView;

import unnamed.LayoutRes3;
import unnamed.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Each field's type is what bind casts the found view to, so if the layout changes a view's class,
 * bind throws ClassCastException.
 */
public final class HealthLoginCodeActivityBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ShadowConstraintLayout codeArea;

  @NonNull
  public final ShadowButton codeBtn;

  /**
   * Kept as a plain View, so bind does no cast for it; the same holds for phoneDivider.
   */
  @NonNull
  public final View codeDivider;

  @NonNull
  public final EditText codeEdit;

  @NonNull
  public final TextView codePrefix;

  @NonNull
  public final ShadowButton loginButton;

  @NonNull
  public final ConstraintLayout loginEnable;

  @NonNull
  public final ImageView loginEnableBg;

  @NonNull
  public final GradientTextView pageTip;

  @NonNull
  public final ShadowButton passwordLogin;

  @NonNull
  public final ShadowConstraintLayout phoneArea;

  @NonNull
  public final ImageView phoneClear;

  @NonNull
  public final View phoneDivider;

  @NonNull
  public final EditText phoneEdit;

  @NonNull
  public final TextView phonePrefix;

  @NonNull
  public final PrivacyView privacyView;

  @NonNull
  public final TitleBar titleBar;

  /**
   * bind calls this with the found views in the same order as the fields are declared.
   */
  public HealthLoginCodeActivityBinding(@NonNull final ConstraintLayout rootView,
      @NonNull final ShadowConstraintLayout codeArea, @NonNull final ShadowButton codeBtn,
      @NonNull final View codeDivider, @NonNull final EditText codeEdit,
      @NonNull final TextView codePrefix, @NonNull final ShadowButton loginButton,
      @NonNull final ConstraintLayout loginEnable, @NonNull final ImageView loginEnableBg,
      @NonNull final GradientTextView pageTip, @NonNull final ShadowButton passwordLogin,
      @NonNull final ShadowConstraintLayout phoneArea, @NonNull final ImageView phoneClear,
      @NonNull final View phoneDivider, @NonNull final EditText phoneEdit,
      @NonNull final TextView phonePrefix, @NonNull final PrivacyView privacyView,
      @NonNull final TitleBar titleBar) {
    this.rootView = rootView;
    this.codeArea = codeArea;
    this.codeBtn = codeBtn;
    this.codeDivider = codeDivider;
    this.codeEdit = codeEdit;
    this.codePrefix = codePrefix;
    this.loginButton = loginButton;
    this.loginEnable = loginEnable;
    this.loginEnableBg = loginEnableBg;
    this.pageTip = pageTip;
    this.passwordLogin = passwordLogin;
    this.phoneArea = phoneArea;
    this.phoneClear = phoneClear;
    this.phoneDivider = phoneDivider;
    this.phoneEdit = phoneEdit;
    this.phonePrefix = phonePrefix;
    this.privacyView = privacyView;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same ConstraintLayout that bind received as rootView.
    return rootView;
  }

  @NonNull
  public static HealthLoginCodeActivityBinding inflate(@NonNull final LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HealthLoginCodeActivityBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // Inflated with attachToParent false even when attaching is asked for, so the parent still
    // supplies layout params; the root is attached afterwards by addView.
    final View root = inflater.inflate(LayoutRes3.health_login_code_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HealthLoginCodeActivityBinding bind(@NonNull final View rootView) {
    int id;
    // Each lookup first stores its ID in id; a null result breaks out of this block, and the code
    // after it reports that stored ID.
    missingId: {
      // findChildViewById searches below rootView, and each result is cast to its field's type as
      // soon as it is found.
      id = ViewIds.code_area;
      ShadowConstraintLayout codeArea = (ShadowConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (codeArea == null) {
        break missingId;
      }

      id = ViewIds.code_btn;
      ShadowButton codeBtn = (ShadowButton) ViewBindings.findChildViewById(rootView, id);
      if (codeBtn == null) {
        break missingId;
      }

      id = ViewIds.code_divider;
      View codeDivider = ViewBindings.findChildViewById(rootView, id);
      if (codeDivider == null) {
        break missingId;
      }

      id = ViewIds.code_edit;
      EditText codeEdit = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (codeEdit == null) {
        break missingId;
      }

      id = ViewIds.code_prefix;
      TextView codePrefix = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (codePrefix == null) {
        break missingId;
      }

      // The loginButton field is found under the ID login, not a name matching the field, so
      // renaming that ID in the layout means changing this line.
      id = ViewIds.login;
      ShadowButton loginButton = (ShadowButton) ViewBindings.findChildViewById(rootView, id);
      if (loginButton == null) {
        break missingId;
      }

      id = ViewIds.login_enable;
      ConstraintLayout loginEnable = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (loginEnable == null) {
        break missingId;
      }

      id = ViewIds.login_enable_bg;
      ImageView loginEnableBg = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (loginEnableBg == null) {
        break missingId;
      }

      id = ViewIds.page_tip;
      GradientTextView pageTip = (GradientTextView) ViewBindings.findChildViewById(rootView, id);
      if (pageTip == null) {
        break missingId;
      }

      id = ViewIds.password_login;
      ShadowButton passwordLogin = (ShadowButton) ViewBindings.findChildViewById(rootView, id);
      if (passwordLogin == null) {
        break missingId;
      }

      id = ViewIds.phone_area;
      ShadowConstraintLayout phoneArea = (ShadowConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (phoneArea == null) {
        break missingId;
      }

      id = ViewIds.phone_clear;
      ImageView phoneClear = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (phoneClear == null) {
        break missingId;
      }

      id = ViewIds.phone_divider;
      View phoneDivider = ViewBindings.findChildViewById(rootView, id);
      if (phoneDivider == null) {
        break missingId;
      }

      id = ViewIds.phone_edit;
      EditText phoneEdit = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (phoneEdit == null) {
        break missingId;
      }

      id = ViewIds.phone_prefix;
      TextView phonePrefix = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (phonePrefix == null) {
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

      // Reached only when all seventeen lookups succeeded; rootView is cast to ConstraintLayout,
      // so a layout with a different root type throws here.
      return new HealthLoginCodeActivityBinding((ConstraintLayout) rootView, codeArea, codeBtn,
          codeDivider, codeEdit, codePrefix, loginButton, loginEnable, loginEnableBg, pageTip,
          passwordLogin, phoneArea, phoneClear, phoneDivider, phoneEdit, phonePrefix, privacyView,
          titleBar);
    }
    // getResourceName turns the failed ID into its full resource name for the message; the
    // unchecked NullPointerException gives callers no compile-time warning.
    String name = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(name));
  }
}
