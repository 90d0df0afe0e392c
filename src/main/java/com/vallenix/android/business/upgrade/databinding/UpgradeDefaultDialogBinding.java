/*
 * Binds the views of the upgrade dialog layout to typed final fields, so callers get each child
 * without looking it up by id. Both inflate overloads build the view tree from the layout resource
 * and pass its root to bind. bind looks up each required child by id and builds the binding only
 * when every lookup succeeds. The root is a RelativeLayout and is also exposed as the container
 * field.
 */
package com.vallenix.android.business.upgrade.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import unnamed.LayoutRes3;
import androidx.viewbinding.ViewBinding;
import unnamed.ViewIdConstants2;
import androidx.viewbinding.ViewBindings;

public final class UpgradeDefaultDialogBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView closeView;

  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final TextView upgradeAppVersion;

  @NonNull
  public final View upgradeBottom;

  @NonNull
  public final TextView upgradeBtn;

  @NonNull
  public final TextView upgradeDesc;

  @NonNull
  public final ImageView upgradeTop;

  public UpgradeDefaultDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView closeView, @NonNull RelativeLayout container,
      @NonNull TextView upgradeAppVersion, @NonNull View upgradeBottom,
      @NonNull TextView upgradeBtn, @NonNull TextView upgradeDesc, @NonNull ImageView upgradeTop) {
    this.rootView = rootView;
    this.closeView = closeView;
    this.container = container;
    this.upgradeAppVersion = upgradeAppVersion;
    this.upgradeBottom = upgradeBottom;
    this.upgradeBtn = upgradeBtn;
    this.upgradeDesc = upgradeDesc;
    this.upgradeTop = upgradeTop;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UpgradeDefaultDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UpgradeDefaultDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated detached and then added by hand, so the parent still supplies
    // layout params. If attachToParent is true with a null parent, addView throws.
    View root = inflater.inflate(LayoutRes3.upgrade_default_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UpgradeDefaultDialogBinding bind(@NonNull View rootView) {
    int id;
    // Any failed lookup breaks out of this labelled block with id still holding the id just tried.
    // The exception below therefore names the first missing view in lookup order.
    missingId: {
      id = ViewIdConstants2.close;
      ImageView closeView = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (closeView == null) {
        break missingId;
      }

      // container is the root itself rather than a looked-up child, so it can never be missing. A
      // root that is not a RelativeLayout fails here with a ClassCastException.
      RelativeLayout container = (RelativeLayout) rootView;

      id = ViewIdConstants2.upgrade_app_version;
      TextView upgradeAppVersion = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (upgradeAppVersion == null) {
        break missingId;
      }

      id = ViewIdConstants2.upgrade_bottom;
      // upgradeBottom is kept as a plain View, so any view type is accepted under this id.
      View upgradeBottom = ViewBindings.findChildViewById(rootView, id);
      if (upgradeBottom == null) {
        break missingId;
      }

      id = ViewIdConstants2.upgrade_btn;
      TextView upgradeBtn = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (upgradeBtn == null) {
        break missingId;
      }

      id = ViewIdConstants2.upgrade_desc;
      TextView upgradeDesc = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (upgradeDesc == null) {
        break missingId;
      }

      id = ViewIdConstants2.upgrade_top;
      ImageView upgradeTop = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (upgradeTop == null) {
        break missingId;
      }

      return new UpgradeDefaultDialogBinding((RelativeLayout) rootView, closeView, container,
          upgradeAppVersion, upgradeBottom, upgradeBtn, upgradeDesc, upgradeTop);
    }
    // getResourceName turns the numeric id into its "package:type/entry" name, which makes the
    // error message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
