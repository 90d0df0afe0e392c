/*
 * Shows a full-screen guide dialog before the capture step and before the crop step of the answer
 * sheet camera screen. Each step has its own in-memory shown flag and its own stored preference
 * key. When checkDisabled is true, a guide is skipped if this interceptor already showed it or the
 * user hid it for good. When checkDisabled is false, the guide always shows. GuideDialog writes
 * the preference when its cancel view is tapped.
 */
package com.vallenix.android.module.ocr.answersheet;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.vallenix.android.app.ui.dialog.BaseDialog;
import com.vallenix.android.app.ui.dialog.DialogManager;
import com.vallenix.android.module.ocr.base.CaptureActivity;
import com.vallenix.android.module.ocr.base.ui.CaptureInterceptor;
import com.vallenix.android.module.ocr.databinding.OcrHintViewBinding;
import com.vallenix.android.viewbinding.ViewBinding;

import unnamed.DrawableResourceIds3;
import unnamed.PreferenceStore;
import unnamed.StyleIds;

/**
 * 主要用于设置答题卡扫描的提示文案。
 */
class AnswerSheetOcrInterceptor implements CaptureInterceptor {
    private static final String KEY_DISABLE_CAPTURE_GUIDE = "key_disable_capture_guide";
    private static final String KEY_DISABLE_CROP_GUIDE = "key_disable_crop_guide";

    /**
     * Set just before a dialog shows, so a later checked call on the same interceptor does not
     * show it again. Being transient, these flags are left out if the interceptor is serialized.
     */
    private transient boolean beforeCaptureShow;
    private transient boolean beforeCropShow;

    public AnswerSheetOcrInterceptor() {}

    @Override
    public void beforeCapture(CaptureActivity activity, boolean checkDisabled) {
        // The preference is read as a Boolean with default false, so a guide keeps showing until
        // its key is stored as true.
        if (checkDisabled &&
                (beforeCaptureShow || (Boolean) PreferenceStore.get(
                        "com.vallenix.android.module.ocr.pref", KEY_DISABLE_CAPTURE_GUIDE, false))) {
            return;
        }
        beforeCaptureShow = true;
        new GuideDialog(
                activity, activity.getDialogManager(),
                DrawableResourceIds3.orc_capture_guide,
                "请将答题卡四角4个黑色圆点全部拍进\n矩形拍摄框中",
                KEY_DISABLE_CAPTURE_GUIDE
        ).show();
    }

    @Override
    public void beforeCrop(CaptureActivity activity, boolean checkDisabled) {
        if (checkDisabled &&
                (beforeCropShow || (Boolean) PreferenceStore.get(
                        "com.vallenix.android.module.ocr.pref", KEY_DISABLE_CROP_GUIDE, false))) {
            return;
        }
        beforeCropShow = true;
        new GuideDialog(
                activity, activity.getDialogManager(),
                DrawableResourceIds3.orc_crop_guide,
                "保证识别准确度，请拖动剪裁框四角，\n去除答题卡以外无关区域",
                KEY_DISABLE_CROP_GUIDE
        ).show();
    }

    /**
     * Uses a transparent style, fills the whole window and shows the given image and text. prefKey
     * selects which guide the cancel view turns off.
     */
    public static class GuideDialog extends BaseDialog {

        public final int iconRes;
        public final String message;
        public final String prefKey;
        @ViewBinding
        OcrHintViewBinding binding;

        public GuideDialog(Context context, DialogManager dialogManager,
                           int iconRes,
                           String message,
                           String prefKey) {
            super(context, dialogManager, null, StyleIds.Dialog_Transparent);
            this.iconRes = iconRes;
            this.message = message;
            this.prefKey = prefKey;
        }

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

            binding.image.setImageResource(iconRes);
            binding.text.setText(message);

            // okButton only closes the dialog. The cancel view stores true under prefKey before
            // closing, which suppresses this guide on later checked calls.
            binding.okButton.setOnClickListener(this::onCancelClicked);
            binding.cancel.setOnClickListener(this::onDontShowAgainClicked);
        }

        private void onCancelClicked(View view) {
            dismiss();
        }

        private void onDontShowAgainClicked(View view) {
            PreferenceStore.put("com.vallenix.android.module.ocr.pref", prefKey, true);
            dismiss();
        }
    }
}
