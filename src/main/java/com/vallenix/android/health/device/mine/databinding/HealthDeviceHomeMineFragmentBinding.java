/*
 * Holds typed references into the health_device_home_mine_fragment layout: a title bar, a top
 * background image, an avatar and its container, a nickname text, a content container and three
 * included setting rows (about, service, setting). bind resolves nine children in a fixed order,
 * wraps each included row in a HealthSettingItemBinding, and either returns a complete holder or
 * throws for the first absent id. Both inflate overloads inflate the layout and hand its root to
 * bind, so the result is bound to a newly created view tree.
 */
package com.vallenix.android.health.device.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.vallenix.android.app.ui.titlebar.TitleBar;
import com.vallenix.android.ui.shadow.ShadowConstraintLayout;
import com.vallenix.android.ui.shadow.ShadowFrameLayout;
import com.vallenix.android.ui.shadow.ShadowImageView;

import unnamed.LayoutResourceIds;
import unnamed.ViewIds4;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class HealthDeviceHomeMineFragmentBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Binding of the included row with id about; its inner views are read through this object rather
   * than through this class.
   */
  @NonNull
  public final HealthSettingItemBinding about;

  /**
   * avatar and avatarContainer are looked up separately by their own ids, each searched from the
   * root.
   */
  @NonNull
  public final ShadowImageView avatar;

  @NonNull
  public final ShadowFrameLayout avatarContainer;

  @NonNull
  public final ShadowConstraintLayout contentContainer;

  @NonNull
  public final TextView nickName;

  @NonNull
  public final HealthSettingItemBinding service;

  @NonNull
  public final HealthSettingItemBinding setting;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final ImageView topBgImage;

  public HealthDeviceHomeMineFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull HealthSettingItemBinding about, @NonNull ShadowImageView avatar,
      @NonNull ShadowFrameLayout avatarContainer,
      @NonNull ShadowConstraintLayout contentContainer, @NonNull TextView nickName,
      @NonNull HealthSettingItemBinding service, @NonNull HealthSettingItemBinding setting,
      @NonNull TitleBar titleBar, @NonNull ImageView topBgImage) {
    this.rootView = rootView;
    this.about = about;
    this.avatar = avatar;
    this.avatarContainer = avatarContainer;
    this.contentContainer = contentContainer;
    this.nickName = nickName;
    this.service = service;
    this.setting = setting;
    this.titleBar = titleBar;
    this.topBgImage = topBgImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HealthDeviceHomeMineFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HealthDeviceHomeMineFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view as the layout root while the parent supplies
    // layout params; attaching is done by hand and needs a non-null parent.
    View root = inflater.inflate(LayoutResourceIds.health_device_home_mine_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HealthDeviceHomeMineFragmentBinding bind(@NonNull View rootView) {
    // Shared by all nine lookups; on a break it still names the view that was missing. Example: if
    // about and avatar are found but avatar_container is not, the message uses the resource name
    // of ViewIds4.avatar_container.
    int id;
    missingId: {
      id = ViewIds4.about;
      View about = ViewBindings.findChildViewById(rootView, id);
      if (about == null) {
        break missingId;
      }
      // Wrapping happens right after each successful lookup, so an earlier included row is already
      // bound when a later lookup fails; that local binding is then dropped when the exception is
      // thrown.
      HealthSettingItemBinding binding_about = HealthSettingItemBinding.bind(about);

      id = ViewIds4.avatar;
      ShadowImageView avatar = (ShadowImageView) ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = ViewIds4.avatar_container;
      ShadowFrameLayout avatarContainer =
          (ShadowFrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (avatarContainer == null) {
        break missingId;
      }

      id = ViewIds4.content_container;
      ShadowConstraintLayout contentContainer =
          (ShadowConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (contentContainer == null) {
        break missingId;
      }

      id = ViewIds4.nick_name;
      TextView nickName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (nickName == null) {
        break missingId;
      }

      id = ViewIds4.service;
      View service = ViewBindings.findChildViewById(rootView, id);
      if (service == null) {
        break missingId;
      }
      HealthSettingItemBinding binding_service = HealthSettingItemBinding.bind(service);

      id = ViewIds4.setting;
      View setting = ViewBindings.findChildViewById(rootView, id);
      if (setting == null) {
        break missingId;
      }
      HealthSettingItemBinding binding_setting = HealthSettingItemBinding.bind(setting);

      id = ViewIds4.title_bar;
      TitleBar titleBar = (TitleBar) ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = ViewIds4.top_bg_image;
      ImageView topBgImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (topBgImage == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; other root types throw
      // ClassCastException.
      return new HealthDeviceHomeMineFragmentBinding((ConstraintLayout) rootView, binding_about,
          avatar, avatarContainer, contentContainer, nickName, binding_service, binding_setting,
          titleBar, topBgImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
