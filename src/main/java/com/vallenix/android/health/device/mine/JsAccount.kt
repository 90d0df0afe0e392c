/*
 * Lets a web page revoke privacy consent through the JavaScript object hybridAccount.
 * revokePrivacy posts a progress indicator to the WebView, then either clears the agreement on the
 * server and calls the revoke callback after the request, or, when revokeRemote is false, calls
 * revoke at once.
 */
package com.vallenix.android.health.device.mine

import android.webkit.JavascriptInterface
import android.webkit.WebView
import com.vallenix.android.retrofit.observer.BaseRspObserver
import com.vallenix.android.webview.JsMethodManager
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import unnamed.PrivacyApi

/**
 * H5 账号相关交互，提供撤回同意隐私协议的接口
 *
 */
class JsAccount(
    webView: WebView,
    private val revokeRemote: Boolean,
    private val revoke: () -> Unit
) : JsMethodManager.JsMethodHandler(webView) {
    override fun getJsClassName(): String {
        return "hybridAccount"
    }

    /**
     * 撤回同意隐私协议
     *
     */
    @JavascriptInterface
    fun revokePrivacy() {
        webView.post {
            showProgress("")
        }
        if (revokeRemote) {
            PrivacyApi.getInstance().setAgreed(false)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : BaseRspObserver<Boolean>() {
                    override fun onData2(data: Boolean) {}
                    // Runs after the request however it ends, on the main thread because of
                    // observeOn; the returned Boolean is ignored.
                    override fun onAfterRequest() {
                        revoke()
                    }
                })
        } else {
            revoke()
        }
    }

    companion object
}
