/*
 * A base for the title bars that adds a back action on top of TopBar.
 */
package com.vallenix.android.app.ui.titlebar;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

abstract class BackBar extends TopBar {

    public BackBar(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Calls onBackPressed and returns true only when the view's context is itself an Activity. Any
     * other context, including a wrapper around one, returns false.
     */
    public boolean goBack() {
        Context context = getContext();
        if (context != null && context instanceof Activity) {
            ((Activity) context).onBackPressed();
            return true;
        }
        return false;
    }

    public BackBar(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
