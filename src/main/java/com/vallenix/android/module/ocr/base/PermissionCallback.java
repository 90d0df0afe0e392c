/*
 * Answers the camera permission dialog for CaptureActivity: confirm requests the permission again
 * with the same runnable, and cancel closes the activity.
 */
package com.vallenix.android.module.ocr.base;

import com.vallenix.android.app.ui.dialog.ConfirmDialog;

public class PermissionCallback implements ConfirmDialog.ConfirmListener {
    private final CaptureActivity activity;
    private final Runnable runnable;

    public PermissionCallback(CaptureActivity activity, Runnable r) {
        this.activity = activity;
        this.runnable = r;
    }
    @Override
    public void onConfirmClicked() {
        activity.requestCameraPermission(runnable);
    }

    @Override
    public void onCancelClicked() {
        activity.finish();
    }
}
