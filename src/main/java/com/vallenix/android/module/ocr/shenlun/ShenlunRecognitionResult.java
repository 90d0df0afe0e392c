/*
 * Holds the recognition response for QuestionOcrRouter, which reads status, waitTimeInSeconds and
 * text to decide the outcome; imageId is stored alongside them.
 */
package com.vallenix.android.module.ocr.shenlun;

import com.vallenix.android.common.data.BaseData;

public class ShenlunRecognitionResult extends BaseData {

    private String imageId;

    /**
     * Only status 0 together with waitTimeInSeconds 0 is treated as success by QuestionOcrRouter.
     */
    private int status;

    private String text;

    private int waitTimeInSeconds;

    public String getImageId() {
        return imageId;
    }

    public int getStatus() {
        return status;
    }

    public String getText() {
        return text;
    }

    public int getWaitTimeInSeconds() {
        return waitTimeInSeconds;
    }

    public void setImageId(String imageId) {
        this.imageId = imageId;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setWaitTimeInSeconds(int waitTimeInSeconds) {
        this.waitTimeInSeconds = waitTimeInSeconds;
    }
}
