/*
 * Binds a list row made of a FrameLayout root with a name TextView and a checkbox ImageView.
 * inflate produces the row and passes it to bind. bind looks up audio_name first and checkbox
 * second, and returns a binding only when both exist; otherwise it throws naming the first one
 * missing.
 */
package com.vallenix.android.setting.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import unnamed.LayoutIds5;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import unnamed.ViewIds11;

public final class SettingWelcomeAudioConfigSelectNonItemBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final TextView audioName;

    @NonNull
    public final ImageView checkbox;

    /**
     * Takes views that are already resolved; bind is the path that checks they exist and have the
     * right types.
     */
    public SettingWelcomeAudioConfigSelectNonItemBinding(@NonNull FrameLayout rootView,
          @NonNull TextView audioName,
          @NonNull ImageView checkbox) {
        this.rootView = rootView;
        this.audioName = audioName;
        this.checkbox = checkbox;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SettingWelcomeAudioConfigSelectNonItemBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent means the root's XML layout params are not resolved against a container, and
        // the row is returned detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SettingWelcomeAudioConfigSelectNonItemBinding inflate(@NonNull LayoutInflater inflater,
          @Nullable ViewGroup parent,
          boolean attachToParent) {
        @NonNull
        View root = inflater.inflate(LayoutIds5.setting_welcome_audio_config_select_non_item, parent, false);
        // A true flag with a null parent makes addView throw.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SettingWelcomeAudioConfigSelectNonItemBinding bind(@NonNull View rootView) {
        // Look up each required child; the first missing one is reported by its resource name.
        int id;
        missingId: {
            id = ViewIds11.audio_name;
            // If a view with this id exists but is not a TextView, the cast throws
            // ClassCastException.
            TextView audioName = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (audioName == null) {
                break missingId;
            }

            id = ViewIds11.checkbox;
            ImageView checkbox = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (checkbox == null) {
                break missingId;
            }

            // The layout root must be a FrameLayout, or the cast throws ClassCastException.
            return new SettingWelcomeAudioConfigSelectNonItemBinding((FrameLayout) rootView, audioName,
                checkbox);
        }
        // If audio_name is missing, checkbox is never looked up, so the message names only
        // audio_name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
