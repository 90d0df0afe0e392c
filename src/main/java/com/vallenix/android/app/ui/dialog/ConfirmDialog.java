/*
 * Confirmation dialog with an optional title and message, confirm and cancel buttons and a neutral
 * link, configured through Builder and reporting to a ConfirmListener. onCreate inflates its own
 * binding, hides every part whose text is empty, and sizes the confirm button by whether a cancel
 * button is shown. Each button click first requests dismissal and then calls the matching listener
 * method. When the dialog is cancelable, a tap on the root cancels it, which reaches the
 * listener's onCancel through BaseDialog.onCancelled.
 */
package com.vallenix.android.app.ui.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.vallenix.android.app.ui.databinding.AlertDialogDefaultBinding;

import unnamed.DensityUtils;
import org.apache.commons.lang3.StringUtils;

public class ConfirmDialog extends BaseDialog {
    public final CharSequence title;
    public final CharSequence message;
    public final CharSequence confirmText;
    public final CharSequence cancelText;
    public final CharSequence neutralText;
    /**
     * 0 means keep the layout's own text color; any other value is applied.
     */
    public final int confirmColor;
    public final int cancelColor;
    public final int titleGravity;
    public final int messageGravity;

    public final boolean cancelable;

    public AlertDialogDefaultBinding binding;

    public ConfirmDialog(
            Context context,
            DialogManager dialogManager,
            CharSequence title,
            CharSequence message,
            CharSequence confirmText,
            CharSequence cancelText,
            CharSequence neutralText,
            int confirmColor,
            int cancelColor,
            int titleGravity,
            int messageGravity,
            boolean cancelable,
            ConfirmListener listener
    ) {
        // listener becomes BaseDialog.callback, which the click handlers later cast back to
        // ConfirmListener.
        super(context, dialogManager, listener);
        this.dialogManager = dialogManager;
        this.title = title;
        this.message = message;
        this.confirmText = confirmText;
        this.cancelText = cancelText;
        this.neutralText = neutralText;
        this.confirmColor = confirmColor;
        this.cancelColor = cancelColor;
        this.cancelable = cancelable;
        this.titleGravity = titleGravity;
        this.messageGravity = messageGravity;
    }

    @Override
    public void onActivityAttached(AppCompatActivity activity) {
    }

    @Override
    public void onDismissRequest(AppCompatActivity activity) {
        // Same outcome as the default: dismissConsumer ends in dismissDialog, which closes the
        // dialog only while the host is alive.
        dismissConsumer.accept(null);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = AlertDialogDefaultBinding.inflate(getLayoutInflater());
        // Replaces whatever setupContentView set during super.onCreate.
        setContentView(binding.getRoot());
        if (cancelable) {
            // A clickable content area consumes its own taps, so only taps outside it reach the
            // root listener that cancels the dialog.
            binding.contentLayout.setClickable(true);
        }
        // bind data
        binding.titleText.setText(title);
        binding.titleText.setGravity(titleGravity);
        // StringUtils.isEmpty treats null and "" alike, so a missing title is removed with GONE
        // instead of leaving blank space; the message follows the same rule.
        binding.titleText.setVisibility(StringUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
        binding.messageText.setText(message);
        binding.messageText.setGravity(messageGravity);
        binding.messageText.setVisibility(StringUtils.isEmpty(message) ? View.GONE : View.VISIBLE);
        // 无取消文案时隐藏取消按钮，并加宽确定按钮
        if (StringUtils.isEmpty(cancelText)) {
            binding.negativeButton.setVisibility(View.GONE);
            ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) binding.positiveButton.getLayoutParams();
            // With no cancel button, confirm stands alone. For example, Builder.setCancelText("")
            // gives a 160dp wide confirm button with a 37dp bottom margin, versus 120dp and 35dp
            // beside a cancel button.
            params.width = DensityUtils.dp(160);
            params.bottomMargin = DensityUtils.dp(37);
        } else {
            if (cancelColor != 0) {
                binding.negativeButton.setTextColor(cancelColor);
            }
            binding.negativeButton.setText(cancelText);
            binding.negativeButton.setVisibility(View.VISIBLE);
            ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) binding.positiveButton.getLayoutParams();
            params.width = DensityUtils.dp(120);
            params.bottomMargin = DensityUtils.dp(35);
        }

