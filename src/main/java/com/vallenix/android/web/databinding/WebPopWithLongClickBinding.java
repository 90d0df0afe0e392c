/*
 * Binds the long-press image sheet layout to typed fields for its cancel, save and share texts,
 * the shadowed content container and two dividers. inflate inflates without attaching, adds the
 * root to the parent only on request and hands it to bind. bind checks the six children in
 * declaration order and throws a NullPointerException naming the first one absent.
 */
package com.vallenix.android.web.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.vallenix.android.ui.shadow.ShadowLinearLayout;

import unnamed.LayoutRes3;
import unnamed.ViewIds3;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class WebPopWithLongClickBinding implements ViewBinding {
  /**
   * Root of the sheet; the dialog sets it as its content view and treats a tap on it as a tap
   * outside the content.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView viewCancel;

  /**
   * Its margin layout parameters are what the dialog shifts above the keyboard, so its parent must
   * give it ConstraintLayout.LayoutParams for the dialog's cast.
   */
  @NonNull
  public final ShadowLinearLayout viewContentContainer;

  @NonNull
  public final View viewDivider1;

  @NonNull
  public final View viewDivider2;

  @NonNull
  public final TextView viewSave;

  @NonNull
  public final TextView viewShareWx;

  public WebPopWithLongClickBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView viewCancel, @NonNull ShadowLinearLayout viewContentContainer,
      @NonNull View viewDivider1, @NonNull View viewDivider2, @NonNull TextView viewSave,
      @NonNull TextView viewShareWx) {
    this.rootView = rootView;
    this.viewCancel = viewCancel;
    this.viewContentContainer = viewContentContainer;
    this.viewDivider1 = viewDivider1;
    this.viewDivider2 = viewDivider2;
    this.viewSave = viewSave;
    this.viewShareWx = viewShareWx;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WebPopWithLongClickBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WebPopWithLongClickBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view is the layout root rather than the parent.
    View root = inflater.inflate(LayoutRes3.web_pop_with_long_click, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WebPopWithLongClickBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so after a break it names the view that was not found. For
    // example, a layout lacking the save text fails with the viewSave name even if the share text
    // is missing too.
    missingId: {
      id = ViewIds3.viewCancel;
      TextView viewCancel = ViewBindings.findChildViewById(rootView, id);
      if (viewCancel == null) {
        break missingId;
      }

      id = ViewIds3.viewContentContainer;
      ShadowLinearLayout viewContentContainer = ViewBindings.findChildViewById(rootView, id);
      if (viewContentContainer == null) {
        break missingId;
      }

      id = ViewIds3.viewDivider1;
      View viewDivider1 = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider1 == null) {
        break missingId;
      }

      id = ViewIds3.viewDivider2;
      View viewDivider2 = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider2 == null) {
        break missingId;
      }

      id = ViewIds3.viewSave;
      TextView viewSave = ViewBindings.findChildViewById(rootView, id);
      if (viewSave == null) {
        break missingId;
      }

      id = ViewIds3.viewShareWx;
      TextView viewShareWx = ViewBindings.findChildViewById(rootView, id);
      if (viewShareWx == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed.
      return new WebPopWithLongClickBinding((ConstraintLayout) rootView, viewCancel,
          viewContentContainer, viewDivider1, viewDivider2, viewSave, viewShareWx);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
