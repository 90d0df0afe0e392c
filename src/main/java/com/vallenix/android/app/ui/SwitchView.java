/*
 * A checked text view that works as a two-state switch: each click toggles it, and every state
 * change, whether from a click, check(), uncheck() or a direct setChecked call, goes through the
 * overridden setChecked, which reports the new state to the one registered listener.
 */
package com.vallenix.android.app.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatCheckedTextView;

import unnamed.DrawableIds3;

public class SwitchView extends AppCompatCheckedTextView {
    public SwitchListener switchListener;

    public SwitchView(Context context) {
        this(context, null);
    }

    public SwitchView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SwitchView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setBackgroundResource(DrawableIds3.switch_blue);
        setOnClickListener(this::onViewClicked);
    }
    public final void onViewClicked(View view) {
        toggle();
    }
    public void uncheck() {
        setChecked(false);
    }

    public void check() {
        setChecked(true);
    }
    @Override
    public void setChecked(boolean checked) {
        // Setting the state it already has does nothing and fires no callback, so calling check()
        // twice notifies the listener only once; during construction the listener is still null,
        // so no callback is made then.
        if (checked != isChecked()) {
            super.setChecked(checked);
            if (switchListener != null) {
                switchListener.onSwitched(isChecked());
            }
        }
    }

    public void setSwitchListener(SwitchListener listener) {
        this.switchListener = listener;
    }

    @Override
    public void toggle() {
        setChecked(!isChecked());
    }

    public interface SwitchListener {
        void onSwitched(boolean checked);
    }

}
