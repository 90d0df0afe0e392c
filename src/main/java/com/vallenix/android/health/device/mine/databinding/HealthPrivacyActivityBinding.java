/*
 * Gives typed access to the health_privacy_activity layout: a TitleBar, a logout ShadowButton and
 * six included setting rows, each wrapped in its own HealthSettingItemBinding. bind walks the
 * eight ids in a fixed order, binding each included row as soon as it is found, and either returns
 * a holder with every field set or throws naming the first missing id. The inflate overloads
 * inflate the layout and pass the root to bind.
 */
package com.vallenix.android.health.device.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.vallenix.android.app.ui.titlebar.TitleBar;
import com.vallenix.android.ui.shadow.ShadowButton;

import unnamed.LayoutResourceIds;
import unnamed.ViewIds4;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class HealthPrivacyActivityBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Row binding for the included layout under destroy_account; the row's inner views are reached
   * through it.
   */
  @NonNull
  public final HealthSettingItemBinding destroyAccount;

  /**
   * Unlike the surrounding rows, a direct ShadowButton rather than an included layout, so bind
   * casts it instead of wrapping it.
   */
  @NonNull
  public final ShadowButton logout;

  @NonNull
  public final HealthSettingItemBinding personalList;

  @NonNull
  public final HealthSettingItemBinding personalProtection;

  @NonNull
  public final HealthSettingItemBinding privacyAgreement;

  @NonNull
  public final HealthSettingItemBinding rejectPrivacy;

  @NonNull
  public final HealthSettingItemBinding thirdPartyList;

  @NonNull
  public final TitleBar titleBar;

  public HealthPrivacyActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull HealthSettingItemBinding destroyAccount, @NonNull ShadowButton logout,
      @NonNull HealthSettingItemBinding personalList,
      @NonNull HealthSettingItemBinding personalProtection,
      @NonNull HealthSettingItemBinding privacyAgreement,
      @NonNull HealthSettingItemBinding rejectPrivacy,
      @NonNull HealthSettingItemBinding thirdPartyList, @NonNull TitleBar titleBar) {
    this.rootView = rootView;
    this.destroyAccount = destroyAccount;
    this.logout = logout;
    this.personalList = personalList;
    this.personalProtection = personalProtection;
    this.privacyAgreement = privacyAgreement;
    this.rejectPrivacy = rejectPrivacy;
    this.thirdPartyList = thirdPartyList;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HealthPrivacyActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HealthPrivacyActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the layout root rather than the parent, while the
    // parent still supplies layout params; the manual addView needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(LayoutResourceIds.health_privacy_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HealthPrivacyActivityBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, and a null result breaks out with it unchanged. Example: if every
    // row is found but title_bar is missing, the seven earlier lookups succeeded and the exception
    // names the resource behind ViewIds4.title_bar.
    int id;
    missingId: {
      id = ViewIds4.destroy_account;
      // Kept as View because it is the root of an included layout; HealthSettingItemBinding.bind
      // below wraps it instead of a cast.
      View destroyAccount = ViewBindings.findChildViewById(rootView, id);
      if (destroyAccount == null) {
        break missingId;
      }
      HealthSettingItemBinding binding_destroyAccount = HealthSettingItemBinding.bind(destroyAccount);

      id = ViewIds4.logout;
      ShadowButton logout = (ShadowButton) ViewBindings.findChildViewById(rootView, id);
      if (logout == null) {
        break missingId;
      }

      id = ViewIds4.personal_list;
      View personalList = ViewBindings.findChildViewById(rootView, id);
      if (personalList == null) {
        break missingId;
      }
      HealthSettingItemBinding binding_personalList = HealthSettingItemBinding.bind(personalList);

      id = ViewIds4.personal_protection;
      View personalProtection = ViewBindings.findChildViewById(rootView, id);
      if (personalProtection == null) {
        break missingId;
      }
      HealthSettingItemBinding binding_personalProtection = HealthSettingItemBinding.bind(personalProtection);

      id = ViewIds4.privacy_agreement;
      View privacyAgreement = ViewBindings.findChildViewById(rootView, id);
      if (privacyAgreement == null) {
        break missingId;
      }
      HealthSettingItemBinding binding_privacyAgreement = HealthSettingItemBinding.bind(privacyAgreement);

      id = ViewIds4.reject_privacy;
      View rejectPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (rejectPrivacy == null) {
        break missingId;
      }
      HealthSettingItemBinding binding_rejectPrivacy = HealthSettingItemBinding.bind(rejectPrivacy);

      id = ViewIds4.third_party_list;
      View thirdPartyList = ViewBindings.findChildViewById(rootView, id);
      if (thirdPartyList == null) {
        break missingId;
      }
      HealthSettingItemBinding binding_thirdPartyList = HealthSettingItemBinding.bind(thirdPartyList);

      id = ViewIds4.title_bar;
      TitleBar titleBar = (TitleBar) ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast; the arguments follow the constructor's
      // parameter order, which matches the lookup order above.
      return new HealthPrivacyActivityBinding((ConstraintLayout) rootView,
          binding_destroyAccount, logout, binding_personalList, binding_personalProtection,
          binding_privacyAgreement, binding_rejectPrivacy, binding_thirdPartyList, titleBar);
    }
    // Reached only via a break; getResourceName converts the integer id into a readable resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
