/*
 * The loading text stays unchanged by default, because getMessage reads the superclass's
 * getLoadingText directly; a subclass that overrides getMessage replaces it.
 */
package com.vallenix.android.dialog;

import com.vallenix.android.common.fragment.dialog.FbProgressDialogFragment;

/** FbProgressDialogFragment whose loading text is its getMessage(). */
public abstract class ProgressDialogFragment extends FbProgressDialogFragment {

    public String getMessage() {
        return super.getLoadingText();
    }

    @Override
    public String getLoadingText() {
        return getMessage();
    }
}
