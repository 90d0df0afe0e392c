/*
 * Serializable holder of share content, passed between the share dialog and the per-channel
 * activities in bundles and intents under its class name. Fields are plain values with getters;
 * imageUrlList, userLectureId, issueNotes and statisticsParams have no setters in this class. The
 * nested Topic and StatisticsParams implement Serializable, which Java serialization needs of
 * objects held in non-transient fields, and the list held in imageUrlList must likewise be a
 * serializable implementation. No serialVersionUID is declared, so the default one depends on the
 * class shape.
 */
package com.vallenix.android.module.share;

import com.vallenix.android.common.data.BaseData;

import java.io.Serializable;
import java.util.List;

public class ShareInfo extends BaseData implements Serializable {
    /**
     * Report kind codes; the values skip 4, so they are not a contiguous range.
     */
    public static final int USER_REPORT = 1;
    public static final int PAPER_REPORT = 2;
    public static final int QUICK_REPORT = 3;
    public static final int RANK_REPORT = 5;

    private String title;
    private String description;
    private String shareUrl;
    /**
     * Preferred image; a web URL is downloaded to a local file before sharing.
     */
    private String imageUrl;
    /**
     * Fallback image when imageUrl is empty; it is sent as a remote URL by TencentShareActivity
     * and copied to a file by WeiboShareActivity.
     */
    private String thumbUrl;
    private String videoUrl;
    private String sharedId;
    /**
     * When non-empty, the Weibo share uses it as post text and media description instead of the
     * title combined with jumpUrl.
     */
    private String text;
    /**
     * Sent as the link of the in-app moment post, while jumpUrl is the target for the external
     * channels.
     */
    private String nativeUrl;
    /**
     * Caption shown with the nativeUrl link on the in-app post.
     */
    private String jumpText;
    /**
     * Used as targetUrl by TencentShareActivity and as actionUrl by WeiboShareActivity.
     */
    private String jumpUrl;
    private String issueNotes;
    private int userLectureId;
    private String extraInfo;
    private int shareMethod = 0;
    /**
     * Passed to the moment post page as inputChannel.
     */
    private int from;
    /**
     * Optional; when null the post page gets no topicId or topicName.
     */
    private Topic topic;

    /**
     * When non-empty, its entries, downloaded first if they are web URLs, are put under the same
     * images key after the single imageUrl.
     */
    private List<String> imageUrlList;

    public String getDescription() {
        return description;
    }

    public String getExtraInfo() {
        return extraInfo;
    }

    public int getFrom() {
        return from;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public List<String> getImageUrlList() {
        return imageUrlList;
    }

    public String getIssueNotes() {
        return issueNotes;
    }

    public String getJumpText() {
        return jumpText;
    }

    public String getJumpUrl() {
        return jumpUrl;
    }

    public String getNativeUrl() {
        return nativeUrl;
    }

    public int getShareMethod() {
        return shareMethod;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public String getSharedId() {
        return sharedId;
    }

    public StatisticsParams getStatisticsParams() {
        return statisticsParams;
    }

    public String getText() {
        return text;
    }

    public String getThumbUrl() {
        return thumbUrl;
    }

    public String getTitle() {
        return title;
    }

    public Topic getTopic() {
        return topic;
    }

    public int getUserLectureId() {
        return userLectureId;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setExtraInfo(String extraInfo) {
        this.extraInfo = extraInfo;
    }

    public void setFrom(int from) {
        this.from = from;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setJumpText(String jumpText) {
        this.jumpText = jumpText;
    }

    public void setJumpUrl(String jumpUrl) {
        this.jumpUrl = jumpUrl;
    }

    public void setNativeUrl(String nativeUrl) {
        this.nativeUrl = nativeUrl;
    }

    public void setShareMethod(int shareMethod) {
        this.shareMethod = shareMethod;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    public void setSharedId(String sharedId) {
        this.sharedId = sharedId;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setThumbUrl(String thumbUrl) {
        this.thumbUrl = thumbUrl;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTopic(Topic topic) {
        this.topic = topic;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    /**
     * An ordinary instance field despite sitting after the accessors; it is serialized like the
     * others.
     */
    private StatisticsParams statisticsParams;

    public static class Topic extends BaseData implements Serializable {
        private int id;
        private String display;

        public String getDisplay() {
            return display;
        }

        public int getId() {
            return id;
        }

        public void setDisplay(String display) {
            this.display = display;
        }

        public void setId(int id) {
            this.id = id;
        }
    }

    /**
     * Fields have getters only; renaming one changes the default serialized form of every
     * ShareInfo that holds it.
     */
    public static class StatisticsParams extends BaseData implements Serializable {
        private int primeletureId;
        private String primeletureTitle;
        private String repotSharename;
        private String keCourse;

        public String getKeCourse() {
            return keCourse;
        }

        public int getPrimeletureId() {
            return primeletureId;
        }

        public String getPrimeletureTitle() {
            return primeletureTitle;
        }

        public String getRepotSharename() {
            return repotSharename;
        }
    }
}
