/*
 * Logs the page-load and error callbacks of the slide verification WebView under the external log
 * marker, after letting WebViewClientHelper handle each event first. SlideVerifyDialog installs it
 * through createWebViewClient, and the dialog's own page callback is set on it later through
 * setPageCallback. Each log line carries the URL and whatever error details the callback provides.
 */
package com.vallenix.android.business.common.security.verification

import android.content.Context
import android.graphics.Bitmap
import android.net.http.SslError
import android.webkit.SslErrorHandler
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import unnamed.WebViewClientHelper
import unnamed.LogHolder
import unnamed.LogMarkers

/**
 * Calls super first in every override so WebViewClientHelper keeps its handling, then logs under
 * LogMarkers.EXTERNAL.
 */
class LoggingWebViewClient(context: Context) : WebViewClientHelper(context) {

    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
        super.onPageStarted(view, url, favicon)
        LogHolder.logger.debug(LogMarkers.EXTERNAL, "slideVerify webViewClient-> onPageStarted: url = $url")
    }

    override fun onPageFinished(view: WebView?, url: String?) {
        super.onPageFinished(view, url)
        LogHolder.logger.debug(LogMarkers.EXTERNAL, "slideVerify webViewClient-> onPageFinished: url = $url")
    }

    /**
     * This is the older integer-code error callback, and the override at the bottom is the
     * request-based one; the "1" and "2" suffixes in the log text tell the two apart in the logs.
     */
    override fun onReceivedError(view: WebView?, errorCode: Int, description: String?, failingUrl: String?) {
        super.onReceivedError(view, errorCode, description, failingUrl)
        LogHolder.logger.debug(LogMarkers.EXTERNAL, "slideVerify webViewClient-> onReceivedError1: errorCode = $errorCode, description = $description, failingUrl = $failingUrl")
    }

    override fun onReceivedHttpError(view: WebView?, request: WebResourceRequest, errorResponse: WebResourceResponse?) {
        super.onReceivedHttpError(view, request, errorResponse)
        // errorResponse may be null, so its status code and reason phrase print as "null" in that
        // case.
        LogHolder.logger.debug(LogMarkers.EXTERNAL, "slideVerify webViewClient-> onReceivedHttpError: statusCode = ${errorResponse?.statusCode}, reasonPhrase = ${errorResponse?.reasonPhrase}, failingUrl = ${request.url}")
    }

    /**
     * This override never calls proceed or cancel on the handler itself; what happens to the
     * failed SSL connection is decided entirely by the super call.
     */
    override fun onReceivedSslError(view: WebView?, handler: SslErrorHandler, error: SslError?) {
        super.onReceivedSslError(view, handler, error)
        LogHolder.logger.debug(LogMarkers.EXTERNAL, "slideVerify webViewClient-> onReceivedSslError: errorCode = ${error?.primaryError}, failingUrl = ${error?.url}")
    }

    override fun onReceivedError(view: WebView?, request: WebResourceRequest, error: WebResourceError) {
        super.onReceivedError(view, request, error)
        LogHolder.logger.debug(LogMarkers.EXTERNAL, "slideVerify webViewClient-> onReceivedError2: errorCode = ${error.errorCode}, description = ${error.description}, failingUrl = ${request.url}")
    }

}
