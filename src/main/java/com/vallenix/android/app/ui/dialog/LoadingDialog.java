/*
 * Full-screen transparent loading overlay with an animated image and an optional message, created
 * and reused by DialogManager. The binding is inflated in the constructor, so updateMessage can
 * resize and fill it even if onCreate never runs. onCreate attaches the binding, picks the status
 * bar style from the host window and starts the animation with Glide.
 */
package com.vallenix.android.app.ui.dialog;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.vallenix.android.app.ui.databinding.DialogProgressBinding;

import io.reactivex.disposables.Disposable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.bitmap.FitCenter;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.load.resource.gif.GifDrawableTransformation;
import unnamed.DensityUtils;
import unnamed.StyleIds;
import unnamed.Drawable2;
import unnamed.StatusBarUtils;
import org.apache.commons.lang3.StringUtils;

public class LoadingDialog extends BaseDialog {
    public DialogProgressBinding binding;

    /**
     * dismiss() disposes it even when the host-alive check kept the dialog open.
     */
    public Disposable disposable;
    public Activity activity;

    public LoadingDialog(Activity activity, DialogManager dialogManager, DialogCallback callback) {
        super(activity, dialogManager, callback, StyleIds.Fb_Transparent_Dialog);
        this.activity = activity;
        initBinding();
    }

    @Override
    public void dismiss() {
        super.dismiss();
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }

    public final void initBinding() {
        binding = DialogProgressBinding.inflate(LayoutInflater.from(getContext()));
    }

    public void updateMessage(String text) {
        ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) binding.backgroundView.getLayoutParams();
        // Empty or null text gives a 90x90dp box with no message; any other text gives 160x120dp.
        params.width = DensityUtils.dp(StringUtils.isEmpty(text) ? 90 : 160);
        params.height = DensityUtils.dp(StringUtils.isEmpty(text) ? 90 : 120);
        binding.messageView.setText(text);
        binding.messageView.setVisibility(StringUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // -1 is MATCH_PARENT, so the root fills the window.
        setContentView(binding.getRoot(), new ViewGroup.LayoutParams(-1, -1));
        if (StatusBarUtils.isDarkMode(activity.getWindow())) {
            StatusBarUtils.setLightStatusBar(getWindow());
        } else {
            StatusBarUtils.setDarkStatusBar(getWindow());
        }
        // Color 0 is fully transparent, which replaces the style's window background; the window
        // is then stretched to full screen.
        getWindow().setBackgroundDrawable(new ColorDrawable(0));
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        // One FitCenter scales static images directly and GIF frames through
        // GifDrawableTransformation, so both render alike.
        FitCenter animationListener = new FitCenter();
        ((RequestBuilder) ((RequestBuilder) Glide.with(getContext()).load(Drawable2.loading_dialog_anim).transform(animationListener))
                .optionalTransform(GifDrawable.class, new GifDrawableTransformation(animationListener))).into(binding.animView);
    }
}
