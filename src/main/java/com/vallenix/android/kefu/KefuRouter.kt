/*
 * Handles the "/kefu/chat" route. It needs the context to resolve to an FbActivity and passes a
 * login check. The first time, it shows a notice dialog that cannot be dismissed, and only
 * confirming that dialog lets navigation go on. It then forwards the same uri, rewritten to
 * "/kefu/web", through Router. The "already shown" flag lives in PreferenceStore under SP_NAME, so
 * routeKefu runs directly on every visit after the first confirm.
 */
package com.vallenix.android.kefu

import android.content.Context
import android.os.Bundle
import android.view.Gravity
import com.blankj.utilcode.util.SpanUtils
import com.blankj.utilcode.util.StringUtils
import com.vallenix.android.app.ui.dialog.ConfirmDialog
import com.vallenix.android.common.activity.FbActivity
import com.vallenix.android.kefu.udesk.home.ProductInfo
import com.vallenix.android.router.annotation.RequestParam
import com.vallenix.android.router.annotation.Route
import com.vallenix.android.util.ContextUtils
import unnamed.LoginHelper
import unnamed.NavigationLauncher
import unnamed.PreferenceStore
import unnamed.RouteCallback
import unnamed.RouteRequest
import unnamed.Router
import unnamed.Routable

@Route("/kefu/chat")
class KefuRouter : Routable {
    @RequestParam
    private var groupId: Long = 0L
    @RequestParam
    private var pluginId: Long = 0L
    @RequestParam
    private var productInfo: ProductInfo? = null

    override fun routing(
            context: Context,
            launcher: NavigationLauncher,
            page: RouteRequest?,
            bundle: Bundle?,
            callback: RouteCallback?
    ): Boolean {
        // Any other context makes routing report false, and nothing is shown.
        val activity = ContextUtils.getActivity(context) as? FbActivity ?: return false
        // When checkLogin returns true, the route is reported as handled without navigating or
        // showing the dialog.
        if (LoginHelper.checkLogin(context, false)) return true
        // This defaults to false, so the dialog appears until
        // PermissionDialogCallback.onConfirmClicked stores true.
        val isPermissionDescDialogShowed: Boolean = PreferenceStore.get(SP_NAME, SP_KEY_PERMISSION_DESC_DIALOG_SHOWED, false)
        if (isPermissionDescDialogShowed) {
            routeKefu(activity, launcher, page, callback)
        } else {
            // If the user cancels, no navigation happens and the callback is never invoked. The
            // flag stays unset, so the dialog returns on the next visit.
            showPermissionDialog(activity) {
                if (it) {
                    routeKefu(activity, launcher, page, callback)
                }
            }
        }
        // The route reports true even while the dialog is still waiting for an answer.
        return true
    }

    private fun routeKefu(activity: FbActivity, launcher: NavigationLauncher, page: RouteRequest?, callback: RouteCallback? = null) {
        // A null page or pageUri ends the call silently and leaves callback uninvoked.
        val url = page?.pageUri ?: return
        val replaceUrl = url.replace("/kefu/chat", "/kefu/web")
        Router.getInstance().navigateWithCallback(
                activity,
                launcher,
                RouteRequest.Builder().uri(replaceUrl).build(),
                callback)
    }

    private fun showPermissionDialog(fbActivity: FbActivity, resultCallback: (Boolean) -> Unit) {
        fbActivity.let {
            // The dialog goes through KefuModule.showDialog, so whoever reassigns that hook
            // controls how it is displayed.
            KefuModule.showDialog(ConfirmDialog.Builder(it)
                                .setDialogManager(it.dialogManager)
                                .setMessage(SpanUtils().append(StringUtils.getString(R.string.kefu_get_information_prompt)).setBold().create())
                                .setMessageGravity(Gravity.START)
                                .setConfirmText("知道了")
                                .setCancelText("退出客服")
                                .setCancelable2(false)
                                .setListener(PermissionDialogCallback(resultCallback))
                                .build())
        }
    }

    class PermissionDialogCallback(private val resultCallback: (Boolean) -> Unit) : ConfirmDialog.ConfirmListener {
        override fun onConfirmClicked() {
            // The flag is saved before the callback runs, so later routes skip the dialog even if
            // navigation then fails.
            PreferenceStore.put(SP_NAME, SP_KEY_PERMISSION_DESC_DIALOG_SHOWED, true)
            resultCallback(true)
        }

        override fun onCancelClicked() {
            resultCallback(false)
        }
    }

    companion object {
        const val SP_NAME = "module.kefu"
        const val SP_KEY_PERMISSION_DESC_DIALOG_SHOWED = "permission.dialog.showed"
    }
}
