/*
 * Routes the permission dialog's buttons back to the activity: cancel finishes it, confirm
 * requests camera permission again, which can reopen this dialog on another refusal.
 */
package com.vallenix.android.module.ocr.base;

import com.vallenix.android.app.ui.dialog.ConfirmDialog;

public class PermissionDialogListener implements ConfirmDialog.ConfirmListener {
    private final AbsOcrActivity activity;
    public PermissionDialogListener(AbsOcrActivity a) {
        this.activity = a;
    }
    @Override
    public void onCancelClicked() {
        activity.finish();
    }

    @Override
    public void onConfirmClicked() {
        activity.requestCameraPermission();
    }
}
