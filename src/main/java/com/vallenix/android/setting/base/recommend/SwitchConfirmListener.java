/*
 * Unchecks the given row's switch when the user confirms turning a recommendation off; this
 * listener takes no other action.
 */
package com.vallenix.android.setting.base.recommend;

import com.vallenix.android.app.ui.dialog.ConfirmDialog;

public class SwitchConfirmListener implements ConfirmDialog.ConfirmListener {
    private final RecommendSwitchActivity.RecommendItem item;

    public SwitchConfirmListener(RecommendSwitchActivity.RecommendItem item) {
        this.item = item;
    }

    @Override
    public void onConfirmClicked() {
        item.switchView.uncheck();
    }
}
