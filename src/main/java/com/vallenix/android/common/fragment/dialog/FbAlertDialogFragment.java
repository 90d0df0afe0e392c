/*
 * An abstract alert dialog with a title, a message and up to two buttons, which subclasses
 * configure by overriding the text getters and click hooks. createDialog inflates the layout and
 * binds the views. It then hides the title, message or positive button when its text is empty,
 * sizes the buttons and wires the clicks. A positive click dismisses the dialog and posts a
 * DialogConfirmEvent that carries the fragment's arguments. A negative click dismisses it and
 * posts the inherited close event.
 */
package com.vallenix.android.common.fragment.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.vallenix.android.ui.shadow.ShadowButton;

import unnamed.ColorResources3;
import unnamed.DialogConfirmEvent;
import unnamed.DialogFragmentDelegate;
import unnamed.DensityUtils;
import unnamed.Drawable2;
import unnamed.FragmentEvent;
import unnamed.LayoutIds;
import unnamed.StringResourceIds;
import org.apache.commons.lang3.StringUtils;
import unnamed.StyleIds;

/**
 * Common alert dialog.
 */
@Deprecated
public abstract class FbAlertDialogFragment extends FbDialogFragment {

    @BindView(2131362097) // ViewIds2.dialog_content
    ViewGroup dialogContent;
    @BindView(2131362105) // ViewIds2.dialog_title
    TextView titleView;
    @BindView(2131362099) // ViewIds2.dialog_message
    TextView messageView;
    @BindView(2131362102) // ViewIds2.dialog_positive_btn
    ShadowButton positiveBtn;
    @BindView(2131362100) // ViewIds2.dialog_negative_btn
    TextView negativeBtn;

    @Override
    public DialogFragmentDelegate createLifecycleHelper() {
        return new DialogFragmentDelegate(this);
    }

    public void adjustButtons() {
        // If there is no negative text, the negative button is hidden and the positive button gets
        // 160dp × 40dp. Otherwise both buttons are 120dp × 40dp.
        if (TextUtils.isEmpty(getNegativeText())) {
            negativeBtn.setVisibility(View.GONE);
            positiveBtn.setWidth(DensityUtils.dp2px(160));
            positiveBtn.setHeight(DensityUtils.dp2px(40));
        } else {
            positiveBtn.setWidth(DensityUtils.dp2px(120));
            positiveBtn.setHeight(DensityUtils.dp2px(40));
            negativeBtn.setWidth(DensityUtils.dp2px(120));
            negativeBtn.setHeight(DensityUtils.dp2px(40));
            negativeBtn.setText(getNegativeText());
        }
    }

    public int getLayoutResId() {
        return LayoutIds.alert_dialog_default;
    }

    public CharSequence getMessage() {
        return null;
    }

    public CharSequence getNegativeText() {
        // Defaults to the cancel string, so a dialog has two buttons unless a subclass returns
        // null or an empty string here.
        return getString(StringResourceIds.cancel);
    }

    public CharSequence getPositiveText() {
        return getString(StringResourceIds.ok);
    }

    public String getTitle() {
        return null;
    }

    public void onNegativeClick() {
        dismiss();
        postCloseEvent();
    }

    public void onPositiveClick() {
        dismiss();
        FragmentEvent lifecycleEvent = new DialogConfirmEvent(this);
        // Passes the same arguments Bundle, so its entries, such as component_hash, reach whoever
        // receives the event.
        lifecycleEvent.setArguments(getArguments());
        lifecycleHelper.post(lifecycleEvent);
    }

    @Override
    public Dialog createDialog(Bundle savedInstanceState) {
        Dialog dialog = new Dialog(getFbActivity(), StyleIds.Fb_Dialog);

        View view = LayoutInflater.from(getFbActivity()).inflate(getLayoutResId(), null);
        dialog.setContentView(view);
        // Cancelability is applied to both the Dialog and the fragment. When cancelable, a click
        // on the root view that no child view consumes dismisses the dialog.
        dialog.setCancelable(isCancelable());
        setCancelable(isCancelable());
        if (isCancelable()) {
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });
        }
        // The bound fields are null until this line, so all the view setup below has to come after
        // it.
        ButterKnife.bind(this, view);

        if (StringUtils.isEmpty(getTitle())) {
            titleView.setVisibility(View.GONE);
        } else {
            titleView.setText(getTitle());
        }
        if (TextUtils.isEmpty(getMessage())) {
            messageView.setVisibility(View.GONE);
        } else {
            messageView.setText(getMessage());
        }
        // Runs before the positive-text check, so the positive button is sized even if it is then
        // hidden. The negative button's listener is attached even when it is hidden.
        adjustButtons();
        if (TextUtils.isEmpty(getPositiveText())) {
            positiveBtn.setVisibility(View.GONE);
        } else {
            positiveBtn.setText(getPositiveText());
        }

        negativeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onNegativeClick();
            }
        });
        positiveBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onPositiveClick();
            }
        });

        // Applied last, so this background and these text colours override whatever the layout
        // sets.
        dialogContent.setBackgroundResource(Drawable2.dialog_bg);
        titleView.setTextColor(getResources().getColor(ColorResources3.dialog_title));
        messageView.setTextColor(getResources().getColor(ColorResources3.dialog_title));

        return dialog;
    }
}
