/*
 * Shows a full-screen dialog that lets the user either open the camera or choose a file, and
 * reports the choice through ActionCallback. Each action can be reached from both its label and
 * its background button, and each runs the matching callback before dismissing the dialog. Tapping
 * the surrounding container or the cancel button cancels the dialog without calling onOpenCamera
 * or onChooseFile. Dismissal is relayed to ActionCallback.onDismiss through the DialogCallback
 * handed to BaseDialog.
 */
package com.vallenix.android.kefu.udesk.home;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.vallenix.android.app.ui.dialog.BaseDialog;
import com.vallenix.android.common.activity.FbActivity;
import com.vallenix.android.kefu.databinding.KefuUdeskChoosePhotoDialogBinding;
import com.vallenix.android.viewbinding.ViewBinding;

public final class UdeskChoosePhotoDialog extends BaseDialog {
    /**
     * Not assigned in this class, so it must be set before onCreate reads its views.
     */
    @ViewBinding
    private KefuUdeskChoosePhotoDialogBinding binding;
    public final ActionCallback callback2;

    public final FbActivity activity;

    public interface ActionCallback {
        void onChooseFile();

        void onDismiss();

        void onOpenCamera();
    }

    public UdeskChoosePhotoDialog(FbActivity fbActivity, ActionCallback actionCallback) {
        // Wraps the caller's callback so that BaseDialog's dismiss notification reaches
        // ActionCallback.onDismiss.
        super(fbActivity, fbActivity.getDialogManager(), new BaseDialog.DialogCallback() {
            @Override
            public void onDismiss() {
                actionCallback.onDismiss();
            }
        });
        this.activity = fbActivity;
        this.callback2 = actionCallback;
    }

    /**
     * The callback runs while the dialog is still showing, and only then does the dialog dismiss
     * itself.
     */
    public static final void onOpenCameraClick(UdeskChoosePhotoDialog udeskChoosePhotoDialog, View view) {
        udeskChoosePhotoDialog.callback2.onOpenCamera();
        udeskChoosePhotoDialog.dismiss();
    }

    public static final void onOpenCameraBgClick(UdeskChoosePhotoDialog udeskChoosePhotoDialog, View view) {
        udeskChoosePhotoDialog.callback2.onOpenCamera();
        udeskChoosePhotoDialog.dismiss();
    }

    public static final void onChooseFileClick(UdeskChoosePhotoDialog udeskChoosePhotoDialog, View view) {
        udeskChoosePhotoDialog.callback2.onChooseFile();
        udeskChoosePhotoDialog.dismiss();
    }

    public static final void onChooseFileBgClick(UdeskChoosePhotoDialog udeskChoosePhotoDialog, View view) {
        udeskChoosePhotoDialog.callback2.onChooseFile();
        udeskChoosePhotoDialog.dismiss();
    }

    public static final void onContainerClick(UdeskChoosePhotoDialog udeskChoosePhotoDialog, View view) {
        udeskChoosePhotoDialog.cancel();
    }

    public static final void onCancelClick(UdeskChoosePhotoDialog udeskChoosePhotoDialog, View view) {
        udeskChoosePhotoDialog.cancel();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Filling the whole window lets the container catch taps around the choices, which
        // onContainerClick turns into a cancel.
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        binding.openCameraView.setOnClickListener(view -> onOpenCameraClick(this, view));
        binding.openCameraBgButton.setOnClickListener(view -> onOpenCameraBgClick(this, view));
        binding.chooseFileView.setOnClickListener(view -> onChooseFileClick(this, view));
        binding.chooseFileBgButton.setOnClickListener(view -> onChooseFileBgClick(this, view));
        binding.container.setOnClickListener(view -> onContainerClick(this, view));
        binding.cancelButton.setOnClickListener(view -> onCancelClick(this, view));
    }
}
