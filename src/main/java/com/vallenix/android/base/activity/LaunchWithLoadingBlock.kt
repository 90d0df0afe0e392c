/*
 * Shows a loading dialog on the hosting activity, then runs the block; requireActivity throws when
 * the fragment is detached.
 */
package com.vallenix.android.base.activity

import com.vallenix.android.common.fragment.FbFragment

suspend inline fun FbFragment.launchWithLoadingBlock(loadingTips: String, crossinline block: suspend () -> Unit) {
  dialogManager.showLoading(requireActivity(), loadingTips)
    block()
}
