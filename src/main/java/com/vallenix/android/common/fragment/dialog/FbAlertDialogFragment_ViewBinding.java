/*
 * Assigns FbAlertDialogFragment's five view fields by looking each one up in a source view by id
 * and type. unbind clears those fields and the target again.
 */
package com.vallenix.android.common.fragment.dialog;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.vallenix.android.ui.shadow.ShadowButton;

import butterknife.internal.Utils;
import unnamed.ViewIds2;

public class FbAlertDialogFragment_ViewBinding implements Unbinder {
    public FbAlertDialogFragment target;

    @UiThread
    public FbAlertDialogFragment_ViewBinding(FbAlertDialogFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if a view is missing or has the wrong type, using the
        // quoted field name in the message, so the layout must contain all five ids.
        target.dialogContent = Utils.findRequiredViewAsType(source, ViewIds2.dialog_content, "field 'dialogContent'", ViewGroup.class);
        target.titleView = Utils.findRequiredViewAsType(source, ViewIds2.dialog_title, "field 'titleView'", TextView.class);
        target.messageView = Utils.findRequiredViewAsType(source, ViewIds2.dialog_message, "field 'messageView'", TextView.class);
        target.negativeBtn = Utils.findRequiredViewAsType(source, ViewIds2.dialog_negative_btn, "field 'negativeBtn'", TextView.class);
        target.positiveBtn = Utils.findRequiredViewAsType(source, ViewIds2.dialog_positive_btn, "field 'positiveBtn'", ShadowButton.class);
    }

    @Override
    public void unbind() {
        FbAlertDialogFragment target = this.target;
        if (target == null) {
            // A second call to unbind fails here, because the first call set target to null.
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.dialogContent = null;
        target.titleView = null;
        target.messageView = null;
        target.negativeBtn = null;
        target.positiveBtn = null;
    }
}
