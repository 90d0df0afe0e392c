/*
 * Gives typed access to the privacy dialog layout's root and its four child views: a title, a
 * description, a negative TextView and a positive ShadowButton. Both inflate methods end in bind,
 * which finds each child under the root and throws a NullPointerException naming the first id it
 * cannot find.
 */
package com.ralmedor.android.health.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.vallenix.android.ui.shadow.ShadowButton;

import unnamed.LayoutRes3;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import unnamed.ViewIds;

public final class HealthLoginPrivacyDialogBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Field names differ from their ids; this one is found under btn_privacy_negative, and the other
   * three follow the same pattern, so search by id when you trace a layout change.
   */
  @NonNull
  public final TextView negativeButton;

  @NonNull
  public final ShadowButton positiveButton;

  @NonNull
  public final TextView privacyDesc;

  @NonNull
  public final TextView privacyTitle;

  public HealthLoginPrivacyDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView negativeButton, @NonNull ShadowButton positiveButton,
      @NonNull TextView privacyDesc, @NonNull TextView privacyTitle) {
    this.rootView = rootView;
    this.negativeButton = negativeButton;
    this.positiveButton = positiveButton;
    this.privacyDesc = privacyDesc;
    this.privacyTitle = privacyTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HealthLoginPrivacyDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HealthLoginPrivacyDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so bind receives the layout root itself, with the parent supplying only
    // layout params unless attachToParent adds the root to it.
    View root = inflater.inflate(LayoutRes3.health_login_privacy_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HealthLoginPrivacyDialogBinding bind(@NonNull View rootView) {
    // Each lookup throws at once instead of breaking out of a labeled block; the result is the
    // same, and the failing id is resolved to its resource name for the message.
    int id = ViewIds.btn_privacy_negative;
    TextView negativeButton = (TextView) ViewBindings.findChildViewById(rootView, id);
    if (negativeButton == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    id = ViewIds.btn_privacy_positive;
    ShadowButton positiveButton = (ShadowButton) ViewBindings.findChildViewById(rootView, id);
    if (positiveButton == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    id = ViewIds.text_privacy_desc;
    TextView privacyDesc = (TextView) ViewBindings.findChildViewById(rootView, id);
    if (privacyDesc == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    id = ViewIds.text_privacy_title;
    TextView privacyTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
    if (privacyTitle == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // Reached only after all four lookups succeed; the cast requires the dialog's root to be a
    // ConstraintLayout.
    return new HealthLoginPrivacyDialogBinding((ConstraintLayout) rootView, negativeButton,
        positiveButton, privacyDesc, privacyTitle);
  }
}
