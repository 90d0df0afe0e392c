/*
 * Binds a header row whose FrameLayout root holds a single subjectTitle TextView. inflate builds
 * the layout and delegates to bind, which returns a binding only when that child is found and
 * throws otherwise.
 */
package com.vallenix.android.setting.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import unnamed.LayoutIds5;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import unnamed.ViewIds11;

public final class SettingWelcomeAudioConfigSubjectHeaderBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final TextView subjectTitle;

    public SettingWelcomeAudioConfigSubjectHeaderBinding(@NonNull FrameLayout rootView,
          @NonNull TextView subjectTitle) {
        this.rootView = rootView;
        this.subjectTitle = subjectTitle;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SettingWelcomeAudioConfigSubjectHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so no container resolves the root's XML layout params and the
        // view is left detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SettingWelcomeAudioConfigSubjectHeaderBinding inflate(@NonNull LayoutInflater inflater,
          @Nullable ViewGroup parent,
          boolean attachToParent) {
        @NonNull
        View root = inflater.inflate(LayoutIds5.setting_welcome_audio_config_subject_header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SettingWelcomeAudioConfigSubjectHeaderBinding bind(@NonNull View rootView) {
        // Look up the required child; if it is missing it is reported by its resource name.
        int id;
        missingId: {
            id = ViewIds11.subject_title;
            // A view with this id that is not a TextView makes the cast throw ClassCastException
            // rather than reach the missing-view path.
            TextView subjectTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (subjectTitle == null) {
                break missingId;
            }

            // The root must be a FrameLayout, or this cast throws ClassCastException.
            return new SettingWelcomeAudioConfigSubjectHeaderBinding((FrameLayout) rootView,
                subjectTitle);
        }
        // id is the one lookup that ran; getResourceName can itself throw
        // Resources.NotFoundException if the id is unknown to these resources.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
