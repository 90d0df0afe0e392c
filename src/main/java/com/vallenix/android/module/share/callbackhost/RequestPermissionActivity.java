package com.vallenix.android.module.share.callbackhost;

import android.os.Bundle;
import android.text.TextUtils;

import com.vallenix.android.base.activity.BaseActivity;

import java.io.File;

import com.blankj.utilcode.util.FileUtils;

import unnamed.ImageDownloader;

/**
 * Base for the share host activities. startShare runs from onCreate after super.onCreate,
 * including when the activity is recreated.
 */
abstract class RequestPermissionActivity extends BaseActivity {
    public String tempFilePath;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        startShare();
    }

    public abstract void startShare();

    /**
     * Does nothing while tempFilePath is empty.
     */
    public void deleteTempFile() {
        if (!TextUtils.isEmpty(tempFilePath)) {
            FileUtils.delete(new File(tempFilePath));
        }
    }

    /**
     * Returns null for empty input. A web image is downloaded to the image cache and its file given;
     * a path not starting with "http" is returned unchanged.
     */
    public String getLocalImagePath(String url) {
        if (TextUtils.isEmpty(url)) {
            return null;
        }
        if (url.startsWith("http")) {
            return ImageDownloader.getInstance().load(url).getAbsolutePath();
        }
        return url;
    }
}
