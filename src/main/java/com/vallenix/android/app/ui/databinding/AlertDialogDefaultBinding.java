/*
 * Binds the default alert dialog layout: a FrameLayout root holding a content layout with a title,
 * a message, a not-alert-again text and negative and positive ShadowButtons. inflate builds the
 * layout and hands its root to bind. bind looks up five children by id in a fixed order and stops
 * at the first one absent, throwing a NullPointerException that names it. A returned binding
 * therefore has every field set.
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

public final class AlertDialogDefaultBinding implements ViewBinding {
  @NonNull public final FrameLayout rootView;

  @NonNull public final ConstraintLayout contentLayout;

  /**
   * The same object as rootView under a second name; bind assigns the cast root to both.
   */
  @NonNull public final FrameLayout container;

  @NonNull public final TextView messageText;

  @NonNull public final ShadowButton negativeButton;

  @NonNull public final TextView notAlertAgainText;

  @NonNull public final ShadowButton positiveButton;

  @NonNull public final TextView titleText;

  public AlertDialogDefaultBinding(
      @NonNull FrameLayout rootView,
      @NonNull ConstraintLayout contentLayout,
      @NonNull FrameLayout container,
      @NonNull TextView messageText,
      @NonNull ShadowButton negativeButton,
      @NonNull TextView notAlertAgainText,
      @NonNull ShadowButton positiveButton,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.container = container;
    this.messageText = messageText;
    this.negativeButton = negativeButton;
    this.notAlertAgainText = notAlertAgainText;
    this.positiveButton = positiveButton;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlertDialogDefaultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlertDialogDefaultBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters only; attachToParent true requires a non-null parent.
    View root = inflater.inflate(LayoutIds.alert_dialog_default, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlertDialogDefaultBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Every lookup records its id first, so a break leaves id pointing at the view that was
    // missing.
    missingId:
    {
      id = ViewIds.dialog_content;
      ConstraintLayout contentLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      // Not looked up by id: the root itself serves as the container, so this step cannot fail,
      // but a root that is not a FrameLayout throws ClassCastException.
      FrameLayout container = (FrameLayout) rootView;

      id = ViewIds.dialog_message;
      TextView messageText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      id = ViewIds.dialog_negative_btn;
      // The view with this id must be a ShadowButton, or the cast throws ClassCastException.
      ShadowButton negativeButton = (ShadowButton) ViewBindings.findChildViewById(rootView, id);
      if (negativeButton == null) {
        break missingId;
      }

      id = ViewIds.dialog_not_alert_again;
      TextView notAlertAgainText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (notAlertAgainText == null) {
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

      return new AlertDialogDefaultBinding(
          (FrameLayout) rootView,
          contentLayout,
          container,
          messageText,
          negativeButton,
          notAlertAgainText,
          positiveButton,
          titleText);
    }
    // Runs only after a break; getResourceName gives the missing id's full resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
