/*
 * Invisible activity that shares the ShareInfo from its intent through the Weibo SDK. On the first
 * startShare call wbApi is null, so it registers the SDK and shares only when the static
 * pendingShare flag is set; later calls share at once. The message always carries text, plus
 * either a video, which takes priority, or one image copied into app storage and exposed through a
 * FileProvider URI. Outcomes reach this activity's WbShareCallback methods after onActivityResult
 * hands the result intent to the SDK, and each is forwarded to WeiboConfig.getCallback(true). Only
 * onActivityResult and the early-failure paths finish the activity.
 */
package com.vallenix.android.module.share.callbackhost;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.vallenix.android.module.share.ShareInfo;
import com.sina.weibo.sdk.api.MediaObject;
import com.sina.weibo.sdk.api.MultiImageObject;
import com.sina.weibo.sdk.api.TextObject;
import com.sina.weibo.sdk.api.VideoSourceObject;
import com.sina.weibo.sdk.api.WeiboMultiMessage;
import com.sina.weibo.sdk.auth.AuthInfo;
import com.sina.weibo.sdk.common.UiError;
import com.sina.weibo.sdk.content.FileProvider;
import com.sina.weibo.sdk.openapi.IWBAPI;
import com.sina.weibo.sdk.openapi.SdkListener;
import com.sina.weibo.sdk.openapi.WBAPIFactory;
import com.sina.weibo.sdk.share.WbShareCallback;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.ArrayList;

import unnamed.IoUtils;
import unnamed.ImageDownloader;
import unnamed.WeiboConfig;

public class WeiboShareActivity extends RequestPermissionActivity implements WbShareCallback {
    public IWBAPI wbApi;

    @Override
    public int getContentLayoutId() {
        return 0;
    }

