package unnamed;

import android.webkit.CookieManager;

/** Whether the in-app browser can run: the system WebView loads (it may be missing or updating). */
public final class BrowserHelper {
    private BrowserHelper() {
    }

    public static boolean canUseWebView() {
        try {
            CookieManager.getInstance();
            return true;
        } catch (Throwable e) {
            return false;
        }
    }
}
