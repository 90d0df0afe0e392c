/*
 * Dismisses this activity's loading dialog when a launched block fails.
 */
package com.vallenix.android.base.activity

import com.vallenix.android.common.activity.FbActivity

fun FbActivity.launchWithLoadingActivityErrorHandler(e: Throwable) {
    dialogManager.dismissLoadingDialog()
}
