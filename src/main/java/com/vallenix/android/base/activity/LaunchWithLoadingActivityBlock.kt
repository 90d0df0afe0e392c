/*
 * Shows a loading dialog with the given tips, then runs the suspending block in this activity.
 */
package com.vallenix.android.base.activity

import com.vallenix.android.common.activity.FbActivity

suspend fun FbActivity.launchWithLoadingActivityBlock(loadingTips: String, block: suspend () -> Unit) {
  dialogManager.showLoading(this, loadingTips)
  block()
}
