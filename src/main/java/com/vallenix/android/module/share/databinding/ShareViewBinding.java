/*
 * Binds the layout referenced as share_view, rooted at a ConstraintLayout, to a Guideline, a
 * TextView, a ShadowConstraintLayout, a RecyclerView, a ShadowButton and a FrameLayout. The
 * inflate overloads create the tree and pass it to bind. bind resolves these six children in order
 * and passes the cast root twice, so rootView and rootAlias hold the same object. A missing child
 * ends binding with a NullPointerException naming its resource; otherwise the views are exposed
 * through final fields.
 */
package com.vallenix.android.module.share.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;

import com.vallenix.android.ui.shadow.ShadowButton;
import com.vallenix.android.ui.shadow.ShadowConstraintLayout;

import unnamed.LayoutRes3;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import unnamed.ViewIds9;

public final class ShareViewBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    public final Guideline bottomLine;

    public final TextView brief;

    /**
     * Filled by bind with the same ConstraintLayout as rootView, not with a separate child view.
     */
    public final ConstraintLayout rootAlias;

    public final ShadowConstraintLayout appContainer;

    public final RecyclerView appContent;

    public final ShadowButton cancel;

    public final FrameLayout progressView;

    public ShareViewBinding(ConstraintLayout rootView, Guideline bottomLine, TextView brief, ConstraintLayout rootAlias, ShadowConstraintLayout appContainer, RecyclerView appContent, ShadowButton cancel, FrameLayout progressView) {
        this.rootView = rootView;
        this.bottomLine = bottomLine;
        this.brief = brief;
        this.rootAlias = rootAlias;
        this.appContainer = appContainer;
        this.appContent = appContent;
        this.cancel = cancel;
        this.progressView = progressView;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ShareViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ShareViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the returned view is the layout root that bind expects. A true
        // attachToParent then adds it manually and requires a non-null parent.
        View root = inflater.inflate(LayoutRes3.share_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ShareViewBinding bind(@NonNull View rootView) {
        // Tracks the id being resolved; after a break it identifies the first child that could not
        // be found.
        int id;
        missingId:
        {
            id = ViewIds9.bottom_line;
            Guideline bottomLine = (Guideline) ViewBindings.findChildViewById(rootView, id);
            if (bottomLine == null) {
                break missingId;
            }

            id = ViewIds9.brief;
            TextView brief = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (brief == null) {
                break missingId;
            }

            // The root needs no lookup because it is the passed view itself. The cast sits between
            // the brief and share_app_container lookups and throws ClassCastException if the root
            // is not a ConstraintLayout.
            ConstraintLayout root = (ConstraintLayout) rootView;
            id = ViewIds9.share_app_container;
            ShadowConstraintLayout appContainer = (ShadowConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (appContainer == null) {
                break missingId;
            }

            id = ViewIds9.share_app_content;
            RecyclerView appContent = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (appContent == null) {
                break missingId;
            }

            id = ViewIds9.share_cancel;
            ShadowButton cancel = (ShadowButton) ViewBindings.findChildViewById(rootView, id);
            if (cancel == null) {
                break missingId;
            }

            id = ViewIds9.share_progress_view;
            FrameLayout progressView = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (progressView == null) {
                break missingId;
            }

            // root fills both the rootView and rootAlias parameters, so both fields point at one
            // instance.
            return new ShareViewBinding(root, bottomLine, brief, root, appContainer, appContent, cancel, progressView);
        }
        // Example: if bottom_line and brief are found but share_app_container is absent, id holds
        // ViewIds9.share_app_container. The later lookups never run, and the message names only
        // that resource.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
