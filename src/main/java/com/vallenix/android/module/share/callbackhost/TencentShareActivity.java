/*
 * Invisible activity that reads the ShareInfo from its intent, turns it into a parameter bundle
 * and hands it to tencentApi.shareToQq with itself as listener. On each outcome it forwards the
 * event to the listener from ShareCallbacks, deletes any temp file and finishes. Results for
 * request code 10103 are passed to TencentApi.handleActivityResult with this activity as listener.
 */
package com.vallenix.android.module.share.callbackhost;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.blankj.utilcode.util.Utils;
import com.vallenix.android.module.share.ShareInfo;

import unnamed.QqResponse;
import unnamed.ShareCallbacks;
import unnamed.TencentApi;
import unnamed.TencentListener;

public class TencentShareActivity extends RequestPermissionActivity implements TencentListener {
    public TencentApi tencentApi;

    @Override
    public int getContentLayoutId() {
        // No layout; the activity only hosts the share flow.
        return 0;
    }

    @Override
    public void startShare() {
        TencentApi.enableLog(true);

        ShareInfo shareInfo = (ShareInfo) getIntent().getSerializableExtra(ShareInfo.class.getName());
        // With nothing to share, it closes without notifying any listener.
        if (shareInfo == null) {
            finish();
            return;
        }

        // Provider authority built from the package name, e.g. com.example.app gives
        // com.example.app.utilcode.provider.
        tencentApi = TencentApi.create(ShareCallbacks.getAppId(), getApplicationContext(),
                Utils.getApp().getPackageName() + ".utilcode.provider");
        Bundle params = buildShareParams(shareInfo);
        tencentApi.shareToQq(this, params, this);
    }

    public final Bundle buildShareParams(ShareInfo info) {
        Bundle shareParams = new Bundle();

        // An imageUrl that resolves to a file is sent as imageLocalUrl with req_type 5. Otherwise
        // a thumbUrl is sent as a remote imageUrl with req_type 1. With neither, no req_type is
        // put.
        String localImagePath = getLocalImagePath(info.getImageUrl());
        if (!TextUtils.isEmpty(localImagePath)) {
            shareParams.putInt("req_type", 5);
            shareParams.putString("imageLocalUrl", localImagePath);
        } else if (!TextUtils.isEmpty(info.getThumbUrl())) {
            shareParams.putInt("req_type", 1);
            shareParams.putString("imageUrl", info.getThumbUrl());
        }

        // The title falls back to the word for "share" when empty; summary and targetUrl may be
        // null.
        shareParams.putString("title", TextUtils.isEmpty(info.getTitle()) ? "分享" : info.getTitle());
        shareParams.putString("summary", info.getDescription());
        shareParams.putString("targetUrl", info.getJumpUrl());

        return shareParams;
    }

    @Override
    public void onComplete(QqResponse qqResponse) {
        TencentListener tencentListener = ShareCallbacks.getListener(true);
        if (tencentListener != null) {
            tencentListener.onComplete(qqResponse);
        }
        // Cleanup and finish happen even when no listener is registered; onError and onCancel end
        // the same way.
        deleteTempFile();
        finish();
    }

    @Override
    public void onError(Object o) {
        TencentListener tencentListener = ShareCallbacks.getListener(true);
        if (tencentListener != null) {
            tencentListener.onError(o);
        }
        deleteTempFile();
        finish();
    }

    @Override
    public void onCancel() {
        TencentListener tencentListener = ShareCallbacks.getListener(true);
        if (tencentListener != null) {
            tencentListener.onCancel();
        }
        deleteTempFile();
        finish();
    }

    @Override
    public void onWarning(int i) {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only request code 10103 goes to TencentApi; other codes take the normal activity path.
        if (requestCode != 10103) {
            super.onActivityResult(requestCode, resultCode, data);
            return;
        }

        TencentApi.handleActivityResult(requestCode, resultCode, data, this);
    }
}
