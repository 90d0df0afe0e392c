/*
 * Binds the layout referenced as share_complain_image_item, rooted at a ShadowConstraintLayout, to
 * seven typed children: two ImageViews, a ConstraintLayout, a TextView, an ImageFilterView, a
 * constraint Group and a ShadowView. The inflate overloads create the tree and delegate to bind.
 * bind resolves the children one at a time and either returns a complete binding or throws, naming
 * the first absent id. The only state is the set of final fields assigned once in the constructor.
 */
package com.vallenix.android.module.share.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import com.vallenix.android.ui.shadow.ShadowConstraintLayout;
import com.vallenix.android.ui.shadow.ShadowView;

import unnamed.LayoutRes3;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import unnamed.ViewIds9;

public final class ShareComplainImageItemBinding implements ViewBinding {
    public final ShadowConstraintLayout rootView;

    public final ImageView add;

    public final ConstraintLayout addGroup;

    public final TextView addText;

    public final ImageView delete;

    public final ImageFilterView image;

    public final Group imageGroup;

    public final ShadowView imageMask;

    /**
     * The constructor stores the views as given, without checks; bind is the path that ensures
     * none of them is null.
     */
    public ShareComplainImageItemBinding(ShadowConstraintLayout rootView, ImageView add, ConstraintLayout addGroup, TextView addText, ImageView delete, ImageFilterView image, Group imageGroup, ShadowView imageMask) {
        this.rootView = rootView;
        this.add = add;
        this.addGroup = addGroup;
        this.addText = addText;
        this.delete = delete;
        this.image = image;
        this.imageGroup = imageGroup;
        this.imageMask = imageMask;
    }

    @Override
    public ShadowConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ShareComplainImageItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ShareComplainImageItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false returns the item's own root for bind, and parent only
        // supplies layout params unless attachToParent asks for an explicit addView.
        View root = inflater.inflate(LayoutRes3.share_complain_image_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ShareComplainImageItemBinding bind(@NonNull View rootView) {
        // Records the id currently being resolved so the shared error path below can report
        // exactly which view was absent.
        int id;
        missingId:
        {
            id = ViewIds9.add;
            // Lookups run add, add_group, add_text, delete, image, image_group, image_mask, and
            // the first null skips the rest. If both add and image are absent, only add is
            // reported.
            ImageView add = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (add == null) {
                break missingId;
            }

            id = ViewIds9.add_group;
            ConstraintLayout addGroup = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (addGroup == null) {
                break missingId;
            }

            id = ViewIds9.add_text;
            TextView addText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (addText == null) {
                break missingId;
            }

            id = ViewIds9.delete;
            ImageView delete = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (delete == null) {
                break missingId;
            }

            id = ViewIds9.image;
            ImageFilterView image = (ImageFilterView) ViewBindings.findChildViewById(rootView, id);
            if (image == null) {
                break missingId;
            }

            id = ViewIds9.image_group;
            // Group is a ConstraintLayout helper found like any other view; it must exist in the
            // layout for binding to succeed.
            Group imageGroup = (Group) ViewBindings.findChildViewById(rootView, id);
            if (imageGroup == null) {
                break missingId;
            }

            id = ViewIds9.image_mask;
            ShadowView imageMask = (ShadowView) ViewBindings.findChildViewById(rootView, id);
            if (imageMask == null) {
                break missingId;
            }

            // Reaching here means all seven lookups returned non-null. The root cast requires the
            // layout's top view to be a ShadowConstraintLayout.
            return new ShareComplainImageItemBinding((ShadowConstraintLayout) rootView, add, addGroup, addText, delete, image, imageGroup, imageMask);
        }
        // Example: with delete missing, id equals ViewIds9.delete and the exception reads "Missing
        // required view with ID: " followed by that id's full resource name; an id unknown to
        // Resources would throw NotFoundException here instead.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
