/*
 * Builds the view holder for a single switch row from the settings_switch_item_view layout. Both
 * inflate overloads end in bind, which requires the label TextView and the SwitchView and wraps
 * them with the ConstraintLayout root. If either is absent, bind throws a NullPointerException
 * that names that view's resource.
 */
package com.vallenix.android.setting.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.vallenix.android.app.ui.SwitchView;

import unnamed.LayoutIds5;
import androidx.viewbinding.ViewBinding;
import unnamed.ViewIds11;
import androidx.viewbinding.ViewBindings;

public final class SettingsSwitchItemViewBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView label;

  @NonNull
  public final SwitchView switchView;

  public SettingsSwitchItemViewBinding(@NonNull ConstraintLayout rootView, @NonNull TextView label,
      @NonNull SwitchView switchView) {
    this.rootView = rootView;
    this.label = label;
    this.switchView = switchView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingsSwitchItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingsSwitchItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the parent still supplies layout params; attachToParent true
    // needs a non-null parent, since addView is called on it directly.
    View root = inflater.inflate(LayoutIds5.settings_switch_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingsSwitchItemViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = ViewIds11.switch_label;
      TextView label = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = ViewIds11.switch_view;
      SwitchView switchView = (SwitchView) ViewBindings.findChildViewById(rootView, id);
      if (switchView == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other root type throws
      // ClassCastException.
      return new SettingsSwitchItemViewBinding((ConstraintLayout) rootView, label, switchView);
    }
    // id names the lookup that failed, e.g. switch_view when the label was found but the switch
    // was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
