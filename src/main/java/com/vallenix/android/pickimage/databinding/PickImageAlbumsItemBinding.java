/*
 * Binds one row of the album list, holding the cover image, album name and count text. bind looks
 * the three views up by id in a fixed order and throws on the first absent one; both inflate
 * overloads inflate the layout and finish in bind, so every path enforces the same lookups.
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
 * bind creates an instance only after count, image and name have all been found.
 */
public final class PickImageAlbumsItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView count;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView name;

  public PickImageAlbumsItemBinding(@NonNull ConstraintLayout rootView, @NonNull TextView count,
      @NonNull ImageView image, @NonNull TextView name) {
    this.rootView = rootView;
    this.count = count;
    this.image = image;
    this.name = name;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // bind casts the root to ConstraintLayout, so the row layout's top element must be one.
    return rootView;
  }

  @NonNull
  public static PickImageAlbumsItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PickImageAlbumsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only to supply layout parameters; attaching happens through addView
    // when asked.
    View root = inflater.inflate(LayoutIds.pick_image_albums_item, parent, false);
    // Asking to attach with a null parent makes addView throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PickImageAlbumsItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // count is checked first, so a row lacking both count and name reports count.
    missingId: {
      id = ViewIds.count;
      TextView count = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (count == null) {
        break missingId;
      }

      id = ViewIds.image;
      ImageView image = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = ViewIds.name;
      TextView name = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      // All three views were found when this runs; a root that is not a ConstraintLayout fails the
      // cast with a ClassCastException.
      return new PickImageAlbumsItemBinding((ConstraintLayout) rootView, count, image, name);
    }
    // Resolves the id of the lookup that failed into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
