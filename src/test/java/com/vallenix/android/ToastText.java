package com.vallenix.android;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import org.robolectric.shadows.ShadowToast;

/** The text a toast shows (ToastUtils shows it in its own view): the first TextView in it. */
public final class ToastText {

    private ToastText() {
    }

    /** The text of the last toast shown, or null when none was. */
    public static String latest() {
        Toast toast = ShadowToast.getLatestToast();
        return toast == null ? null : of(toast.getView());
    }

    public static String of(View view) {
        if (view instanceof TextView) {
            return ((TextView) view).getText().toString();
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            String found = of(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
