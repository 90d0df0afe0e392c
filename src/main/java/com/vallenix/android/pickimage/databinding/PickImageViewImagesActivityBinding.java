/*
 * Binds the image viewer layout: an empty-state text, a circle indicator, a title bar and a custom
 * view pager. bind looks the four views up by id in a fixed order and throws, naming the first id
 * it cannot find; inflate builds the view tree and then calls bind, so the same checks apply on
 * both paths.
 */
package com.vallenix.android.pickimage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.vallenix.android.app.ui.titlebar.TitleBar;
import com.vallenix.android.common.ui.FbViewPager;

import me.relex.circleindicator.CircleIndicator;

import unnamed.LayoutIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import unnamed.ViewIds;

/**
 * Instances come from bind only after all four lookups succeed, so a bound instance never carries
 * a missing view.
 */
public final class PickImageViewImagesActivityBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView emptyView;

  @NonNull
  public final CircleIndicator indicator;

  @NonNull
  public final TitleBar titleBar;

  /**
   * Typed as FbViewPager, so the view under view_pager must be that class or a subclass, or the
   * cast in bind throws a ClassCastException.
   */
  @NonNull
  public final FbViewPager viewPager;

  public PickImageViewImagesActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView emptyView, @NonNull CircleIndicator indicator, @NonNull TitleBar titleBar,
      @NonNull FbViewPager viewPager) {
    this.rootView = rootView;
    this.emptyView = emptyView;
    this.indicator = indicator;
    this.titleBar = titleBar;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // bind casts the root to ConstraintLayout, so the layout's top element must be one.
    return rootView;
  }

  @NonNull
  public static PickImageViewImagesActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PickImageViewImagesActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the parent provides only layout parameters; the explicit addView
    // below attaches it on request.
    View root = inflater.inflate(LayoutIds.pick_image_view_images_activity, parent, false);
    // Passing true with a null parent makes addView throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PickImageViewImagesActivityBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Lookup order is empty_view, indicator, title_bar, view_pager; when several are absent, the
    // earliest in that order is reported.
    missingId: {
      id = ViewIds.empty_view;
      TextView emptyView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = ViewIds.indicator;
      CircleIndicator indicator = (CircleIndicator) ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = ViewIds.title_bar;
      TitleBar titleBar = (TitleBar) ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = ViewIds.view_pager;
      FbViewPager viewPager = (FbViewPager) ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Every lookup succeeded by this point; only the root cast can still fail, with a
      // ClassCastException.
      return new PickImageViewImagesActivityBinding((ConstraintLayout) rootView, emptyView,
          indicator, titleBar, viewPager);
    }
    // Uses the id set just before the failing lookup and turns it into a resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
