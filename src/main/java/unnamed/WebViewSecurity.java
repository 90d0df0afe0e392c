/*
 * Turns off several WebView capabilities: file and content access, geolocation and three named
 * JavaScript interfaces, and sets a mixed-content mode. hardenWebView applies every step to one
 * WebView; each helper can also be used alone.
 */
package unnamed;

import android.webkit.WebSettings;
import android.webkit.WebView;

public abstract class WebViewSecurity {
    public static void disableContentAccess(WebSettings settings) {
        settings.setAllowContentAccess(false);
    }

    public static void disableFileAccess(WebSettings settings) {
        settings.setAllowFileAccess(false);
        // Also stops pages loaded from file URLs from reading other files or any other origin.
        settings.setAllowFileAccessFromFileURLs(false);
        settings.setAllowUniversalAccessFromFileURLs(false);
    }

    public static void disableGeolocation(WebSettings settings) {
        settings.setGeolocationEnabled(false);
    }

    public static void disallowMixedContent(WebSettings settings) {
        settings.setMixedContentMode(1);
    }

    public static void removeJsInterfaces(WebView webView) {
        webView.removeJavascriptInterface("searchBoxJavaBridge_");
        webView.removeJavascriptInterface("accessibility");
        webView.removeJavascriptInterface("accessibilityTraversal");
    }

    public static void hardenWebView(WebView webView) {
        WebSettings settings = webView.getSettings();
        disableFileAccess(settings);
        removeJsInterfaces(webView);
        // Changes nothing, so dropping or moving it has no effect on the result.
        applyNoOp(settings);
        disableGeolocation(settings);
        disallowMixedContent(settings);
        disableContentAccess(settings);
    }

    public static void applyNoOp(WebSettings settings) {
        // Nothing to change.
    }
}
