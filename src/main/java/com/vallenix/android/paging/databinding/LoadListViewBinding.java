/*
 * View binding for the load_list_view layout: it inflates that layout or takes an already-inflated
 * root, then finds the hint text, the RecyclerView and the pull-to-refresh container by ID. These
 * are kept with the root in final public fields. Both inflate overloads end in bind, which either
 * returns a complete binding or throws.
 */
package com.vallenix.android.paging.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import in.srain.cube.views.ptr.PtrFrameLayout;

import unnamed.LayoutIds3;
import unnamed.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LoadListViewBinding implements ViewBinding {
    public final FrameLayout rootView;
    public final TextView hint;
    public final RecyclerView listView;
    public final PtrFrameLayout pullRefreshContainer;

    public LoadListViewBinding(FrameLayout frameLayout, TextView textView, RecyclerView recyclerView, PtrFrameLayout ptrFrameLayout) {
        this.rootView = frameLayout;
        this.hint = textView;
        this.listView = recyclerView;
        this.pullRefreshContainer = ptrFrameLayout;
    }

    @Override // unnamed.ViewBinding2
    public FrameLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static LoadListViewBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Inflates with no parent, so the XML root's layout params are dropped and the view is not
        // attached anywhere.
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static LoadListViewBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        int layout = LayoutIds3.load_list_view;
        // Always inflates detached and attaches by hand afterwards, while a passed parent still
        // supplies layout params. If attachToParent is true, viewGroup must not be null or addView
        // throws NullPointerException.
        View root = layoutInflater.inflate(layout, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LoadListViewBinding bind(@NonNull View view) {
        int id = ViewIds.hint;
        TextView hint = (TextView) ViewBindings.findChildViewById(view, id);
        if (hint != null) {
            id = ViewIds.list_view;
            RecyclerView list_view = (RecyclerView) ViewBindings.findChildViewById(view, id);
            if (list_view != null) {
                id = ViewIds.pull_refresh_container;
                PtrFrameLayout pull_refresh_containers = (PtrFrameLayout) ViewBindings.findChildViewById(view, id);
                if (pull_refresh_containers != null) {
                    return new LoadListViewBinding((FrameLayout) view, hint, list_view, pull_refresh_containers);
                }
            }
        }
        // Reached when any lookup fails. id still holds the last ID tried, so the message names
        // the first missing view: if hint is found but list_view is not, it reports list_view.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