    @Override
    public void startShare() {
        if (wbApi == null) {
            // Redirect URL and scope are fixed strings; the app key comes from WeiboConfig.
            AuthInfo authInfo = new AuthInfo(this, WeiboConfig.getAppKey(), "https://api.weibo.com/oauth2/default.html",
                    "email,direct_messages_read,direct_messages_write,follow_app_official_microblog,");
            wbApi = WBAPIFactory.createWBAPI(this);
            // Both init callbacks are empty, so the share below does not wait for initialization.
            wbApi.registerApp(this, authInfo, new SdkListener() {
                @Override
                public void onInitSuccess() {
                }

                @Override
                public void onInitFailure(Exception e) {
                }
            });
            // pendingShare is static and not assigned in this class; when it is false, this call
            // shares nothing.
            if (pendingShare) {
                shareFromIntent();
            }
        } else {
            shareFromIntent();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Every result, whatever its request code, is handed to the SDK, and then the activity
        // finishes.
        super.onActivityResult(requestCode, resultCode, data);

        if (wbApi != null) {
            wbApi.doResultIntent(data, this);
        }

        finish();
    }

    public final void shareFromIntent() {
        ShareInfo shareInfo = (ShareInfo) getIntent().getSerializableExtra(ShareInfo.class.getName());
        if (shareInfo == null) {
            // Reports a null UiError so the configured callback still learns that the share
            // failed.
            onShareError(null);
            finish();
            return;
        }
        shareWeibo(shareInfo);
    }

    public final void shareWeibo(ShareInfo shareInfo) {

        WeiboMultiMessage message = new WeiboMultiMessage();

        // 分享文字
        TextObject textObject = new TextObject();
        // Sets actionUrl, description and title on the text object; its text is set separately
        // below.
        fillMediaObject(shareInfo, textObject);
        // Without explicit text, title and jumpUrl are joined with no separator, e.g. "Quiz" and
        // "/p/1" give "Quiz/p/1"; a missing part becomes "".
        if (TextUtils.isEmpty(shareInfo.getText())) {
            String title = shareInfo.getTitle();
            title = TextUtils.isEmpty(title) ? "" : title;
            String jumpUrl = shareInfo.getJumpUrl();
            jumpUrl = TextUtils.isEmpty(jumpUrl) ? "" : jumpUrl;
            textObject.text = title + jumpUrl;
        } else {
            textObject.text = shareInfo.getText();
        }
        message.textObject = textObject;

        String imageUrl;
        if (TextUtils.isEmpty(shareInfo.getImageUrl())) {
            imageUrl = shareInfo.getThumbUrl();
        } else {
            imageUrl = shareInfo.getImageUrl();
        }
        // 视频
        if (!TextUtils.isEmpty(shareInfo.getVideoUrl())) {
            VideoSourceObject videoSourceObject = new VideoSourceObject();
            videoSourceObject.videoPath = Uri.parse(toFileUri(shareInfo.getVideoUrl()));
            message.videoSourceObject = videoSourceObject;
        } else if (!TextUtils.isEmpty(imageUrl)) { // 分享多图
            MultiImageObject multiImageObject = new MultiImageObject();
            fillMediaObject(shareInfo, multiImageObject);
            // A failed download or copy aborts the whole share with an error instead of sending
            // the text alone.
            String filePath = copyImageForShare(imageUrl);
            if (filePath == null) {
                onShareError(null);
                finish();
                return;
            }
            // Gives the copy in external files storage a content URI under the package's
            // ".fileprovider" authority.
            Uri uri = FileProvider.getUriForFile(this, getPackageName() + ".fileprovider",
                    new File(filePath));
            ArrayList<Uri> imageUris = new ArrayList<>();
            imageUris.add(uri);
            multiImageObject.imageList = imageUris;
            message.multiImageObject = multiImageObject;
        }
        wbApi.shareMessage(this, message, false);
    }

    /**
     * Description is the text when present, otherwise the title and jumpUrl joined by one space,
     * e.g. "Quiz /p/1".
     */
    public final void fillMediaObject(ShareInfo info, MediaObject mediaObject) {
        mediaObject.actionUrl = info.getJumpUrl();
        if (!TextUtils.isEmpty(info.getText())) {
            mediaObject.description = info.getText();
        } else {
            mediaObject.description = info.getTitle() + " " + info.getJumpUrl();
        }
        mediaObject.title = info.getTitle();
    }

    @Override
    public void onComplete() {
        // Forwards the outcome and deletes the temp file but does not finish; onActivityResult
        // does that.
        WbShareCallback callback = WeiboConfig.getCallback(true);
        if (callback != null) {
            callback.onComplete();
        }
        deleteTempFile();
    }

    @Override
    public void onCancel() {
        WbShareCallback callback = WeiboConfig.getCallback(true);
        if (callback != null) {
            callback.onCancel();
        }
        deleteTempFile();
    }

    @Override
    public void onError(UiError error) {
        WbShareCallback callback = WeiboConfig.getCallback(true);
        if (callback != null) {
            callback.onError(error);
        }

        deleteTempFile();
    }

    /**
     * Returns null on empty input or on any download or IO exception.
     */
    public String copyImageForShare(String imageUrl) {
        if (TextUtils.isEmpty(imageUrl)) {
            return null;
        }
        String localImagePath;
        try {
            if (imageUrl.startsWith("http")) {
                localImagePath = ImageDownloader.getInstance().load(imageUrl).getAbsolutePath();
            } else {
                localImagePath = imageUrl;
            }
            File imageFile = new File(localImagePath);
            // Named from the current time in milliseconds with a .png suffix whatever the source
            // format, inside app-specific external storage.
            File tempFile = new File(getExternalFilesDir(null), System.currentTimeMillis() + ".png");
            IoUtils.copyStreamAsInt(new FileInputStream(imageFile), new FileOutputStream(tempFile));
            return tempFile.getAbsolutePath();
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Same forwarding as onError, for failures found before the SDK is involved; each call in this
     * class passes null.
     */
    public void onShareError(UiError error) {
        WbShareCallback callback = WeiboConfig.getCallback(true);
        if (callback != null) {
            callback.onError(error);
        }

        deleteTempFile();
    }

    /**
     * Static, so it is shared by all instances; read only when startShare first registers the SDK.
     */
    public static boolean pendingShare;

    public static String toFileUri(String str) {
        if (TextUtils.isEmpty(str)) {
            return str;
        } else if (str.startsWith("file:///") || str.startsWith("http")) {
            return str;
        } else if (str.startsWith("/")) {
            return "file://" + str;
        } else {
            return str;
        }
    }
}
