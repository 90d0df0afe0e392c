/*
 * Binding for a layout whose root is a single ImageView with no children to look up: inflate
 * builds the layout, attaches it to the parent only when asked, and bind just casts the root.
 */
package com.vallenix.android.app.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import unnamed.LayoutIds;
import androidx.viewbinding.ViewBinding;

public final class ActionBarItemBinding implements ViewBinding {
  @NonNull public final ImageView rootView;

  public ActionBarItemBinding(@NonNull ImageView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActionBarItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActionBarItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.action_bar_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActionBarItemBinding bind(@NonNull View rootView) {
    // The explicit check turns a null root into an exception naming the parameter, despite the
    // annotation; a root that is not an ImageView fails the cast instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ActionBarItemBinding((ImageView) rootView);
  }
}
