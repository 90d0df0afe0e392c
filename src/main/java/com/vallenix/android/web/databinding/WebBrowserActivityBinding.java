/*
 * Binds the browser activity layout to typed fields. inflate always inflates without attaching,
 * adds the root to the parent only on request, and passes the root to bind. bind looks up the
 * content, full-screen, title bar and web container views in that order, and builds the binding
 * only when all four exist.
 */
package com.vallenix.android.web.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.vallenix.android.app.ui.titlebar.TitleBar;

import unnamed.LayoutRes3;
import unnamed.ViewIds3;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class WebBrowserActivityBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout contentView;

  @NonNull
  public final FrameLayout fullScreenView;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final FrameLayout webViewContainer;

  public WebBrowserActivityBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout contentView, @NonNull FrameLayout fullScreenView,
      @NonNull TitleBar titleBar, @NonNull FrameLayout webViewContainer) {
    this.rootView = rootView;
    this.contentView = contentView;
    this.fullScreenView = fullScreenView;
    this.titleBar = titleBar;
    this.webViewContainer = webViewContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WebBrowserActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WebBrowserActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for layout parameters; attaching is done by addView, so the
    // inflated root itself is what bind receives.
    View root = inflater.inflate(LayoutRes3.web_browser_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WebBrowserActivityBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block with id still holding that view's id, so the
    // error names the first missing view.
    missingId: {
      id = ViewIds3.content;
      ConstraintLayout contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      id = ViewIds3.full_screen_view;
      FrameLayout fullScreenView = ViewBindings.findChildViewById(rootView, id);
      if (fullScreenView == null) {
        break missingId;
      }

      id = ViewIds3.title_bar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = ViewIds3.web_view_container;
      FrameLayout webViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (webViewContainer == null) {
        break missingId;
      }

      // The root is cast to FrameLayout, so the layout's root must be one.
      return new WebBrowserActivityBinding((FrameLayout) rootView, contentView, fullScreenView,
          titleBar, webViewContainer);
    }
    // getResourceName turns the numeric id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
