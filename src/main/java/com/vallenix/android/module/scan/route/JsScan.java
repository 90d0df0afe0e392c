/*
 * Exposes scan() to page JavaScript under the "hybridQr" name; each call opens the "/scan" route
 * with returnScanResult set to true and tagged with REQUEST_SCAN.
 */
package com.vallenix.android.module.scan.route;

import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import com.vallenix.android.webview.JsMethodManager;

import unnamed.RouteRequest;
import unnamed.Router;

public class JsScan extends JsMethodManager.JsMethodHandler {
    /**
     * Public so the code receiving the scan page's result can match it by this request code.
     */
    public static final int REQUEST_SCAN = 101;
    private static final String JS_CLASS = "hybridQr";

    public JsScan(WebView webView) {
        super(webView);
    }

    @Override
    public String getJsClassName() {
        return JS_CLASS;
    }
    @JavascriptInterface
    public void scan() {
        Router.getInstance().openPage(webView.getContext(), new RouteRequest.Builder()
                .uri("/scan")
                .param("returnScanResult", Boolean.TRUE)
                .requestCode(REQUEST_SCAN)
                .build());
    }
}
