/*
 * Gives typed access to the health_launch_guide_activity layout: its root ConstraintLayout plus an
 * animation view, a bottom area, an image, a button and two text views. Instances come from
 * inflate, which inflates and then calls bind, or from bind directly on an already inflated root.
 * bind sets every field or throws, so an instance it returns has no missing view.
 */
package com.vallenix.android.health.device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.vallenix.android.ui.shadow.ShadowButton;
import com.vallenix.android.ui.shadow.ShadowConstraintLayout;

import unnamed.LayoutRes3;
import unnamed.ViewIds3;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class HealthLaunchGuideActivityBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Found under the id anim, whose name differs from the field's.
   */
  @NonNull
  public final LottieAnimationView lottieAnimationView;

  @NonNull
  public final ShadowConstraintLayout bottomArea;

  @NonNull
  public final ImageView foodImage;

  @NonNull
  public final ShadowButton launchButton;

  @NonNull
  public final TextView launchSubtitle;

  @NonNull
  public final TextView launchTitle;

  public HealthLaunchGuideActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView lottieAnimationView,
      @NonNull ShadowConstraintLayout bottomArea, @NonNull ImageView foodImage,
      @NonNull ShadowButton launchButton, @NonNull TextView launchSubtitle,
      @NonNull TextView launchTitle) {
    this.rootView = rootView;
    this.lottieAnimationView = lottieAnimationView;
    this.bottomArea = bottomArea;
    this.foodImage = foodImage;
    this.launchButton = launchButton;
    this.launchSubtitle = launchSubtitle;
    this.launchTitle = launchTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HealthLaunchGuideActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HealthLaunchGuideActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so it can supply layout params; with attachToRoot false, inflate
    // returns the layout's own root instead of the parent, and addView attaches it when asked,
    // which requires a non-null parent.
    View root = inflater.inflate(LayoutRes3.health_launch_guide_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HealthLaunchGuideActivityBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress; when a lookup returns null the break leaves this id
    // in place so the exception below names the first missing view. Example: if bottom_area is
    // absent, the anim lookup has already succeeded and id is ViewIds3.bottom_area when the
    // message is built.
    int id;
    missingId: {
      id = ViewIds3.anim;
      LottieAnimationView lottieAnimationView =
          (LottieAnimationView) ViewBindings.findChildViewById(rootView, id);
      if (lottieAnimationView == null) {
        break missingId;
      }

      id = ViewIds3.bottom_area;
      ShadowConstraintLayout bottomArea =
          (ShadowConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (bottomArea == null) {
        break missingId;
      }

      id = ViewIds3.food;
      ImageView foodImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (foodImage == null) {
        break missingId;
      }

      id = ViewIds3.launch_button;
      ShadowButton launchButton = (ShadowButton) ViewBindings.findChildViewById(rootView, id);
      if (launchButton == null) {
        break missingId;
      }

      id = ViewIds3.launch_subtitle;
      TextView launchSubtitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (launchSubtitle == null) {
        break missingId;
      }

      id = ViewIds3.launch_title;
      TextView launchTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (launchTitle == null) {
        break missingId;
      }

      // This cast succeeds only if the inflated root is a ConstraintLayout; any other root type
      // throws ClassCastException here.
      return new HealthLaunchGuideActivityBinding((ConstraintLayout) rootView, lottieAnimationView,
          bottomArea, foodImage, launchButton, launchSubtitle, launchTitle);
    }
    // Reached only through a break; getResourceName turns the numeric id into its resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
