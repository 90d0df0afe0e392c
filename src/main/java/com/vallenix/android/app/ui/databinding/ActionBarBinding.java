/*
 * Holds typed references to the views of the action bar layout. inflate builds the layout and
 * passes its root to bind, which finds each required child by id in a fixed order. Two of those
 * children are roots of nested layouts and are wrapped in their own bindings. The first id not
 * found stops the lookup and throws a NullPointerException naming that id's resource, so a
 * returned binding always has every field set.
 */
package com.vallenix.android.app.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import unnamed.LayoutIds;
import unnamed.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActionBarBinding implements ViewBinding {
  @NonNull public final ConstraintLayout rootView;

  @NonNull public final LinearLayout actionBarContainer;

  @NonNull public final TitleBarBackViewBinding titleBarBack;

  @NonNull public final TitleBarDividerBinding titleBarDivider;

  @NonNull public final TextView titleText;

  public ActionBarBinding(
      @NonNull ConstraintLayout rootView,
      @NonNull LinearLayout actionBarContainer,
      @NonNull TitleBarBackViewBinding titleBarBack,
      @NonNull TitleBarDividerBinding titleBarDivider,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.actionBarContainer = actionBarContainer;
    this.titleBarBack = titleBarBack;
    this.titleBarDivider = titleBarDivider;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActionBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActionBarBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout parameters; attaching is done separately, and
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(LayoutIds.action_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActionBarBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each lookup stores its id before searching, so when a break leaves the block, id holds the
    // one that failed; the code after the block runs only on failure.
    missingId:
    {
      id = ViewIds.action_bar_container;
      LinearLayout actionBarContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (actionBarContainer == null) {
        break missingId;
      }

      id = ViewIds.title_bar_back_btn;
      View titleBarBack = ViewBindings.findChildViewById(rootView, id);
      if (titleBarBack == null) {
        break missingId;
      }
      // The found view is the root of a nested layout, and its binding can throw for that layout's
      // own missing children.
      TitleBarBackViewBinding binding_titleBarBack = TitleBarBackViewBinding.bind(titleBarBack);

      id = ViewIds.title_bar_divider;
      View titleBarDivider = ViewBindings.findChildViewById(rootView, id);
      if (titleBarDivider == null) {
        break missingId;
      }
      TitleBarDividerBinding binding_titleBarDivider =
          TitleBarDividerBinding.bind(titleBarDivider);

      id = ViewIds.title_bar_title;
      TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or the cast throws ClassCastException.
      return new ActionBarBinding(
          (ConstraintLayout) rootView,
          actionBarContainer,
          binding_titleBarBack,
          binding_titleBarDivider,
          titleText);
    }
    // getResourceName turns the numeric id into its "package:type/name" form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