        if (StringUtils.isEmpty(confirmText)) {
            // Confirm is hidden only when its text is empty; the Builder default keeps it visible.
            binding.positiveButton.setVisibility(View.GONE);
        } else {
            if (confirmColor != 0) {
                binding.positiveButton.setTextColor(confirmColor);
            }
            binding.positiveButton.setText(confirmText);
            binding.positiveButton.setVisibility(View.VISIBLE);
        }

        // add listeners
        binding.positiveButton.setOnClickListener(this::onConfirmClicked);
        binding.negativeButton.setOnClickListener(this::onCancelClicked);
        // neutralText defaults to null in Builder, so the link stays hidden unless that field is
        // set.
        binding.notAlertAgainText.setText(neutralText);
        binding.notAlertAgainText.setVisibility(
                StringUtils.isEmpty(neutralText) ? View.GONE : View.VISIBLE
        );
        binding.notAlertAgainText.setOnClickListener(this::onNeutralClicked);
        // setCancelable(false) also stops back-press cancellation; the root listener below is
        // attached only when cancelable.
        setCancelable(cancelable);
        if (cancelable) {
            binding.getRoot().setOnClickListener(this::onRootClicked);
        }
    }

    public final void onConfirmClicked(View view) {
        // dismiss() runs before the listener. The cast holds while callback still holds the
        // ConfirmListener from the constructor; with a null listener the click only dismisses.
        dismiss();
        if (callback != null) {
            ((ConfirmListener) callback).onConfirmClicked();
        }
    }

    public final void onCancelClicked(View view) {
        dismiss();
        if (callback != null) {
            ((ConfirmListener) callback).onCancelClicked();
        }
    }

    public final void onNeutralClicked(View view) {
        dismiss();
        if (callback != null) {
            ((ConfirmListener) callback).onNeutralClicked();
        }
    }

    public final void onRootClicked(View view) {
        // cancel() rather than dismiss(), so onCancelled runs and the listener's onCancel fires
        // instead of onCancelClicked.
        cancel();
    }

    public interface ConfirmListener extends BaseDialog.DialogCallback {

        /**
         * 在dialog dismiss后回调
         */
        default void onConfirmClicked() {
        }

        /**
         * 在dialog dismiss后回调
         */
        default void onCancelClicked() {
        }

        default void onNeutralClicked() {
        }
    }

    /**
     * Collects ConfirmDialog settings. The defaults give centered text, both buttons, a cancelable
     * dialog and no neutral link.
     */
    public static class Builder {
        public final Context context;
        public CharSequence title;
        public CharSequence message;

        /**
         * Default button labels; setting either one to null or empty hides that button.
         */
        public CharSequence confirmText = "确定";
        public CharSequence cancelText = "取消";
        public CharSequence neutralText = null;
        public int confirmColor;
        public int cancelColor;
        public int titleGravity = Gravity.CENTER;
        public int messageGravity = Gravity.CENTER;
        public boolean cancelable = true;

        public DialogManager dialogManager;

        public ConfirmListener listener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setListener(ConfirmListener listener) {
            this.listener = listener;
            return this;
        }

        /**
         * Each call builds a new dialog from the current field values; its show() still needs a
         * dialogManager for anything to be displayed.
         */
        public ConfirmDialog build() {
            return new ConfirmDialog(
                    context,
                    dialogManager,
                    title,
                    message,
                    confirmText,
                    cancelText,
                    neutralText,
                    confirmColor,
                    cancelColor,
                    titleGravity,
                    messageGravity,
                    cancelable,
                    listener
            );
        }

        public Builder setCancelable2(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public Builder setDialogManager(DialogManager dialogManager) {
            this.dialogManager = dialogManager;
            return this;
        }

        public Builder setMessage(CharSequence message) {
            this.message = message;
            return this;
        }

        public Builder setMessageGravity(int messageGravity) {
            this.messageGravity = messageGravity;
            return this;
        }

        public Builder setCancelTextResId(int resId) {
            // The resource is resolved to a string immediately, using the Builder's context.
            return setCancelText(context.getResources().getString(resId));
        }

        public Builder setCancelText(CharSequence cancelText) {
            this.cancelText = cancelText;
            return this;
        }

        public Builder setConfirmTextResId(int resId) {
            return setConfirmText(context.getResources().getString(resId));
        }

        public Builder setConfirmText(CharSequence confirmText) {
            this.confirmText = confirmText;
            return this;
        }

        public Builder setTitle(CharSequence title) {
            this.title = title;
            return this;
        }
    }
}
