/*
 * Binds one image cell of the album grid, holding its picture, index text and mask view. bind
 * finds the three views by id in order and throws, naming the first id it cannot find; the inflate
 * overloads build the view and then go through the same bind.
 */
package com.vallenix.android.pickimage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import unnamed.LayoutIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import unnamed.ViewIds;

/**
 * Only bind's success path creates instances, after all three views are found.
 */
public final class PickImageAlbumsImageItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView index;

  /**
   * Typed as a plain View, so it is not cast when looked up.
   */
  @NonNull
  public final View mask;

  public PickImageAlbumsImageItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView image, @NonNull TextView index, @NonNull View mask) {
    this.rootView = rootView;
    this.image = image;
    this.index = index;
    this.mask = mask;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // bind casts the root to ConstraintLayout, so the layout's top element must be one.
    return rootView;
  }

  @NonNull
  public static PickImageAlbumsImageItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PickImageAlbumsImageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the parent only supplies layout parameters; attachToParent then adds
    // it with addView.
    View root = inflater.inflate(LayoutIds.pick_image_albums_image_item, parent, false);
    // True here requires a non-null parent, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PickImageAlbumsImageItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // With both index and mask missing, the message names index, since lookups stop at the first
    // failure.
    missingId: {
      id = ViewIds.image;
      ImageView image = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = ViewIds.index;
      TextView index = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (index == null) {
        break missingId;
      }

      id = ViewIds.mask;
      View mask = ViewBindings.findChildViewById(rootView, id);
      if (mask == null) {
        break missingId;
      }

      // A root of another type fails this cast with a ClassCastException.
      return new PickImageAlbumsImageItemBinding((ConstraintLayout) rootView, image, index, mask);
    }
    // Turns the numeric id of the failed lookup into its resource name before throwing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
