/*
 * Binds the default title bar: a ConstraintLayout root with right-side image and text, a subtitle
 * and a title, plus two nested bindings. These wrap the back-button child and the divider child,
 * and are built by calling TitleBarBackViewBinding.bind and TitleBarDividerBinding.bind on the
 * found views. bind walks the children in a fixed order and throws a NullPointerException naming
 * the first missing ID. A nested bind can also throw first, for the back button's own children.
 * inflate builds the layout and passes its root to bind.
 */
package com.vallenix.android.app.ui.databinding;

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

public final class TitleBarDefaultBinding implements ViewBinding {

    /**
     * Nested binding over the child found by title_bar_back_btn; its getRoot returns that child,
     * not this bar's root.
     */
    public final TitleBarBackViewBinding backView;

    /**
     * Holds the same ConstraintLayout instance as root; bind passes the cast root for both
     * arguments.
     */
    public final ConstraintLayout container;

    public final TitleBarDividerBinding dividerView;

    public final ImageView rightImage;

    public final TextView rightText;

    public final ConstraintLayout root;

    public final TextView subTitle;

    public final TextView title;

    public TitleBarDefaultBinding(ConstraintLayout constraintLayout, TitleBarBackViewBinding titleBarBackViewBinding, TitleBarDividerBinding titleBarDividerBinding, ImageView imageView, TextView textView, ConstraintLayout constraintLayout2, TextView textView2, TextView textView3) {
        this.root = constraintLayout;
        this.backView = titleBarBackViewBinding;
        this.dividerView = titleBarDividerBinding;
        this.rightImage = imageView;
        this.rightText = textView;
        this.container = constraintLayout2;
        this.subTitle = textView2;
        this.title = textView3;
    }

    @NonNull
    public static TitleBarDefaultBinding bind(@NonNull View view) {
        // Order is title_bar_back_btn, title_bar_divider_view, title_bar_right_img,
        // title_bar_right_text, title_bar_sub_title, title_bar_title, with i tracking the current
        // ID.
        int i = ViewIds.title_bar_back_btn;
        View backView = ViewBindings.findChildViewById(view, i);
        if (backView != null) {
            // Runs before the outer lookups continue. If the back button lacks title_bar_back_img
            // or title_bar_left_text, or is not a FrameLayout, this call throws its own exception,
            // so the later children are never checked.
            TitleBarBackViewBinding backViewBinding = TitleBarBackViewBinding.bind(backView);
            i = ViewIds.title_bar_divider_view;
            View dividerView = ViewBindings.findChildViewById(view, i);
            if (dividerView != null) {
                // The divider's bind only checks for null and this view is already non-null, so
                // this step cannot fail.
                TitleBarDividerBinding dividerBinding = TitleBarDividerBinding.bind(dividerView);
                i = ViewIds.title_bar_right_img;
                ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, i);
                if (imageView != null) {
                    i = ViewIds.title_bar_right_text;
                    TextView textView = (TextView) ViewBindings.findChildViewById(view, i);
                    if (textView != null) {
                        // The root is cast after the right-side text is found and before the two
                        // title lookups, so a non-ConstraintLayout root only fails once the first
                        // four children exist.
                        ConstraintLayout constraintLayout = (ConstraintLayout) view;
                        i = ViewIds.title_bar_sub_title;
                        TextView textView2 = (TextView) ViewBindings.findChildViewById(view, i);
                        if (textView2 != null) {
                            i = ViewIds.title_bar_title;
                            TextView textView3 = (TextView) ViewBindings.findChildViewById(view, i);
                            if (textView3 != null) {
                                // constraintLayout is passed twice, as root and as container.
                                return new TitleBarDefaultBinding(constraintLayout, backViewBinding, dividerBinding, imageView, textView, constraintLayout, textView2, textView3);
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @NonNull
    public static TitleBarDefaultBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.root;
    }

    @NonNull
    public static TitleBarDefaultBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // The layout root, not the parent, is returned for bind. z true attaches it afterwards and
        // requires a non-null parent.
        View inflate = layoutInflater.inflate(LayoutIds.title_bar_default, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
