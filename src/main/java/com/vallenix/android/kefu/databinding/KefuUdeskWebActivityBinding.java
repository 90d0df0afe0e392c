/*
 * Binds the web activity layout's three required child containers, plus its FrameLayout root, to
 * typed fields. Inflation always funnels into bind, which looks each child up by ID and throws if
 * any is missing, so callers get either a complete binding or an exception.
 */
package com.vallenix.android.kefu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import unnamed.LayoutRes3;
import unnamed.ViewIds6;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class KefuUdeskWebActivityBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final LinearLayout contentView;

  @NonNull
  public final FrameLayout fullScreenView;

  @NonNull
  public final FrameLayout webViewContainer;

  public KefuUdeskWebActivityBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout contentView, @NonNull FrameLayout fullScreenView,
      @NonNull FrameLayout webViewContainer) {
    this.rootView = rootView;
    this.contentView = contentView;
    this.fullScreenView = fullScreenView;
    this.webViewContainer = webViewContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KefuUdeskWebActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KefuUdeskWebActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate returning the new root instead of the parent, which bind needs.
    // The optional attach happens afterwards.
    View root = inflater.inflate(LayoutRes3.kefu_udesk_web_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks content_view, then full_screen_view, then kefu_web_view_container, and the first null
   * lookup stops the checks.
   */
  @NonNull
  public static KefuUdeskWebActivityBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first view that is missing.
    int id;
    missingId: {
      id = ViewIds6.content_view;
      LinearLayout contentView = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      id = ViewIds6.full_screen_view;
      FrameLayout fullScreenView = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (fullScreenView == null) {
        break missingId;
      }

      id = ViewIds6.kefu_web_view_container;
      FrameLayout webViewContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (webViewContainer == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so a root that is not a FrameLayout fails here
      // with a ClassCastException.
      return new KefuUdeskWebActivityBinding((FrameLayout) rootView, contentView, fullScreenView,
          webViewContainer);
    }
    // id names the first missing view, so if only the container is absent, the message reports the
    // resource name of kefu_web_view_container.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
