package com.vallenix.android.app.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.vallenix.android.ui.tablayout.TabLayout;

import unnamed.LayoutIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import unnamed.ViewIds;

/**
 * Typed handles for the title_bar_tab layout, with nested bindings for the back button and the
 * divider.
 */
public final class TitleBarTabBinding implements ViewBinding {

    public final TitleBarBackViewBinding backView;

    public final TitleBarDividerBinding dividerView;

    public final ImageView rightImage;

    public final TextView rightText;

    public final ConstraintLayout root;
    /**
     * Must be com.vallenix.android.ui.tablayout.TabLayout, the type the cast in bind expects.
     */
    public final TabLayout tabLayout;

    public final TextView title;

    public TitleBarTabBinding(ConstraintLayout constraintLayout, TitleBarBackViewBinding titleBarBackViewBinding, TitleBarDividerBinding titleBarDividerBinding, ImageView imageView, TextView textView, TabLayout tabLayout, TextView textView2) {
        this.root = constraintLayout;
        this.backView = titleBarBackViewBinding;
        this.dividerView = titleBarDividerBinding;
        this.rightImage = imageView;
        this.rightText = textView;
        this.tabLayout = tabLayout;
        this.title = textView2;
    }

    @NonNull
    public static TitleBarTabBinding bind(@NonNull View view) {
        // i tracks the ID being sought so the exception names the first absent view.
        int i = ViewIds.title_bar_back_btn;
        View backView = ViewBindings.findChildViewById(view, i);
        if (backView != null) {
            // The back-button child must be a FrameLayout holding title_bar_back_img and
            // title_bar_left_text. A failure there throws from the nested bind, naming the inner
            // ID, before the remaining checks run.
            TitleBarBackViewBinding backViewBinding = TitleBarBackViewBinding.bind(backView);
            i = ViewIds.title_bar_divider_view;
            View dividerView = ViewBindings.findChildViewById(view, i);
            if (dividerView != null) {
                // Any view under title_bar_divider_view is accepted, since the nested bind rejects
                // only null.
                TitleBarDividerBinding dividerBinding = TitleBarDividerBinding.bind(dividerView);
                i = ViewIds.title_bar_right_img;
                ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, i);
                if (imageView != null) {
                    i = ViewIds.title_bar_right_text;
                    TextView textView = (TextView) ViewBindings.findChildViewById(view, i);
                    if (textView != null) {
                        i = ViewIds.title_bar_tab_layout;
                        TabLayout tabLayout = (TabLayout) ViewBindings.findChildViewById(view, i);
                        if (tabLayout != null) {
                            i = ViewIds.title_bar_title;
                            TextView textView2 = (TextView) ViewBindings.findChildViewById(view, i);
                            if (textView2 != null) {
                                // There is no separate container field here, unlike the default
                                // title bar. The bound view must be a ConstraintLayout or this
                                // cast throws.
                                return new TitleBarTabBinding((ConstraintLayout) view, backViewBinding, dividerBinding, imageView, textView, tabLayout, textView2);
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @NonNull
    public static TitleBarTabBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.root;
    }

    @NonNull
    public static TitleBarTabBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // Passing z as true requires a non-null parent.
        View inflate = layoutInflater.inflate(LayoutIds.title_bar_tab, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
