package unnamed;

import android.view.ViewGroup;
import android.webkit.WebView;

/** Puts a page's WebView into the container of its screen. */
public final class WebViewUtils {
    private WebViewUtils() {
    }

    /** The WebView fills the container. */
    public static void attach(ViewGroup container, WebView webView) {
        container.addView(webView, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }
}
