/*
 * Typed view holder for the welcome audio configuration screen: a FrameLayout root containing an
 * audio RecyclerView, a back ImageView, an empty-state TextView and a title TextView. Both inflate
 * overloads end in bind, which resolves the four children by id in the order audio_list, back,
 * empty_tip, title. bind either returns a fully populated binding or throws naming the first
 * absent id. Fields are final, so a binding stays tied to one view tree.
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
import androidx.recyclerview.widget.RecyclerView;

import unnamed.LayoutIds5;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import unnamed.ViewIds11;

public final class SettingWelcomeAudioConfigActivityBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    /**
     * This and the other child fields are never null on a binding from bind, because bind refuses
     * to construct one with any of them missing.
     */
    @NonNull
    public final RecyclerView audioList;

    @NonNull
    public final ImageView back;

    @NonNull
    public final TextView emptyTip;

    @NonNull
    public final TextView title;

    public SettingWelcomeAudioConfigActivityBinding(@NonNull FrameLayout rootView,
          @NonNull RecyclerView audioList,
          @NonNull ImageView back,
          @NonNull TextView emptyTip,
          @NonNull TextView title) {
        this.rootView = rootView;
        this.audioList = audioList;
        this.back = back;
        this.emptyTip = emptyTip;
        this.title = title;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SettingWelcomeAudioConfigActivityBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates detached and with no parent to resolve layout params against.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SettingWelcomeAudioConfigActivityBinding inflate(@NonNull LayoutInflater inflater,
          @Nullable ViewGroup parent,
          boolean attachToParent) {
        @NonNull
        View root = inflater.inflate(LayoutIds5.setting_welcome_audio_config_activity, parent, false);
        // Requires a non-null parent when true; a null one makes addView throw.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SettingWelcomeAudioConfigActivityBinding bind(@NonNull View rootView) {
        // Look up each required child; the first missing one is reported by its resource name.
        int id;
        missingId: {
            id = ViewIds11.audio_list;
            // Each lookup casts to the widget type its field expects, so a view with a matching id
            // but another class throws ClassCastException rather than the missing-view error.
            RecyclerView audioList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (audioList == null) {
                break missingId;
            }

            id = ViewIds11.back;
            ImageView back = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (back == null) {
                break missingId;
            }

            id = ViewIds11.empty_tip;
            TextView emptyTip = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (emptyTip == null) {
                break missingId;
            }

            id = ViewIds11.title;
            TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            // The root must be a FrameLayout, or this cast throws ClassCastException.
            return new SettingWelcomeAudioConfigActivityBinding((FrameLayout) rootView, audioList,
                back, emptyTip, title);
        }
        // Example: if audio_list and back are present but empty_tip is missing, id equals
        // ViewIds11.empty_tip here and title is never checked.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
