/*
 * Binds the layout referenced as share_complain_activity, a LinearLayout root holding two
 * RecyclerViews, an EditText, two TextViews, a ShadowView and a ShadowButton, to typed final
 * fields. The inflate overloads create the view tree and hand it to bind. bind looks up each child
 * by id in a fixed order and builds the binding only when all seven are found. Callers reach the
 * views through the fields, and getRoot supplies the view to show or attach.
 */
package com.vallenix.android.module.share.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.vallenix.android.ui.shadow.ShadowButton;
import com.vallenix.android.ui.shadow.ShadowView;

import unnamed.LayoutRes3;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import unnamed.ViewIds9;

public final class ShareComplainActivityBinding implements ViewBinding {
    public final LinearLayout rootView;

    public final RecyclerView images;

    public final EditText input;

    public final TextView note;

    public final RecyclerView type;

    public final ShadowView editBg;

    public final TextView replenish;

    public final ShadowButton submit;

    public ShareComplainActivityBinding(LinearLayout rootView, RecyclerView images, EditText input, TextView note, RecyclerView type, ShadowView editBg, TextView replenish, ShadowButton submit) {
        this.rootView = rootView;
        this.images = images;
        this.input = input;
        this.note = note;
        this.type = type;
        this.editBg = editBg;
        this.replenish = replenish;
        this.submit = submit;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ShareComplainActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ShareComplainActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so the inflated root is what bind receives. The parent is added
        // to afterwards only on request, and that requires a non-null parent.
        View root = inflater.inflate(LayoutRes3.share_complain_activity, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ShareComplainActivityBinding bind(@NonNull View rootView) {
        // id always holds the id of the lookup in progress, so after a break the error names the
        // first view that was not found.
        int id;
        // The labeled block lets every failed lookup jump to the single error path below; only a
        // complete set of views reaches the return.
        missingId:
        {
            id = ViewIds9.complain_images;
            // findChildViewById searches rootView's descendants by id. A view of a different class
            // under that id makes the cast throw ClassCastException instead of taking the
            // missing-view path.
            RecyclerView images = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (images == null) {
                break missingId;
            }

            id = ViewIds9.complain_input;
            EditText input = (EditText) ViewBindings.findChildViewById(rootView, id);
            if (input == null) {
                break missingId;
            }

            id = ViewIds9.complain_note;
            TextView note = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (note == null) {
                break missingId;
            }

            id = ViewIds9.complain_type;
            RecyclerView type = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (type == null) {
                break missingId;
            }

            id = ViewIds9.edit_bg;
            ShadowView editBg = (ShadowView) ViewBindings.findChildViewById(rootView, id);
            if (editBg == null) {
                break missingId;
            }

            id = ViewIds9.replenish;
            TextView replenish = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (replenish == null) {
                break missingId;
            }

            id = ViewIds9.submit;
            ShadowButton submit = (ShadowButton) ViewBindings.findChildViewById(rootView, id);
            if (submit == null) {
                break missingId;
            }

            // Casting the root assumes the layout's top view is a LinearLayout.
            return new ShareComplainActivityBinding((LinearLayout) rootView, images, input, note, type, editBg, replenish, submit);
        }
        // Example: if images and input are found but note is absent, id still holds
        // ViewIds9.complain_note, so the message ends with that id's full resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
