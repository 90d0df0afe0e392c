/*
 * Tracks the dialogs of one lifecycle owner and, in queue mode, shows them one at a time in
 * arrival order. BaseDialog.show() calls addDialog, and each dialog's dismiss or cancel calls
 * removeDialog, which promotes the head of the list. The manager also keeps one reusable
 * LoadingDialog. On ON_DESTROY it force-closes the showing dialogs and drops the rest.
 */
package com.vallenix.android.app.ui.dialog;

import android.app.Activity;
import android.content.DialogInterface;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import java.util.ArrayList;
import java.util.List;

import androidx.lifecycle.LifecycleObserver;

/**
 * 管理持有者的弹窗
 */
public class DialogManager implements LifecycleObserver {
    /**
     * When true, one dialog is active and the others wait; when false, every added dialog shows at
     * once and the list only tracks them for teardown.
     */
    public final boolean queueEnabled;
    /**
     * 进入队列的弹窗
     */
    public final List<BaseDialog> dialogQueue = new ArrayList<>();
    /**
     * 当前正在显示的弹窗，队列机制下生效
     */
    public BaseDialog activeDialog;
    public LoadingDialog loadingDialog;

    public DialogManager(@NonNull Lifecycle lifecycle) {
        // 宿主界面ON_DESTROY的时候会自动调用onHostDestroy方法
        // 在这里可以进行弹窗的清理
        this(lifecycle, true);
    }

    public DialogManager(@NonNull Lifecycle lifecycle, boolean queueEnabled) {
        this.queueEnabled = queueEnabled;
        lifecycle.addObserver(this);
    }

    public void dismissLoadingDialog() {
        if (loadingDialog != null) {
            // Removing it first keeps a queued loading dialog that was never shown from being
            // promoted later; the field is cleared even if dismiss skipped closing.
            if (dialogQueue.contains(loadingDialog)) {
                dialogQueue.remove(loadingDialog);
            }
            loadingDialog.dismiss();
            loadingDialog = null;
        }
    }

    public void removeDialog(BaseDialog dialog) {
        if (!queueEnabled) {
            dialogQueue.remove(dialog);
            return;
        }
        dialogQueue.remove(dialog);
        // Example: add A (shown), then add B (waits). When A closes, the list becomes [B], and B
        // is made active and shown. Removing a waiting dialog changes nothing else.
        if (activeDialog == dialog) {
            if (dialogQueue.size() > 0) {
                activeDialog = dialogQueue.get(0);
                activeDialog.showDialog();
            } else {
                activeDialog = null;
            }
        }
    }

    public void addDialog(BaseDialog dialog) {
        if (!queueEnabled) {
            dialogQueue.add(dialog);
            dialog.showDialog();
            return;
        }
        if (activeDialog == null) {
            dialogQueue.add(dialog);
            activeDialog = dialog;
            activeDialog.showDialog();
        } else {
            dialogQueue.add(dialog);
        }
    }

    public LoadingDialog showLoading(Activity activity, String message) {
        return showLoadingWithCancelListener(activity, message, cancelListener -> {
        });
    }

    public LoadingDialog showLoadingWithCancelListener(
            Activity activity,
            String message,
            DialogInterface.OnCancelListener cancelListener
    ) {
        return showLoadingWithCallback(activity, message, new ConfirmDialog.ConfirmListener() {
            @Override
            public void onCancel() {
                if (cancelListener != null) {
                    cancelListener.onCancel(loadingDialog);
                }
            }
        });
    }

    public LoadingDialog showLoadingWithCallback(
            Activity activity,
            String message,
            BaseDialog.DialogCallback callback
    ) {
        // An existing loading dialog is reused, keeping its first callback, and only the message
        // changes. For example, showLoading(a, "") after showLoading(a, "x") shrinks the same
        // dialog.
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(activity, this, callback);
            loadingDialog.show();
        }
        loadingDialog.updateMessage(message);
        return loadingDialog;
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onHostDestroy() {
        for (BaseDialog dialog : dialogQueue) {
            if (dialog.isShowing()) {
                // Clears only the caller's listener; the internal listener set in onCreate still
                // notifies the manager and the DialogCallback.
                dialog.setOnDismissListener(null);
                dialog.dismissInternal(true);
            }
        }
        // Dialogs that were waiting and never shown are dropped without closing.
        dialogQueue.clear();
        activeDialog = null;
    }
}
