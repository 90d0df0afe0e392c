/*
 * Handles the result of the long-press dialog's share download on the main thread. It closes the
 * loading indicator first, and when the downloaded image path is present it closes the long-press
 * dialog and opens a ShareDialog, whose parameters ShareHelper builds from that ShareInfo for the
 * chosen type.
 */
package com.vallenix.android.web;

import android.text.TextUtils;

import androidx.lifecycle.LifecycleOwner;

import com.vallenix.android.module.share.ShareInfo;
import com.vallenix.android.module.share.utils.ShareHelper;
import com.vallenix.android.retrofit.observer.BaseObserver;

import unnamed.ShareDialog;

class WebBrowseActivity$2$1 extends BaseObserver<ShareInfo> {
    public final WebBrowseActivity$2 outer;

    public WebBrowseActivity$2$1(WebBrowseActivity$2
                                  dialog, LifecycleOwner owner) {
        super(owner);
        this.outer = dialog;
    }

    @Override
    public void onData(ShareInfo shareInfo) {
        WebBrowseActivity$2.peekDialogManager(outer).dismissLoadingDialog();
        // An empty path leaves the long-press dialog open, with no share shown.
        if (!TextUtils.isEmpty(shareInfo.getImageUrl())) {
            outer.dismiss();
            // The dialog's entry shares to a WeChat chat (1): a single channel shares at once, with no panel.
            new ShareDialog(outer.activity, outer.activity.getDialogManager(),
                    type -> ShareHelper.createShareParams(shareInfo, (Integer) type), new int[] {1}).show();
        }
    }

    @Override
    public void handleError(int code, Throwable error) {
        super.handleError(code, error);
        WebBrowseActivity$2.requireDialogManager(outer).dismissLoadingDialog();
    }
}
