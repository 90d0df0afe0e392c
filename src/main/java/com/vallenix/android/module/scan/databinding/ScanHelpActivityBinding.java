/*
 * Binds the scan help screen layout, whose root is a ConstraintLayout, to typed references for its
 * image, hint text, shadow button and title bar. Both inflate overloads inflate the layout without
 * attaching it and then call bind, which looks up the four views in a fixed order and throws on
 * the first one that is absent. So a binding is only built when all four views are present.
 */
package com.vallenix.android.module.scan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.vallenix.android.app.ui.titlebar.TitleBar;
import com.vallenix.android.ui.shadow.ShadowButton;

import unnamed.LayoutIds2;
import unnamed.ViewIds8;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ScanHelpActivityBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView content;

  @NonNull
  public final TextView hint;

  @NonNull
  public final ShadowButton scanEnter;

  @NonNull
  public final TitleBar titleBar;

  public ScanHelpActivityBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView content,
      @NonNull TextView hint, @NonNull ShadowButton scanEnter, @NonNull TitleBar titleBar) {
    this.rootView = rootView;
    this.content = content;
    this.hint = hint;
    this.scanEnter = scanEnter;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScanHelpActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout gets no LayoutParams from a container and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScanHelpActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so a given parent only supplies LayoutParams; the
    // view is added by hand, and parent must be non-null when attachToParent is true or addView
    // throws.
    View root = inflater.inflate(LayoutIds2.scan_help_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScanHelpActivityBinding bind(@NonNull View rootView) {
    int id;
    // Labelled block: each failed lookup breaks out with id still holding that view's id, which
    // skips the return.
    missingId: {
      id = ViewIds8.content;
      ImageView content = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = ViewIds8.hint;
      TextView hint = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (hint == null) {
        break missingId;
      }

      id = ViewIds8.scan_enter;
      ShadowButton scanEnter = (ShadowButton) ViewBindings.findChildViewById(rootView, id);
      if (scanEnter == null) {
        break missingId;
      }

      id = ViewIds8.title_bar;
      TitleBar titleBar = (TitleBar) ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // The root cast expects the layout root to be a ConstraintLayout; any other root throws
      // ClassCastException.
      return new ScanHelpActivityBinding((ConstraintLayout) rootView, content, hint, scanEnter,
          titleBar);
    }
    // Reached only through a break, so the message names the first missing view in lookup order; a
    // layout lacking both hint and title_bar reports hint.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
