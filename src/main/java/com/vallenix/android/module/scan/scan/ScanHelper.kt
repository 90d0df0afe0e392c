/*
 * Decides what to do with a scanned string on a scanning screen. It can return the string to the
 * calling activity, open it through the Router, or show web addresses in a browser page. When
 * nothing handles it, a retry/exit dialog appears. handleResult drives the order: setScanResult,
 * then clearing the ScanSession, then openResult, then at most one retry with whitespace removed.
 * Camera access goes through the companion's requestCameraPermission, which keeps asking again
 * through a dialog until permission is granted or the user exits.
 */
package com.vallenix.android.module.scan.scan

import android.Manifest
import android.app.Activity
import android.content.Intent
import com.vallenix.android.app.ui.dialog.ConfirmDialog
import com.vallenix.android.common.activity.FbActivity
import unnamed.PermissionRequester
import unnamed.R
import unnamed.RouteRequest
import unnamed.Router
import unnamed.RouterInterceptor
import unnamed.ScanSession

class ScanHelper(
    private val activity: FbActivity,
    private val finishOnResult: Boolean,
    private val restartScanCallback: () -> Unit
) {

    /**
     * grantedCallback runs only once permission is granted; if the user exits the denial dialog,
     * the activity is finished instead.
     */
    fun checkPermission(grantedCallback: () -> Unit) {
        requestCameraPermission(activity) { granted ->
            if (granted) {
                grantedCallback()
            } else {
                activity.finish()
            }
        }
    }

    /**
     * Returns true only in finishOnResult mode, after handing the string back under "scan.result"
     * with RESULT_OK; handleResult then skips routing entirely.
     */
    fun setScanResult(result: String): Boolean {
        if (finishOnResult) {
            val data = Intent()
            data.putExtra("scan.result", result)
            activity.setResult(Activity.RESULT_OK, data)
            activity.finish()
            return true
        }
        return false
    }

    fun openResult(result: String, interceptor: Boolean): Boolean {
        // The current interceptor is saved and swapped for DEFAULT only when interceptor is true,
        // so openUri routes with the default interceptor for this one call.
        val finalInterceptor = if (interceptor) Router.getInstance().routeInterceptor else null
        if (interceptor) {
            Router.getInstance().routeInterceptor = RouterInterceptor.DEFAULT
        }
        val opened = Router.getInstance().openUri(activity, result)
        // restore the original interceptor whether or not the uri was opened
        if (interceptor && finalInterceptor != null) {
            Router.getInstance().routeInterceptor = finalInterceptor
        }
        return if (opened) {
            true
        } else if (result.startsWith("http://") || result.startsWith("https://")) {
            // An http or https string the router could not open goes to the "/browser" page with
            // the string as its url param, and counts as handled without checking openPage's
            // outcome.
            Router.getInstance().openPage(
                activity, RouteRequest.Builder()
                    .uri("/browser")
                    .param("url", result)
                    .build()
            )
            true
        } else {
            false
        }
    }

    fun handleResult(result: String, interceptor: Boolean = true): Boolean {
        var handled = setScanResult(result)
        // Runs on every call, including the whitespace-free retry.
        ScanSession.getInstance().clear()
        if (!handled) {
            handled = openResult(result, interceptor)
        }
        if (!handled && interceptor) {
            // retry with removed \s character
            return handleResult(result.replace("\\s".toRegex(), ""), false)
        }
        if (!handled) {
            // In the default flow, the dialog can appear only from the retry call, so it shows
            // once rather than twice.
            showErrorDialog(R.string.scan_error_decode_failed)
        }
        return handled
    }

    /**
     * The dialog cannot be dismissed. Exit finishes the activity, and retry hands control back
     * through restartScanCallback.
     */
    fun showErrorDialog(res: Int) {
        ConfirmDialog.Builder(activity)
            .setDialogManager(activity.dialogManager)
            .setMessage(activity.getString(res))
            .setCancelable2(false)
            .setCancelText(activity.getString(R.string.scan_exit))
            .setConfirmText(activity.getString(R.string.scan_retry))
            .setListener(object : ConfirmDialog.ConfirmListener {
                override fun onCancelClicked() {
                    activity.finish()
                }

                override fun onConfirmClicked() {
                    restartScanCallback()
                }
            })
            .build()
            .show()
    }

    companion object {
        /**
         * The result reaches callback through onCameraPermissionResult, which may show a dialog
         * and call this function again.
         */
        fun requestCameraPermission(activity: FbActivity, callback: (Boolean) -> Unit) {
            PermissionRequester.with(activity)
                .permission(Manifest.permission.CAMERA)
                .request { granted: Boolean ->
                    onCameraPermissionResult(callback, activity, granted)
                }
        }

        private fun onCameraPermissionResult(
            callback: (Boolean) -> Unit,
            activity: FbActivity,
            granted: Boolean
        ) {
            if (granted) {
                callback(true)
            } else {
                // On denial, confirming requests the permission again, which can loop as often as
                // the user agrees. Cancelling reports false to callback.
                ConfirmDialog.Builder(activity)
                    .setDialogManager(activity.dialogManager)
                    .setMessage("此功能需要允许拍照权限")
                    .setCancelable2(false)
                    .setConfirmText("申请权限")
                    .setCancelText("退出")
                    .setListener(object : ConfirmDialog.ConfirmListener {
                        override fun onCancelClicked() {
                            callback(false)
                        }

                        override fun onConfirmClicked() {
                            requestCameraPermission(activity, callback)
                        }
                    })
                    .build()
                    .show()
            }
        }
    }
}
