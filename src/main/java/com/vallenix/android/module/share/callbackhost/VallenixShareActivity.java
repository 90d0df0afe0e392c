/*
 * Invisible activity that turns the ShareInfo from its intent into a route request for the
 * "/moment/post/create" page, opened with request code 1900. When that page returns, the result is
 * reported to the static VallenixShareAction.pendingListener: RESULT_OK counts as success, with
 * the result intent as response, and any other code counts as cancellation. The listener is then
 * cleared and the activity finishes. Web image URLs are downloaded to local files before being
 * passed on.
 */
package com.vallenix.android.module.share.callbackhost;

import android.content.Intent;
import android.text.TextUtils;

import com.vallenix.android.module.share.ShareInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

import unnamed.VallenixShareAction;
import unnamed.RouteRequest;
import unnamed.Router;
import unnamed.ImageDownloader;

public class VallenixShareActivity extends RequestPermissionActivity {
    @Override
    public int getContentLayoutId() {
        return 0;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Other request codes go to the base class and leave pendingListener untouched.
        if (requestCode != 1900) {
            super.onActivityResult(requestCode, resultCode, data);
            return;
        }

        ShareInfo shareInfo = (ShareInfo) getIntent().getSerializableExtra(ShareInfo.class.getName());
        if (resultCode == RESULT_OK) {
            if (VallenixShareAction.pendingListener != null) {
                VallenixShareAction.pendingListener.onShareSucceeded(shareInfo, data);
            }
        } else {
            if (VallenixShareAction.pendingListener != null) {
                VallenixShareAction.pendingListener.onShareCancelled(shareInfo);
            }
        }

        // Cleared so a later share cannot report to this share's listener.
        VallenixShareAction.pendingListener = null;

        finish();
    }

    @Override
    public void startShare() {
        ShareInfo shareInfo = (ShareInfo) getIntent().getSerializableExtra(ShareInfo.class.getName());
        if (shareInfo == null) {
            finish();
            return;
        }

        // Maps ShareInfo onto the post page: title becomes text, nativeUrl the link, jumpText its
        // caption and from the inputChannel.
        RouteRequest.Builder requestBuilder = new RouteRequest.Builder()
                .uri("/moment/post/create")
                .requestCode(1900)
                .param("inputChannel", shareInfo.getFrom())
                .param("text", shareInfo.getTitle())
                .param("linkText", shareInfo.getJumpText())
                .param("link", shareInfo.getNativeUrl())
                .param("extraInfo", shareInfo.getExtraInfo())
                .param("issueNotes", shareInfo.getIssueNotes());
        ShareInfo.Topic topic = shareInfo.getTopic();
        if (topic != null) {
            requestBuilder.param("topicId", topic.getId());
            requestBuilder.param("topicName", topic.getDisplay());
        }

        // A single imageUrl is sent as a one-element images list.
        String image = getImageUrlOrEmpty(shareInfo.getImageUrl());
        if (!TextUtils.isEmpty(image)) {
            requestBuilder.param("images", Collections.singletonList(image));
        }
        // Entries are converted one by one; a null or empty entry becomes "", so the list keeps
        // one slot per input entry.
        List<String> imageList = new ArrayList<>();
        if (shareInfo.getImageUrlList() != null) {
            for (String s : shareInfo.getImageUrlList()) {
                imageList.add(getImageUrlOrEmpty(s));
            }
        }
        // Set after the single image under the same images key, so when both are present the
        // builder receives the list last.
        if (!imageList.isEmpty()) {
            List<String> temp = new LinkedList<>();
            // Copied through an array into a LinkedList, so the route receives a LinkedList, not
            // the ArrayList above.
            Collections.addAll(temp, imageList.toArray(new String[]{}));
            requestBuilder.param("images", temp);
        }

        RouteRequest request = requestBuilder.build();
        // Opened from this activity with request code 1900, so its result can arrive in
        // onActivityResult here.
        Router.getInstance().openPage(asBaseActivity(), request);
    }

    /**
     * Empty input gives "". A web image is downloaded to the image cache and its file given; a path
     * not starting with "http" is returned unchanged.
     */
    public final String getImageUrlOrEmpty(String image) {
        if (TextUtils.isEmpty(image)) {
            return "";
        }
        if (image.startsWith("http")) {
            return ImageDownloader.getInstance().load(image).getAbsolutePath();
        } else {
            return image;
        }
    }
}
