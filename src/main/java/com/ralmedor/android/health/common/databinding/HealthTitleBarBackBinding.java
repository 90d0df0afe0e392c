/*
 * Wraps the back title bar layout, whose ShadowFrameLayout root is its only bound view. inflate
 * creates that layout, and bind only checks and casts the root, looking up no children.
 */
package com.ralmedor.android.health.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.vallenix.android.ui.shadow.ShadowFrameLayout;

import unnamed.LayoutResources2;
import androidx.viewbinding.ViewBinding;

public final class HealthTitleBarBackBinding implements ViewBinding {
   @NonNull
   public final ShadowFrameLayout rootView;

   public HealthTitleBarBackBinding(@NonNull ShadowFrameLayout rootView) {
      this.rootView = rootView;
   }

   @Override
   @NonNull
   public ShadowFrameLayout getRoot() {
      return this.rootView;
   }

   @NonNull
   public static HealthTitleBarBackBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, (ViewGroup)null, false);
   }

   @NonNull
   public static HealthTitleBarBackBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
      // Always inflated detached. Attachment, when asked for, happens through addView, which needs
      // a non-null parent.
      View root = inflater.inflate(LayoutResources2.health_title_bar_back, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }

      return bind(root);
   }

   @NonNull
   public static HealthTitleBarBackBinding bind(@NonNull View rootView) {
      // A null root fails here with the parameter name as the message. A root that is not a
      // ShadowFrameLayout fails the cast below.
      if (rootView == null) {
         throw new NullPointerException("rootView");
      } else {
         return new HealthTitleBarBackBinding((ShadowFrameLayout)rootView);
      }
   }
}
