/*
 * Binds the share bottom sheet layout. Its ConstraintLayout root holds a cancel TextView, a
 * ShadowConstraintLayout content area with a divider view, and four LinearLayouts: shareChannels,
 * shareDownload, shareWechat and shareWechatMoment. inflate creates the layout, attaches it with
 * addView when asked, and hands it to bind. bind resolves the seven children by ID one after
 * another and throws on the first one it cannot find, so a binding it returns holds every view;
 * getRoot returns the root.
 */
package com.ralmedor.android.health.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.vallenix.android.ui.shadow.ShadowConstraintLayout;

import unnamed.ViewIds3;
import unnamed.LayoutResources2;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ShareBottomSheetBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final TextView shareCancel;
    @NonNull
    public final LinearLayout shareChannels;
    @NonNull
    public final ShadowConstraintLayout shareContent;
    @NonNull
    public final View shareContentDivider;
    @NonNull
    public final LinearLayout shareDownload;
    @NonNull
    public final LinearLayout shareWechat;
    @NonNull
    public final LinearLayout shareWechatMoment;

    public ShareBottomSheetBinding(@NonNull ConstraintLayout rootView, @NonNull TextView shareCancel, @NonNull LinearLayout shareChannels, @NonNull ShadowConstraintLayout shareContent, @NonNull View shareContentDivider, @NonNull LinearLayout shareDownload, @NonNull LinearLayout shareWechat, @NonNull LinearLayout shareWechatMoment) {
        this.rootView = rootView;
        this.shareCancel = shareCancel;
        this.shareChannels = shareChannels;
        this.shareContent = shareContent;
        this.shareContentDivider = shareContentDivider;
        this.shareDownload = shareDownload;
        this.shareWechat = shareWechat;
        this.shareWechatMoment = shareWechatMoment;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ShareBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
        // Creates a detached instance with no parent.
        return inflate(inflater, (ViewGroup) null, false);
    }

    @NonNull
    public static ShareBottomSheetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated detached. A true attachToParent then adds it with addView, which needs a
        // non-null parent.
        View root = inflater.inflate(LayoutResources2.share_bottom_sheet, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }

        return bind(root);
    }

    @NonNull
    public static ShareBottomSheetBinding bind(@NonNull View rootView) {
        // Lookups run as cancel, channels, content, divider, download, then the two remaining
        // rows. id is overwritten before each one, so it always names the current lookup.
        int id = ViewIds3.share_cancel;
        TextView cancelView = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (cancelView != null) {
            id = ViewIds3.share_channels;
            LinearLayout channelsLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (channelsLayout != null) {
                id = ViewIds3.share_content;
                ShadowConstraintLayout contentLayout = (ShadowConstraintLayout) ViewBindings.findChildViewById(rootView, id);
                if (contentLayout != null) {
                    id = ViewIds3.share_content_divider;
                    View dividerView = ViewBindings.findChildViewById(rootView, id);
                    if (dividerView != null) {
                        id = ViewIds3.share_download;
                        LinearLayout downloadLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                        if (downloadLayout != null) {
                            id = ViewIds3.share_wechat;
                            LinearLayout wechatLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                            if (wechatLayout != null) {
                                id = ViewIds3.share_wechat_moment;
                                LinearLayout momentLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                                if (momentLayout != null) {
                                    // The root must be a ConstraintLayout for this cast to
                                    // succeed.
                                    return new ShareBottomSheetBinding((ConstraintLayout) rootView, cancelView, channelsLayout, contentLayout, dividerView, downloadLayout, wechatLayout, momentLayout);
                                }
                            }
                        }
                    }
                }
            }
        }

        // Reached only after a lookup returned null; the message carries that view's resource
        // name.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: " + resourceName);
    }
}
