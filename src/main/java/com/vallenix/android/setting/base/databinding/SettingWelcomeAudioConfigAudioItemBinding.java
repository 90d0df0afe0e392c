/*
 * Binds one row of the welcome audio list, whose ConstraintLayout root holds a cover image, a
 * name, an SVGAImageView animation view, a checkbox image, a download-finished text and a
 * download-state icon. inflate creates the row and hands it to bind. bind looks up the six
 * children by id in declaration order and builds a binding only when all are found; otherwise it
 * throws with the resource name of the first absent one. The fields are final, so each binding
 * stays tied to one inflated row.
 */
package com.vallenix.android.setting.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.opensource.svgaplayer.SVGAImageView;

import unnamed.LayoutIds5;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import unnamed.ViewIds11;

public final class SettingWelcomeAudioConfigAudioItemBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView audioImg;

    @NonNull
    public final TextView audioName;

    /**
     * Typed as SVGAImageView so callers reach its animation methods without casting; the layout
     * must give this id a view of that class or a subclass.
     */
    @NonNull
    public final SVGAImageView audioPlayingSvga;

    @NonNull
    public final ImageView checkbox;

    @NonNull
    public final TextView downloadFinishText;

    @NonNull
    public final ImageView downloadStateIcon;

    /**
     * Argument order matches field order and bind's call; checkbox and downloadStateIcon are both
     * ImageView, so swapping them compiles and silently mixes up the two views.
     */
    public SettingWelcomeAudioConfigAudioItemBinding(@NonNull ConstraintLayout rootView,
          @NonNull ImageView audioImg,
          @NonNull TextView audioName,
          @NonNull SVGAImageView audioPlayingSvga,
          @NonNull ImageView checkbox,
          @NonNull TextView downloadFinishText,
          @NonNull ImageView downloadStateIcon) {
        this.rootView = rootView;
        this.audioImg = audioImg;
        this.audioName = audioName;
        this.audioPlayingSvga = audioPlayingSvga;
        this.checkbox = checkbox;
        this.downloadFinishText = downloadFinishText;
        this.downloadStateIcon = downloadStateIcon;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SettingWelcomeAudioConfigAudioItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates detached, with no parent for the root's XML layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SettingWelcomeAudioConfigAudioItemBinding inflate(@NonNull LayoutInflater inflater,
          @Nullable ViewGroup parent,
          boolean attachToParent) {
        @NonNull
        View root = inflater.inflate(LayoutIds5.setting_welcome_audio_config_audio_item, parent, false);
        // When attachToParent is true, parent must be non-null, or addView throws.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SettingWelcomeAudioConfigAudioItemBinding bind(@NonNull View rootView) {
        // Look up each required child; the first missing one is reported by its resource name.
        int id;
        missingId: {
            // Example: if checkbox and download_finish_text are both missing, the search stops at
            // checkbox, so the message names only checkbox.
            id = ViewIds11.audio_img;
            ImageView audioImg = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (audioImg == null) {
                break missingId;
            }

            id = ViewIds11.audio_name;
            TextView audioName = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (audioName == null) {
                break missingId;
            }

            id = ViewIds11.audio_playing_svga;
            // The view under this id must be an SVGAImageView or a subclass, or the cast throws
            // ClassCastException instead of the missing-view error.
            SVGAImageView audioPlayingSvga = (SVGAImageView) ViewBindings.findChildViewById(rootView, id);
            if (audioPlayingSvga == null) {
                break missingId;
            }

            id = ViewIds11.checkbox;
            ImageView checkbox = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (checkbox == null) {
                break missingId;
            }

            id = ViewIds11.download_finish_text;
            TextView downloadFinishText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (downloadFinishText == null) {
                break missingId;
            }

            id = ViewIds11.download_state_icon;
            ImageView downloadStateIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (downloadStateIcon == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout, or this cast throws ClassCastException.
            return new SettingWelcomeAudioConfigAudioItemBinding((ConstraintLayout) rootView, audioImg,
                audioName, audioPlayingSvga, checkbox, downloadFinishText, downloadStateIcon);
        }
        // id holds the last id assigned before the break, which is the one that was not found;
        // getResourceName turns it into a readable name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
