/*
 * Dismisses this fragment's loading dialog when a launched block fails.
 */
package com.vallenix.android.base.activity

import com.vallenix.android.common.fragment.FbFragment

/*
  默认处理失败回调
 */
fun FbFragment.launchWithLoadingErrorHandler(e: Throwable) {
  dialogManager.dismissLoadingDialog()
}
