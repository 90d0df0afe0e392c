/*
 * Binds a summary header whose ConstraintLayout root holds two TextViews, desc and time, each
 * paired with a plain View marker. inflate builds the layout and passes it to bind. bind looks up
 * desc, desc_dot, time and time_dot in that order and either returns a binding with all four set
 * or throws naming the first one missing.
 */
package com.vallenix.android.setting.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import unnamed.LayoutIds5;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import unnamed.ViewIds11;

public final class SettingWelcomeAudioConfigSummaryHeaderBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final TextView desc;

    /**
     * Declared as plain View, so the layout may give this id any view class.
     */
    @NonNull
    public final View descDot;

    @NonNull
    public final TextView time;

    @NonNull
    public final View timeDot;

    /**
     * Argument order must follow the fields; the two TextView and the two View parameters can each
     * be swapped and still compile, silently mixing up the views.
     */
    public SettingWelcomeAudioConfigSummaryHeaderBinding(@NonNull ConstraintLayout rootView,
          @NonNull TextView desc,
          @NonNull View descDot,
          @NonNull TextView time,
          @NonNull View timeDot) {
        this.rootView = rootView;
        this.desc = desc;
        this.descDot = descDot;
        this.time = time;
        this.timeDot = timeDot;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SettingWelcomeAudioConfigSummaryHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        // Detached inflation with no parent for the root's XML layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SettingWelcomeAudioConfigSummaryHeaderBinding inflate(@NonNull LayoutInflater inflater,
          @Nullable ViewGroup parent,
          boolean attachToParent) {
        @NonNull
        View root = inflater.inflate(LayoutIds5.setting_welcome_audio_config_summary_header, parent, false);
        // If attachToParent is true, parent must not be null, or addView throws.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SettingWelcomeAudioConfigSummaryHeaderBinding bind(@NonNull View rootView) {
        // Look up each required child; the first missing one is reported by its resource name.
        int id;
        missingId: {
            id = ViewIds11.desc;
            // TextView lookups cast and throw ClassCastException on a view of another type.
            TextView desc = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (desc == null) {
                break missingId;
            }

            id = ViewIds11.desc_dot;
            // No cast here, so any view with this id passes; only its absence fails.
            View descDot = ViewBindings.findChildViewById(rootView, id);
            if (descDot == null) {
                break missingId;
            }

            id = ViewIds11.time;
            TextView time = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (time == null) {
                break missingId;
            }

            id = ViewIds11.time_dot;
            View timeDot = ViewBindings.findChildViewById(rootView, id);
            if (timeDot == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout, or this cast throws ClassCastException.
            return new SettingWelcomeAudioConfigSummaryHeaderBinding((ConstraintLayout) rootView, desc,
                descDot, time, timeDot);
        }
        // Example: with desc and desc_dot present but time missing, id equals ViewIds11.time here
        // and time_dot is never checked.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
