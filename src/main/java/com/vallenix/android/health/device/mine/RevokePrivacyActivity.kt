/*
 * Shows the web page for revoking privacy consent. onCreate wires the title bar's back and right
 * buttons to onBackPressed, creates a WebView and a Browser around it, keeps the title in step
 * with the page, registers a JsAccount whose callback clears local data, then loads the revoke URL
 * and attaches the WebView to its container. Back first walks the web history and only then leaves
 * the activity.
 */
package com.vallenix.android.health.device.mine

import android.os.Bundle
import android.webkit.WebView
import com.vallenix.android.app.ui.titlebar.TitleBar
import com.vallenix.android.base.activity.BaseActivity
import com.vallenix.android.business.common.browser.Browser
import com.vallenix.android.health.device.mine.databinding.HealthSettingPrivacyRevokeBinding
import com.vallenix.android.router.annotation.Route
import com.vallenix.android.webview.FbWebView
import unnamed.AppUrls
import unnamed.BaseChromeClient
import unnamed.RevokeHelper
import unnamed.WebViewUtils
import org.apache.commons.lang3.StringUtils

@Route("/setting/privacy/revoke")
class RevokePrivacyActivity : BaseActivity() {
    private lateinit var webView: FbWebView
    private lateinit var binding: HealthSettingPrivacyRevokeBinding
    override fun onBackPressed() {
        // The isInitialized check keeps a back press before onCreate assigns webView from touching
        // the lateinit field.
        if (::webView.isInitialized && webView.canGoBack()) {
            webView.goBack()
        } else {
            super.onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = HealthSettingPrivacyRevokeBinding.inflate(
            layoutInflater
        )
        setContentView(binding.getRoot())
        binding.titleBar.setListener(object : TitleBar.TitleBarListenerAdapter() {
            override fun onBackClick(): Boolean {
                onBackPressed()
                return true
            }

            override fun onRightClick() {
                onBackPressed()
            }
        })
        binding.titleBar.setTitle("撤回同意隐私协议")
        // The WebView is built with the application context, not the activity.
        webView = FbWebView(applicationContext)
        val browser: Browser = Browser(this, webView, this)
        webView.setWebChromeClient(object : BaseChromeClient() {
            override fun onReceivedTitle(view: WebView, title: String) {
                super.onReceivedTitle(view, title)
                // A null or empty page title falls back to the fixed title; otherwise the page's
                // own title is shown.
                binding.titleBar.setTitle(if (!StringUtils.isNotEmpty(title)) "撤回同意隐私协议" else title)
            }
        })

        // revokeRemote is true, so the agreement is cleared on the server before
        // RevokeHelper.clearData runs.
        JsAccount(webView, true, fun() {
            RevokeHelper.clearData() })
        browser.loadUrl(AppUrls.revokePrivacyUrl())
        // The WebView is attached to the container after loading has started.
        WebViewUtils.attach(binding.webViewContainer, webView)
    }
}
