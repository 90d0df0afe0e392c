package com.vallenix.android.web;

import android.text.TextUtils;

import com.vallenix.android.module.share.ShareInfo;
import com.vallenix.android.retrofit.observer.BaseObserver;

import unnamed.LifecycleSource;

class WebBrowseActivity$2$1 extends BaseObserver<ShareInfo> {
    public final WebBrowseActivity$2 outer;

    public WebBrowseActivity$2$1(WebBrowseActivity$2
                                  dialog, LifecycleSource owner) {
        this.outer = dialog;
        super(owner);
    }

    @Override
    public void onData(ShareInfo shareInfo) {
        WebBrowseActivity$2.peekDialogManager(outer).dismissLoadingDialog();
        if (!TextUtils.isEmpty(shareInfo.getImageUrl())) {
            outer.dismiss();
        }
    }

    @Override
    public void handleError(int code, Throwable error) {
        super.handleError(code, error);
        WebBrowseActivity$2.requireDialogManager(outer).dismissLoadingDialog();
    }
}
