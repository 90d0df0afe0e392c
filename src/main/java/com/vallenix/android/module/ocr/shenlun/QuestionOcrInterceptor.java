/*
 * Shows the crop tip dialog when a capture screen reaches its crop step, and each instance keeps
 * its own flag for whether the dialog was shown; the capture step is left alone.
 */
package com.vallenix.android.module.ocr.shenlun;

import com.vallenix.android.module.ocr.base.CaptureActivity;
import com.vallenix.android.module.ocr.base.ui.CaptureInterceptor;

import unnamed.CaptureTipsDialog;
import unnamed.CropTipPreferences;

class QuestionOcrInterceptor implements CaptureInterceptor {

    /**
     * Set to true once the dialog has been shown, and read only when alreadyInCrop is true.
     */
    private boolean beforeCropShow;

    public QuestionOcrInterceptor(boolean beforeCropShow) {
        this.beforeCropShow = beforeCropShow;
    }

    @Override
    public void beforeCapture(CaptureActivity captureActivity, boolean withCapture) {

    }

    @Override
    public void beforeCrop(CaptureActivity captureActivity, boolean alreadyInCrop) {
        // Skip the tip dialog when it was already shown or has been turned off
        if (alreadyInCrop && (beforeCropShow || CropTipPreferences.isCropTipHidden())) {
            return;
        }
        // The flag is set before showing, so a later in-crop call skips the dialog; when
        // alreadyInCrop is false the dialog appears on every call, whatever the flag or preference
        // say.
        beforeCropShow = true;
        new CaptureTipsDialog(captureActivity, captureActivity.getDialogManager()).show();
    }
}
