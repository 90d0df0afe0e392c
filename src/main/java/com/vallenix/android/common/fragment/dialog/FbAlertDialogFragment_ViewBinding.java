package com.vallenix.android.common.fragment.dialog;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.vallenix.android.ui.shadow.ShadowButton;

import unnamed.ViewBindingUtils;
import unnamed.ViewIds2;

public class FbAlertDialogFragment_ViewBinding implements Unbinder {
    public FbAlertDialogFragment target;

    @UiThread
    public FbAlertDialogFragment_ViewBinding(FbAlertDialogFragment target, View source) {
        this.target = target;

        target.dialogContent = ViewBindingUtils.findRequiredViewAsType(source, ViewIds2.dialog_content, "field 'dialogContent'", ViewGroup.class);
        target.titleView = ViewBindingUtils.findRequiredViewAsType(source, ViewIds2.dialog_title, "field 'titleView'", TextView.class);
        target.messageView = ViewBindingUtils.findRequiredViewAsType(source, ViewIds2.dialog_message, "field 'messageView'", TextView.class);
        target.negativeBtn = ViewBindingUtils.findRequiredViewAsType(source, ViewIds2.dialog_negative_btn, "field 'negativeBtn'", TextView.class);
        target.positiveBtn = ViewBindingUtils.findRequiredViewAsType(source, ViewIds2.dialog_positive_btn, "field 'positiveBtn'", ShadowButton.class);
    }
}
