/*
 * Binds the album-list fragment layout: it inflates the layout, finds the title bar, list, empty
 * text, preview and finish texts and bottom group by id, and exposes them as typed final fields.
 * bind checks each view in a fixed order and throws on the first one absent; both inflate
 * overloads end in bind, so every path applies the same checks.
 */
package com.vallenix.android.pickimage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import com.vallenix.android.app.ui.titlebar.TitleBar;

import unnamed.LayoutIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import unnamed.ViewIds;

/**
 * bind constructs an instance only after all six lookups succeed, so instances it returns never
 * carry a null view.
 */
public final class PickImageAlbumsFagmentBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Looked up under the id bottom, not a name matching the field.
   */
  @NonNull
  public final Group bottomGroup;

  @NonNull
  public final TextView emptyView;

  @NonNull
  public final TextView finish;

  @NonNull
  public final RecyclerView listView;

  @NonNull
  public final TextView preview;

  @NonNull
  public final TitleBar titleBar;

  public PickImageAlbumsFagmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull Group bottomGroup, @NonNull TextView emptyView, @NonNull TextView finish,
      @NonNull RecyclerView listView, @NonNull TextView preview, @NonNull TitleBar titleBar) {
    this.rootView = rootView;
    this.bottomGroup = bottomGroup;
    this.emptyView = emptyView;
    this.finish = finish;
    this.listView = listView;
    this.preview = preview;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // bind casts the root to ConstraintLayout, so the layout's top element must be one.
    return rootView;
  }

  @NonNull
  public static PickImageAlbumsFagmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PickImageAlbumsFagmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false lets the parent supply layout parameters without adding
    // the view; adding is done separately below.
    View root = inflater.inflate(LayoutIds.pick_image_albums_fagment, parent, false);
    // A true attachToParent needs a non-null parent, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PickImageAlbumsFagmentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // The lookup order fixes which id is reported: if finish and preview are both absent, the
    // message names finish.
    missingId: {
      id = ViewIds.bottom;
      Group bottomGroup = (Group) ViewBindings.findChildViewById(rootView, id);
      if (bottomGroup == null) {
        break missingId;
      }

      id = ViewIds.empty_view;
      TextView emptyView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = ViewIds.finish;
      TextView finish = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (finish == null) {
        break missingId;
      }

      id = ViewIds.list_view;
      RecyclerView listView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      id = ViewIds.preview;
      TextView preview = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (preview == null) {
        break missingId;
      }

      id = ViewIds.title_bar;
      TitleBar titleBar = (TitleBar) ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // Reached only when every lookup found its view; a root that is not a ConstraintLayout fails
      // here with a ClassCastException.
      return new PickImageAlbumsFagmentBinding((ConstraintLayout) rootView, bottomGroup, emptyView,
          finish, listView, preview, titleBar);
    }
    // id still holds the value set just before the failing lookup, and getResourceName turns it
    // into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
