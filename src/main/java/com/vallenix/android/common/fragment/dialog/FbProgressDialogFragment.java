package com.vallenix.android.common.fragment.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.a;

import unnamed.AnimatedImage;
import unnamed.AnimatedImageTransform;
import unnamed.DrawableIds4;
import unnamed.ImageTransform;
import unnamed.LayoutIds;
import unnamed.StringResourceIds;
import unnamed.StyleIds;
import unnamed.ViewIds2;

@Deprecated
public abstract class FbProgressDialogFragment extends FbDialogFragment {

    /**
     * Override to change the dialog theme.
     */
    public int getThemeResId() {
        return StyleIds.Fb_Dialog;
    }

    public String getLoadingText() {
        return getString(StringResourceIds.loading);
    }

    @Override
    public Dialog createDialog(Bundle savedInstanceState) {
        Dialog dialog = new Dialog(getFbActivity(), getThemeResId());
        View view = LayoutInflater.from(getFbActivity()).inflate(LayoutIds.dialog_progress, null);
        // dialog_progress must contain anim_view and message_view, or findViewById returns null
        // and setText fails.
        ImageView animImageView = (ImageView) view.findViewById(ViewIds2.anim_view);
        TextView msgTextView = (TextView) view.findViewById(ViewIds2.message_view);
        msgTextView.setText(getLoadingText());
        dialog.setContentView(view);
        dialog.setCancelable(k());
        // Outside touches never dismiss this dialog, even when it is cancelable; the back key
        // still follows setCancelable.
        dialog.setCanceledOnTouchOutside(false);
        // The same ImageTransform instance is passed to both calls below and must stay shared.
        ImageTransform animeListener = new ImageTransform();
        a.t(getContext())
                .s(DrawableIds4.loading_dialog_anim)
                .d0(animeListener)
                .f0(AnimatedImage.class, new AnimatedImageTransform(animeListener))
                .K0(animImageView);
        return dialog;
    }
}
