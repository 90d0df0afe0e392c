/*
 * Binds a verification layout to typed view fields: inflate creates the layout's view tree and
 * hands its root to bind, which looks up the loading indicator and the web view by ID and wraps
 * them together with the root. Callers then reach the views through the public fields and use
 * getRoot as the content view.
 */
package com.vallenix.android.business.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.vallenix.android.ui.FbContentLoadingProgressView;
import com.vallenix.android.webview.FbWebView;

import unnamed.LayoutRes3;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import unnamed.ViewIdConstants;

public final class CommonSliderVerificationViewBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FbContentLoadingProgressView loadingView;

  @NonNull
  public final FbWebView webView;

  public CommonSliderVerificationViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull FbContentLoadingProgressView loadingView, @NonNull FbWebView webView) {
    this.rootView = rootView;
    this.loadingView = loadingView;
    this.webView = webView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonSliderVerificationViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonSliderVerificationViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false and adds the view by hand, so layout params still come
    // from parent but attaching stays under this flag; when attachToParent is true, parent must be
    // non-null.
    View root = inflater.inflate(LayoutRes3.common_slider_verification_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonSliderVerificationViewBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before searching, so a break leaves id at the view that was not found
    // and the exception message names that resource.
    missingId: {
      id = ViewIdConstants.loading;
      FbContentLoadingProgressView loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = ViewIdConstants.web_view;
      FbWebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new CommonSliderVerificationViewBinding((ConstraintLayout) rootView, loadingView,
          webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
