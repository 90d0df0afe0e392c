/*
 * Binds the vertical alert dialog layout: a FrameLayout root with a content layout, title,
 * message, a plain-text negative action and a positive ShadowButton. inflate builds the layout and
 * hands its root to bind. bind looks up four children by id in order and throws a
 * NullPointerException naming the first missing one. A returned binding therefore has every field
 * set.
 */
package com.vallenix.android.app.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.vallenix.android.ui.shadow.ShadowButton;

import unnamed.LayoutIds;
import unnamed.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class AlertDialogVerticalBinding implements ViewBinding {
  @NonNull public final FrameLayout rootView;

  @NonNull public final ConstraintLayout contentLayout;

  /**
   * Refers to the same view as rootView; bind assigns the cast root to both fields.
   */
  @NonNull public final FrameLayout container;

  @NonNull public final TextView messageText;

  @NonNull public final TextView negativeText;

  @NonNull public final ShadowButton positiveButton;

  @NonNull public final TextView titleText;

  public AlertDialogVerticalBinding(
      @NonNull FrameLayout rootView,
      @NonNull ConstraintLayout contentLayout,
      @NonNull FrameLayout container,
      @NonNull TextView messageText,
      @NonNull TextView negativeText,
      @NonNull ShadowButton positiveButton,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.container = container;
    this.messageText = messageText;
    this.negativeText = negativeText;
    this.positiveButton = positiveButton;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlertDialogVerticalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlertDialogVerticalBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true needs a non-null parent; otherwise the view is only given the parent's
    // layout parameters.
    View root = inflater.inflate(LayoutIds.alert_dialog_vertical, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlertDialogVerticalBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // A break from this block leaves id set to the lookup that failed.
    missingId:
    {
      id = ViewIds.dialog_content;
      ConstraintLayout contentLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      // The root doubles as the container and is not searched for, so it cannot be missing.
      FrameLayout container = (FrameLayout) rootView;

      id = ViewIds.dialog_message;
      TextView messageText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      id = ViewIds.dialog_negative_btn;
      // The negative action here is a plain TextView, not a ShadowButton, so code shared with the
      // default dialog binding must not assume a button.
      TextView negativeText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (negativeText == null) {
        break missingId;
      }

      id = ViewIds.dialog_positive_btn;
      ShadowButton positiveButton = (ShadowButton) ViewBindings.findChildViewById(rootView, id);
      if (positiveButton == null) {
        break missingId;
      }

      id = ViewIds.dialog_title;
      TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      return new AlertDialogVerticalBinding(
          (FrameLayout) rootView,
          contentLayout,
          container,
          messageText,
          negativeText,
          positiveButton,
          titleText);
    }
    // Reached only on a break; the message names the missing id by its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
