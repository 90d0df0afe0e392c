/*
 * Keeps a process-wide list of bridge classes that FbWebView builds one instance of for each new
 * view, and defines the base class every bridge extends. Registering or unregistering only changes
 * views created afterwards; existing views keep the objects they already injected.
 */
package com.vallenix.android.webview;

import android.app.Activity;
import android.webkit.WebView;

import com.blankj.utilcode.util.ActivityUtils;
import com.vallenix.android.common.activity.FbActivity;

import java.util.ArrayList;
import java.util.List;

public class JsMethodManager {

    static List<Class<? extends JsMethodHandler>> jsMethodClassList = new ArrayList<>();

    /**
     * A class already in the list is not added again, so each view builds at most one instance of
     * it.
     */
    public static void registerJsMethod(Class<? extends JsMethodHandler> jsMethodClass) {
        if (!jsMethodClassList.contains(jsMethodClass)) {
            jsMethodClassList.add(jsMethodClass);
        }
    }

    public static void unregisterJsMethod(Class<? extends JsMethodHandler> jsMethodClass) {
        jsMethodClassList.remove(jsMethodClass);
    }

    public static abstract class JsMethodHandler {

        protected WebView webView;

        /**
         * getJsClassName() is called here before the subclass constructor body runs, so the name
         * it returns must not depend on subclass fields.
         */
        public JsMethodHandler(WebView webView) {
            this.webView = webView;
            webView.addJavascriptInterface(this, getJsClassName());
        }

        public abstract String getJsClassName();

        /**
         * This does nothing unless the top activity is an FbActivity.
         */
        public void dismissProgress() {
            Activity activity = ActivityUtils.getTopActivity();
            if (activity != null && activity instanceof FbActivity) {
                ((FbActivity) activity).getDialogManager().dismissLoadingDialog();
            }
        }

        public void showProgress(String text) {
            Activity activity = ActivityUtils.getTopActivity();
            if (activity != null && activity instanceof FbActivity) {
                ((FbActivity) activity).getDialogManager().showLoading(activity, text);
            }
        }
    }
}
