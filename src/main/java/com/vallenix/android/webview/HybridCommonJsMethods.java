/*
 * Exposes a "hybridCommon" object to page scripts, which can open a URL in the system browser,
 * copy text to the clipboard, finish the top activity, or broadcast a refresh request within the
 * app. The object injects itself through the JsMethodHandler constructor. Its methods are called
 * on WebView's background JavaScript thread, not on the UI thread.
 */
package com.vallenix.android.webview;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ToastUtils;

import unnamed.IntentUtils;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

public class HybridCommonJsMethods extends JsMethodManager.JsMethodHandler {

    public HybridCommonJsMethods(WebView webView) {
        super(webView);
    }

    @Override
    public String getJsClassName() {
        return "hybridCommon";
    }

    @JavascriptInterface
    public void openSystemBrowser(String url) {
        IntentUtils.openUrlInBrowser(webView.getContext(), url, true);
    }

    @JavascriptInterface
    public void addToClipboard(String text) {
        ClipboardManager cm = (ClipboardManager) webView.getContext().getSystemService(Context.CLIPBOARD_SERVICE);
        if (cm != null) {
            ClipData clip = ClipData.newPlainText("text", text);
            cm.setPrimaryClip(clip);
            // The toast appears only up to API 32; newer Android versions show their own
            // confirmation when the clipboard changes.
            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.S_V2) {
                ToastUtils.showShort("已复制到剪贴板");
            }
        }
    }

    @JavascriptInterface
    public void back() {
        Activity activity = ActivityUtils.getTopActivity();
        if (activity != null) {
            // finish() is posted to the UI thread because bridge calls arrive on a background
            // thread.
            activity.runOnUiThread(activity::finish);
        }
    }

    @JavascriptInterface
    public void backRefresh() {
        // Only receivers registered with LocalBroadcastManager in this process for this exact
        // action get the event.
        LocalBroadcastManager.getInstance(webView.getContext()).sendBroadcast(new Intent("broadcast.hybrid.common.back.refresh"));
    }
}
