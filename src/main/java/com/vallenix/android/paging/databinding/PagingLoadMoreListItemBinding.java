/*
 * View binding for paging_load_more_list_item: a FrameLayout root holding a no-more-data TextView
 * and a ProgressBar, both required and found by ID. inflate inflates detached, attaches to the
 * parent on request, and calls bind. bind checks the text first and the progress bar second before
 * building the binding.
 */
package com.vallenix.android.paging.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import unnamed.LayoutIds3;
import unnamed.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PagingLoadMoreListItemBinding implements ViewBinding {
    public final FrameLayout rootView;
    public final TextView noMoreHint;
    public final ProgressBar progressBar;

    public PagingLoadMoreListItemBinding(FrameLayout frameLayout, TextView textView, ProgressBar progressBar) {
        this.rootView = frameLayout;
        this.noMoreHint = textView;
        this.progressBar = progressBar;
    }

    @Override // unnamed.ViewBinding2
    public FrameLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static PagingLoadMoreListItemBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static PagingLoadMoreListItemBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        int layout = LayoutIds3.paging_load_more_list_item;
        View root = layoutInflater.inflate(layout, viewGroup, false);
        // viewGroup must be non-null when attachToParent is true.
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PagingLoadMoreListItemBinding bind(@NonNull View view) {
        int id = ViewIds.paging_no_more_hint;
        TextView no_more_hint = (TextView) ViewBindings.findChildViewById(view, id);
        if (no_more_hint != null) {
            // id is overwritten before each lookup so that the shared error path below reports
            // whichever lookup failed.
            id = ViewIds.paging_progress_bar;
            ProgressBar progress_bar = (ProgressBar) ViewBindings.findChildViewById(view, id);
            if (progress_bar != null) {
                return new PagingLoadMoreListItemBinding((FrameLayout) view, no_more_hint, progress_bar);
            }
        }
        // If paging_no_more_hint is found but paging_progress_bar is not, id holds
        // paging_progress_bar and the message names it. If the hint is missing, the progress bar
        // is never looked up.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
