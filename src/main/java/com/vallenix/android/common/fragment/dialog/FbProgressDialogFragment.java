/*
 * Builds a progress dialog that shows a loading message and an animated image loaded with Glide.
 * Subclasses can change the theme through getThemeResId and the text through getLoadingText.
 */
package com.vallenix.android.common.fragment.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.FitCenter;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.load.resource.gif.GifDrawableTransformation;

import unnamed.Drawable2;
import unnamed.LayoutIds;
import unnamed.StringResourceIds;
import unnamed.StyleIds;
import unnamed.ViewIds2;

@Deprecated
public abstract class FbProgressDialogFragment extends FbDialogFragment {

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
        ImageView animImageView = (ImageView) view.findViewById(ViewIds2.anim_view);
        TextView msgTextView = (TextView) view.findViewById(ViewIds2.message_view);
        msgTextView.setText(getLoadingText());
        dialog.setContentView(view);
        dialog.setCancelable(isCancelable());
        // Touches outside never close the dialog, even when it is cancelable; the back key still
        // follows isCancelable().
        dialog.setCanceledOnTouchOutside(false);
        // One FitCenter is used for a still image and, wrapped in GifDrawableTransformation, for
        // GIF frames, so an animation is scaled the same way as a static image.
        FitCenter animeListener = new FitCenter();
        Glide.with(getContext())
                .load(Drawable2.loading_dialog_anim)
                .transform(animeListener)
                .optionalTransform(GifDrawable.class, new GifDrawableTransformation(animeListener))
                .into(animImageView);
        return dialog;
    }
}
