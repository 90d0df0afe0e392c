/*
 * Binds the back-button layout, a FrameLayout root holding an ImageView and a TextView, to typed
 * fields. TitleBarDefaultBinding and TitleBarTabBinding call bind on their back button child, so a
 * missing child here also makes those title bars fail. inflate builds the layout and passes its
 * root to bind.
 */
package com.vallenix.android.app.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import unnamed.LayoutIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import unnamed.ViewIds;

public final class TitleBarBackViewBinding implements ViewBinding {

    public final ImageView backImage;

    /**
     * Holds the same FrameLayout instance as root, because bind passes the cast root for both.
     */
    public final FrameLayout container;

    public final TextView leftText;

    public final FrameLayout root;

    public TitleBarBackViewBinding(FrameLayout frameLayout, FrameLayout frameLayout2, ImageView imageView, TextView textView) {
        this.root = frameLayout;
        this.container = frameLayout2;
        this.backImage = imageView;
        this.leftText = textView;
    }

    @NonNull
    public static TitleBarBackViewBinding bind(@NonNull View view) {
        // Unlike most bind methods here, the root is cast before any lookup, so a non-FrameLayout
        // root throws ClassCastException even when both children exist.
        FrameLayout frameLayout = (FrameLayout) view;
        // Lookup order is title_bar_back_img, then title_bar_left_text, with i holding whichever
        // ID was last searched for the error message.
        int i = ViewIds.title_bar_back_img;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, i);
        if (imageView != null) {
            i = ViewIds.title_bar_left_text;
            TextView textView = (TextView) ViewBindings.findChildViewById(view, i);
            if (textView != null) {
                return new TitleBarBackViewBinding(frameLayout, frameLayout, imageView, textView);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @NonNull
    public static TitleBarBackViewBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @Override
    public FrameLayout getRoot() {
        return this.root;
    }

    @NonNull
    public static TitleBarBackViewBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // attachToRoot false makes inflate return the layout root for bind. A true z attaches it
        // by hand and needs a non-null parent.
        View inflate = layoutInflater.inflate(LayoutIds.title_bar_back_view, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
