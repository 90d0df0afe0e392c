/*
 * Shows a full-screen, non-cancelable dialog whose WebView loads a server captcha page and passes
 * the page's result back through callbacks. onCreate builds the view, registers VerificationBridge
 * as the JavaScript object "Verification", installs the logging client so the loading view hides
 * when a page finishes, and then loads the URL from buildCaptchaUrl. The page calls onData or
 * onClose on a WebView bridge thread. The companion helpers move those calls to the UI thread and
 * swallow exceptions thrown by the caller's callbacks. Nothing here dismisses the dialog when a
 * result arrives, so closing it is left to the callbacks.
 */
package com.vallenix.android.business.common.security.verification

import com.vallenix.android.json.JsonMapper
import android.app.Dialog
import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.webkit.JavascriptInterface
import android.webkit.WebView
import androidx.core.util.Consumer
import com.blankj.utilcode.util.ThreadUtils
import com.blankj.utilcode.util.ToastUtils
import com.vallenix.android.business.common.R
import com.vallenix.android.business.common.api.ApcIdManager
import com.vallenix.android.business.common.databinding.CommonSliderVerificationViewBinding
import com.vallenix.android.common.FbAppConfig
import com.vallenix.android.viewbinding.ViewBinding
import okio.Buffer
import unnamed.WebViewClientHelper
import unnamed.DeviceIdProvider
import com.squareup.moshi.JsonClass
import unnamed.LogHolder
import unnamed.LogMarkers
import unnamed.ApiHost

class SlideVerifyDialog(context: Context,
                        private val contextInfo: SlideVerifyManager.ContextInfo,
                        private val dataCallback: Consumer<VerificationData>,
                        private val manualCloseCallback: Runnable)
    : Dialog(context, R.style.Dialog_Transparent) {

    /**
     * This is only assigned in onCreate, so onBackPressed before onCreate would throw
     * UninitializedPropertyAccessException.
     */
    @ViewBinding private lateinit var binding: CommonSliderVerificationViewBinding

    /**
     * Back first steps through the WebView history. With no history it shows a toast asking the
     * user to finish verifying. The super call then does nothing, because setCancelable(false)
     * stops a back press from cancelling the dialog.
     */
    override fun onBackPressed() = if (binding.webView.canGoBack()) {
        binding.webView.goBack()
    } else {
        ToastUtils.showShort("请完成验证")
        super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = CommonSliderVerificationViewBinding.inflate(layoutInflater)
        setContentView(binding.root)
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        setCancelable(false)
        // Consume clicks on the root view without reacting to them
        binding.root.setOnClickListener { onViewClick(it) }
        // The bridge object is not kept in a field. The WebView's JavaScript interface
        // registration holds on to it, and its callbacks go through the companion helpers rather
        // than straight to the constructor's callbacks.
        VerificationBridge(binding.webView,
                dataCallback = Consumer<VerificationData> { data -> dispatchData(this, data) },
                closeCallback = Runnable { dispatchClose(this) })
        val webViewClient = createWebViewClient()
        webViewClient.setPageCallback(object : WebViewClientHelper.PageCallback {
            override fun onPageStarted(webView: WebView, url: String) {}
            // This runs for every page that finishes loading, including redirects and in-page
            // navigations, so hide must cope with being called repeatedly.
            override fun onPageFinished(webView: WebView, url: String) {
                binding.loadingView.hide()
            }
        })
        binding.webView.webViewClient = webViewClient
        binding.webView.loadUrl(buildCaptchaUrl(contextInfo))
    }

    fun createWebViewClient(): WebViewClientHelper = LoggingWebViewClient(context)

    fun buildCaptchaUrl(contextInfo: SlideVerifyManager.ContextInfo): String {
        // The segment order is positional. With host H the result looks like
        // H/fpr/verification/captcha/android/{contextId}/true/{captchaAppId}/0/{productName}/{apcType}?deviceId={id},
        // and appendPath percent-encodes each value.
        val uri = Uri.parse(String.format("%s/fpr/verification/captcha/android/", ApiHost.getApiHost()))
        return uri.buildUpon()
                .appendPath(contextInfo.contextId)
                .appendPath("true")
                .appendPath(contextInfo.captchaAppId)
                .appendPath("0")
                .appendPath(FbAppConfig.getInstance().productName)
                .appendPath(ApcIdManager.getApcTypeValue().toString())
                .appendQueryParameter("deviceId", DeviceIdProvider.getInstance().getDeviceId())
                .build().toString()
    }

    class VerificationBridge(webView: WebView,
                             private val dataCallback: Consumer<VerificationData>,
                             private val closeCallback: Runnable) {
        init {
            webView.addJavascriptInterface(this, "Verification")
        }

        @JavascriptInterface
        fun onData(data: String) {
            LogHolder.logger.debug(LogMarkers.EXTERNAL, "slideVerify h5 onData: data = $data")
            // Malformed JSON throws inside runCatching, and a JSON null literal makes fromJson
            // return null. Both cases become RESULT_FAIL. A missing "result" key still parses,
            // with result 0, which is neither constant.
            val verificationData = runCatching {
                JsonMapper.moshi().adapter(VerificationData::class.java).fromJson(Buffer().writeUtf8(data))
            }.getOrNull()
            // Data that does not parse counts as a failed verification.
            dataCallback.accept(verificationData ?: VerificationData(VerificationData.RESULT_FAIL))
        }

        @JavascriptInterface
        fun onClose() = closeCallback.run()
    }

    /**
     * The annotation makes Moshi look up SlideVerifyDialog_VerificationDataJsonAdapter for this
     * type.
     */
    @JsonClass(generateAdapter = true)
    data class VerificationData(val result: Int) {
        companion object {
            const val RESULT_FAIL = -1
            const val RESULT_SUC = 1
        }
    }

    companion object {
        private fun onViewClick(v: View) {
        }

        private fun dispatchData(dialog: SlideVerifyDialog, data: VerificationData) {
            ThreadUtils.runOnUiThread { notifyDataCallback(dialog, data) }
        }

        private fun notifyDataCallback(dialog: SlideVerifyDialog, data: VerificationData) {
            // Any exception from the caller's consumer is discarded here, so it cannot crash the
            // UI thread.
            runCatching { dialog.dataCallback.accept(data) }
        }

        private fun dispatchClose(dialog: SlideVerifyDialog) {
            ThreadUtils.runOnUiThread { notifyManualClose(dialog) }
        }

        private fun notifyManualClose(dialog: SlideVerifyDialog) {
            runCatching { dialog.manualCloseCallback.run() }
        }
    }
}
