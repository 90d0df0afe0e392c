/*
 * Binds a search title bar to typed fields for a cancel label, a delete icon, an edit background,
 * the text field, a start-side FrameLayout and a search icon. There is no inflate method, so
 * callers must already have the view tree and pass its root to bind. bind checks six children in
 * order and throws a NullPointerException naming the first one it cannot find.
 */
package com.vallenix.android.app.ui.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import unnamed.ViewIds;

public final class TitleBarSearchBinding implements ViewBinding {

    public final TextView cancelView;

    public final ImageView deleteView;

    public final View editBgView;

    public final EditText editView;

    /**
     * Typed as View, and bind stores the given view without a cast, so the root may be any View
     * type.
     */
    public final View root;

    public final ImageView searchIcon;

    public final FrameLayout searchStartSwitcher;

    public TitleBarSearchBinding(View view, TextView textView, ImageView imageView, View view2, EditText editText, FrameLayout frameLayout, ImageView imageView2) {
        this.root = view;
        this.cancelView = textView;
        this.deleteView = imageView;
        this.editBgView = view2;
        this.editView = editText;
        this.searchStartSwitcher = frameLayout;
        this.searchIcon = imageView2;
    }

    @NonNull
    public static TitleBarSearchBinding bind(@NonNull View view) {
        // Order is cancel_view, delete_view, edit_bg_view, edit_view, search_bar_start_switcher,
        // search_icon. i is reassigned before each lookup, so with the first three present and
        // edit_view absent, the message names edit_view.
        int i = ViewIds.cancel_view;
        TextView textView = (TextView) ViewBindings.findChildViewById(view, i);
        if (textView != null) {
            i = ViewIds.delete_view;
            ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, i);
            if (imageView != null) {
                i = ViewIds.edit_bg_view;
                View editBgView = ViewBindings.findChildViewById(view, i);
                if (editBgView != null) {
                    i = ViewIds.edit_view;
                    EditText editText = (EditText) ViewBindings.findChildViewById(view, i);
                    if (editText != null) {
                        // The field this fills is searchStartSwitcher, but the ID searched for is
                        // search_bar_start_switcher.
                        i = ViewIds.search_bar_start_switcher;
                        FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(view, i);
                        if (frameLayout != null) {
                            i = ViewIds.search_icon;
                            ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(view, i);
                            if (imageView2 != null) {
                                // Every cast here is on a child; a child of the wrong type throws
                                // ClassCastException at its lookup rather than here.
                                return new TitleBarSearchBinding(view, textView, imageView, editBgView, editText, frameLayout, imageView2);
                            }
                        }
                    }
                }
            }
        }
        // getResourceName converts the ID in i for the message and throws
        // Resources.NotFoundException if that ID is unknown.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @Override
    public View getRoot() {
        return this.root;
    }
}
