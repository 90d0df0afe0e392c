/*
 * Gives typed access to the quick login layout: seven direct child views plus a nested binding for
 * the title bar. Both inflate methods end in bind, which looks up each view under the root in
 * field order and stops at the first one missing. The title bar view is then passed to
 * HealthLoginTouristBarBinding.bind, so this binding also needs that bar's close and tourist views
 * to be present.
 */
package com.ralmedor.android.health.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.vallenix.android.ui.shadow.ShadowConstraintLayout;
import com.ralmedor.android.health.ui.GradientTextView;

import unnamed.LayoutRes3;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import unnamed.ViewIds;

/**
 * Quick login activity UI for health account features.
 * 健康账号快捷登录界面 UI 容器。
 */
public final class HealthLoginQuickActivityBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ShadowConstraintLayout bottomContainer;

  @NonNull
  public final TextView codeOrPasswordLogin;

  @NonNull
  public final GradientTextView hello;

  @NonNull
  public final TextView helloTips;

  @NonNull
  public final ImageView login;

  @NonNull
  public final View middle;

  @NonNull
  public final TextView phone;

  /**
   * A nested binding, not a view; its getRoot returns the view found under title_bar.
   */
  @NonNull
  public final HealthLoginTouristBarBinding titleBar;

  public HealthLoginQuickActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShadowConstraintLayout bottomContainer, @NonNull TextView codeOrPasswordLogin,
      @NonNull GradientTextView hello, @NonNull TextView helloTips, @NonNull ImageView login,
      @NonNull View middle, @NonNull TextView phone,
      @NonNull HealthLoginTouristBarBinding titleBar) {
    this.rootView = rootView;
    this.bottomContainer = bottomContainer;
    this.codeOrPasswordLogin = codeOrPasswordLogin;
    this.hello = hello;
    this.helloTips = helloTips;
    this.login = login;
    this.middle = middle;
    this.phone = phone;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HealthLoginQuickActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HealthLoginQuickActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so the returned view is the layout root, and adds it to the parent only
    // when asked.
    View root = inflater.inflate(LayoutRes3.health_login_quick_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HealthLoginQuickActivityBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = ViewIds.bottom_container;
      ShadowConstraintLayout bottomContainer =
          (ShadowConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (bottomContainer == null) {
        break missingId;
      }

      id = ViewIds.code_or_password_login;
      TextView codeOrPasswordLogin = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (codeOrPasswordLogin == null) {
        break missingId;
      }

      id = ViewIds.hello;
      GradientTextView hello = (GradientTextView) ViewBindings.findChildViewById(rootView, id);
      if (hello == null) {
        break missingId;
      }

      id = ViewIds.hello_tips;
      TextView helloTips = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (helloTips == null) {
        break missingId;
      }

      // Cast to ImageView here, while the password layout finds a ShadowButton under the same
      // ViewIds.login; the lookup is scoped to this root, so this layout's own view is found.
      id = ViewIds.login;
      ImageView login = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (login == null) {
        break missingId;
      }

      id = ViewIds.middle;
      View middle = ViewBindings.findChildViewById(rootView, id);
      if (middle == null) {
        break missingId;
      }

      id = ViewIds.phone;
      TextView phone = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (phone == null) {
        break missingId;
      }

      id = ViewIds.title_bar;
      // Looked up as a plain View because only the nested binding needs its concrete type.
      View titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }
      // If close or tourist is missing inside the title bar, this call throws with that inner id
      // rather than title_bar, and the error path below is skipped.
      HealthLoginTouristBarBinding binding_titleBar = HealthLoginTouristBarBinding.bind(titleBar);

      return new HealthLoginQuickActivityBinding((ConstraintLayout) rootView, bottomContainer,
          codeOrPasswordLogin, hello, helloTips, login, middle, phone, binding_titleBar);
    }
    // Reached only through a break; id then holds the first missing view in the order above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
