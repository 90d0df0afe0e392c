/*
 * Base dialog whose showing and closing run through an optional DialogManager and depend on the
 * host context's type. show() only creates the dialog and hands it to the manager; the manager
 * displays it with showDialog, either at once or when it reaches the head of the queue. dismiss()
 * goes through onDismissRequest when the host is an AppCompatActivity. The default path there
 * closes the dialog only while the host is alive. Internal cancel and dismiss listeners installed
 * in onCreate remove the dialog from the manager and notify the DialogCallback; a caller's dismiss
 * listener runs after them.
 */
package com.vallenix.android.app.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import androidx.annotation.Nullable;
import androidx.annotation.StyleRes;
import androidx.appcompat.app.AppCompatActivity;

import com.vallenix.android.log.logback.ExternalMarker;

import java.util.HashMap;
import java.util.Map;

import com.blankj.utilcode.util.ActivityUtils;
import unnamed.StyleIds;
import androidx.core.util.Consumer;
import unnamed.LogHolder;
import unnamed.ViewInflater;

/**
 * 弹窗基类，配合{@link DialogManager}处理显示与关闭，展示样式需要继承该弹窗自行实现
 * 构造弹窗需要的View时，可通过{@link ViewInflater}自动填充
 *
 * @see #onActivityAttached(AppCompatActivity)
 * @see #onDismissRequest(AppCompatActivity)
 */
public abstract class BaseDialog extends Dialog {

    /**
     * Its runtime type decides which dismiss path runs, whether onActivityAttached is called and
     * whether show() does anything.
     */
    public final Context hostContext;

    public DialogCallback callback;
    public DialogManager dialogManager;

    /**
     * Holds the listener stored by setOnDismissListener; onDismissed calls it last.
     */
    public DialogInterface.OnDismissListener dismissListener;

    /**
     * Ends in dismissDialog, so the host-alive check applies; ConfirmDialog uses it from
     * onDismissRequest.
     */
    public Consumer dismissConsumer;

    public BaseDialog(
            Context context,
            DialogManager dialogManager,
            DialogCallback callback
    ) {
        this(context, dialogManager, callback, StyleIds.Fb_Dialog);
    }

    public BaseDialog(
            Context context,
            DialogManager dialogManager,
            DialogCallback callback,
            @StyleRes int resId
    ) {
        super(context, resId);
        hostContext = context;
        this.dialogManager = dialogManager;
        this.callback = callback;
        dismissConsumer = obj -> onDismissAction((Void) obj);
    }

    /**
     * 宿主为AppCompatActivity时交由onDismissRequest处理，子类可自定义关闭逻辑
     */
    public void dismiss() {
        if (hostContext instanceof AppCompatActivity) {
            onDismissRequest((AppCompatActivity) hostContext);
        } else {
            super.dismiss();
        }
    }

    /**
     * 弹窗附加到窗口且宿主为AppCompatActivity时回调
     *
     * @see #onDismissRequest(AppCompatActivity)
     */
    public void onActivityAttached(AppCompatActivity activity) {
    }

    /**
     * 宿主为AppCompatActivity时的关闭请求，默认直接关闭
     */
    public void onDismissRequest(AppCompatActivity activity) {
        dismissDialog();
    }

    /**
     * 通过{@link ViewInflater}填充ContentView，未得到View时不设置
     */
    public void setupContentView() {
        View view = ViewInflater.inflate(this, BaseDialog.class, getLayoutInflater(), null, false);
        // A null result leaves no content view, so subclasses set their own in onCreate, as
        // ConfirmDialog and LoadingDialog do.
        if (view != null) {
            setContentView(view);
        }
    }

    public void dismissDialog() {
        dismissInternal(false);
    }

    /**
     * onHostDestroy passes true so dialogs close without consulting ActivityUtils.
     */
    public void dismissInternal(boolean force) {
        // 非强制关闭时，仅在宿主仍有效时关闭
        if (force || ActivityUtils.isActivityAlive(hostContext)) {
            super.dismiss();
        }
    }

    /**
     * Displays the dialog without the finishing checks in show(); DialogManager calls this when it
     * adds a dialog or promotes one from the queue.
     */
    public void showDialog() {
        super.show();
    }

    public final void onDismissAction(Void unused) {
        dismissDialog();
    }

    /**
     * Runs from the cancel listener set in onCreate; removing the dialog from the manager lets the
     * next queued dialog show.
     */
    public final void onCancelled(DialogInterface dialogInterface) {
        if (dialogManager != null) {
            dialogManager.removeDialog(this);
        }
        if (callback != null) {
            callback.onCancel();
        }
    }

    /**
     * Order is manager removal (which may show the next queued dialog), then callback.onDismiss,
     * then the caller's listener.
     */
    public final void onDismissed(DialogInterface dialogInterface) {
        if (dialogManager != null) {
            dialogManager.removeDialog(this);
        }
        if (callback != null) {
            callback.onDismiss();
        }
        if (dismissListener != null) {
            dismissListener.onDismiss(dialogInterface);
        }
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (hostContext instanceof AppCompatActivity) {
            onActivityAttached((AppCompatActivity) hostContext);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupContentView();
        setOnCancelListener(dialogInterface -> onCancelled(dialogInterface));
        // super is required because this class's setOnDismissListener only stores into
        // dismissListener; the platform slot must hold onDismissed.
        super.setOnDismissListener(dialogInterface -> onDismissed(dialogInterface));
    }

    @Override
    public void onWindowAttributesChanged(WindowManager.LayoutParams params) {
        // Any Throwable from the platform call is swallowed. If a logger exists, the host class,
        // finishing and destroyed flags, lifecycle state, showing state and dialog class are
        // logged at debug level under a dialog marker.
        try {
            super.onWindowAttributesChanged(params);
        } catch (Throwable throwable) {
            if (LogHolder.logger != null) {
                Map<String, String> data = new HashMap<>();
                data.put("context", hostContext.getClass().getName());
                if (hostContext instanceof Activity) {
                    data.put("isFinishing", String.valueOf(((Activity) hostContext).isFinishing()));
                    data.put("isDestroyed", String.valueOf(((Activity) hostContext).isDestroyed()));
                }
                if (hostContext instanceof AppCompatActivity) {
                    data.put("lifecycleState", String.valueOf(((AppCompatActivity) hostContext).getLifecycle().getCurrentState()));
                }
                data.put("isShowing", String.valueOf(isShowing()));
                data.put("dialogClass", this.getClass().getName());
                LogHolder.logger.debug(ExternalMarker.create("dialog", data), "onWindowAttributesChanged " + throwable.getMessage());
            }
        }
    }

    @Override
    public void setOnDismissListener(@Nullable DialogInterface.OnDismissListener listener) {
        dismissListener = listener;
    }

    @Override
    public void show() {
        if (hostContext instanceof Activity) {
            Activity activity = (Activity) hostContext;
            // 宿主Activity已结束时不显示
            if (activity.isFinishing() || activity.isDestroyed()) {
                return;
            }
            // create() runs onCreate without displaying anything. If the manager is null, or the
            // host is not an Activity, nothing is displayed.
            create();
            if (dialogManager != null) {
                dialogManager.addDialog(this);
            }
        }
    }

    public interface DialogCallback {

        /**
         * 返回或点击周边取消弹窗时回调
         *
         * @see Dialog#setCancelable(boolean)
         */
        default void onCancel() {
        }

        /**
         * 在dialog dismiss后回调
         */
        default void onDismiss() {
        }
    }
}
