/*
 * View binding for the load_progress layout, whose root is itself the ProgressBar, so bind stores
 * the same view as both rootView and progressBar. The inflate overloads inflate detached,
 * optionally add the root to the given parent, and hand it to bind.
 */
package com.vallenix.android.paging.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import unnamed.LayoutIds3;
import androidx.viewbinding.ViewBinding;

public final class LoadProgressBinding implements ViewBinding {
    public final ProgressBar rootView;
    public final ProgressBar progressBar;

    /**
     * Both arguments are the same instance when built through bind.
     */
    public LoadProgressBinding(ProgressBar progressBar, ProgressBar progressBar2) {
        this.rootView = progressBar;
        this.progressBar = progressBar2;
    }

    @Override // unnamed.ViewBinding2
    public ProgressBar getRoot() {
        return this.rootView;
    }

    @NonNull
    public static LoadProgressBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static LoadProgressBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        int layout = LayoutIds3.load_progress;
        View root = layoutInflater.inflate(layout, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LoadProgressBinding bind(@NonNull View view) {
        // A null root is rejected with NullPointerException("rootView"). A root that is not a
        // ProgressBar fails the cast with ClassCastException instead.
        if (view != null) {
            ProgressBar progressBar = (ProgressBar) view;
            return new LoadProgressBinding(progressBar, progressBar);
        } else {
            throw new NullPointerException("rootView");
        }
    }
}
