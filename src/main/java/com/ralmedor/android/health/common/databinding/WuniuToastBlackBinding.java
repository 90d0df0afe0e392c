/*
 * Binds the black toast layout: a FrameLayout root and a single ShadowButton used for the message.
 * inflate creates the layout and passes it to bind, which looks the button up by ID and throws if
 * it is absent.
 */
package com.ralmedor.android.health.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.vallenix.android.ui.shadow.ShadowButton;

import unnamed.ViewIds3;
import unnamed.LayoutResources2;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class WuniuToastBlackBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;
    @NonNull
    public final ShadowButton messageButton;

    public WuniuToastBlackBinding(@NonNull FrameLayout rootView, @NonNull ShadowButton messageButton) {
        this.rootView = rootView;
        this.messageButton = messageButton;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static WuniuToastBlackBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, (ViewGroup) null, false);
    }

    @NonNull
    public static WuniuToastBlackBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflated detached. Attachment, when asked for, happens through addView, which
        // needs a non-null parent.
        View root = inflater.inflate(LayoutResources2.wuniu_toast_black, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }

        return bind(root);
    }

    @NonNull
    public static WuniuToastBlackBinding bind(@NonNull View rootView) {
        int id = ViewIds3.dialog_message;
        ShadowButton messageView = (ShadowButton) ViewBindings.findChildViewById(rootView, id);
        if (messageView == null) {
            // The missing view's resource name goes into the exception message.
            String resourceName = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: " + resourceName);
        } else {
            // The root must be a FrameLayout; any other type fails this cast.
            return new WuniuToastBlackBinding((FrameLayout) rootView, messageView);
        }
    }
}
