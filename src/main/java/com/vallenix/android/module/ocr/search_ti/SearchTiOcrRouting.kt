/*
 * Route handler that opens CaptureActivity for question search. It fills the intent with image
 * limits, feature switches, the SearchTiDecor guide and a tip, then launches it with the request's
 * code and options.
 */
package com.vallenix.android.module.ocr.search_ti

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.vallenix.android.business.common.GrayConfig
import com.vallenix.android.module.ocr.base.CaptureActivity
import com.vallenix.android.module.ocr.base.ui.guides.GuidesDecor
import com.vallenix.android.module.ocr.base.ui.guides.SearchTiDecor
import com.vallenix.android.router.annotation.Route
import unnamed.CaptureIntentHelper
import unnamed.CaptureTipExtras
import unnamed.NavigationLauncher
import unnamed.RouteCallback
import unnamed.RouteRequest
import unnamed.Routable
import unnamed.TipProvider

@Route("/ocr/search/ti")
open class SearchTiOcrRouting : Routable {

    fun newCaptureIntent(context: Context): Intent {
        return Intent(context, CaptureActivity::class.java)
    }

    override fun routing(
        context: Context, launcher: NavigationLauncher, page: RouteRequest, bundle: Bundle, callback: RouteCallback?
    ): Boolean {
        val nav = newCaptureIntent(context)
        // Caller extras are added first, so the fixed keys set below replace any same-named
        // entries from bundle.
        nav.putExtras(bundle)
        // 300 * 1024 = 307200, passed as a Long.
        nav.putExtra("maxImageFileLength", (300 * 1024).toLong())
        nav.putExtra("maxImageSize", 1400)
        // Auto-detect box is on by default and is left out only while the gray flag
        // disableAutoDetectBox is on.
        if (!GrayConfig.isInGray("disableAutoDetectBox")) {
            nav.putExtra("enableAutoDetectBox", true)
        }
        nav.putExtra("enablePickImage", true) // support pick from gallery
        // The decor is keyed by the GuidesDecor class name and travels as a Parcelable that writes
        // no state.
        nav.putExtra(GuidesDecor::class.java.name, SearchTiDecor())
        CaptureIntentHelper.putDefaults(nav)
        CaptureTipExtras.putTip(nav, SingleSubmitTip())
        launcher.launch(nav, page.requestCode, page.options?.toBundle())
        return true
    }

    class SingleSubmitTip : TipProvider() {
        override fun getTip(): String {
            return "一次仅支持提交一道题目"
        }
    }
}
