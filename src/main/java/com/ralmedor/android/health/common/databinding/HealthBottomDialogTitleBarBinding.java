/*
 * Holds typed references to a bottom dialog's title bar: a close ImageView, a title TextView, a
 * bar view and a divider view. The static bind looks each one up by ID inside an already inflated
 * root and either builds the binding or throws. A binding returned by bind therefore holds all
 * four views, and getRoot returns the root passed to it.
 */
package com.ralmedor.android.health.common.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import unnamed.ViewIds3;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class HealthBottomDialogTitleBarBinding implements ViewBinding {
   @NonNull
   public final View rootView;
   @NonNull
   public final ImageView dialogCloseButton;
   @NonNull
   public final TextView dialogTitle;
   @NonNull
   public final View titleBar;
   @NonNull
   public final View titleDivider;

   public HealthBottomDialogTitleBarBinding(@NonNull View rootView, @NonNull ImageView dialogCloseButton, @NonNull TextView dialogTitle, @NonNull View titleBar, @NonNull View titleDivider) {
      this.rootView = rootView;
      this.dialogCloseButton = dialogCloseButton;
      this.dialogTitle = dialogTitle;
      this.titleBar = titleBar;
      this.titleDivider = titleDivider;
   }

   @NonNull
   public static HealthBottomDialogTitleBarBinding bind(@NonNull View rootView) {
      // Lookups run in a fixed order and stop at the first miss. id still holds the ID of the
      // failed lookup, so the exception names exactly the missing view.
      int id = ViewIds3.dialog_close;
      ImageView closeButton = (ImageView)ViewBindings.findChildViewById(rootView, id);
      if (closeButton != null) {
         id = ViewIds3.dialog_title;
         TextView titleView = (TextView)ViewBindings.findChildViewById(rootView, id);
         if (titleView != null) {
            id = ViewIds3.dialog_title_bar;
            View titleBarView = ViewBindings.findChildViewById(rootView, id);
            if (titleBarView != null) {
               id = ViewIds3.dialog_title_divider;
               View dividerView = ViewBindings.findChildViewById(rootView, id);
               if (dividerView != null) {
                  return new HealthBottomDialogTitleBarBinding(rootView, closeButton, titleView, titleBarView, dividerView);
               }
            }
         }
      }

      // getResourceName turns the numeric ID into its resource name for the message.
      String resourceName = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: " + resourceName);
   }

   @Override
   @NonNull
   public View getRoot() {
      return this.rootView;
   }
}
