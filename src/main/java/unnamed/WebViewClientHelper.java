/*
 * Passes WebView navigation and page-load events to two optional hooks that are set after
 * construction. shouldOverrideUrlLoading asks urlInterceptor whether it takes the url.
 * onPageStarted and onPageFinished run the base WebViewClient first and then call pageCallback.
 * Either hook may stay null, and with no interceptor every url loads.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/** The app's WebViewClient: a url the interceptor takes is not loaded; page start and finish go to the callback. */
public class WebViewClientHelper extends WebViewClient {
    public final Context context;
    public UrlInterceptor urlInterceptor;
    public PageCallback pageCallback;

    public interface UrlInterceptor {
        /** True when the url was handled and the page must not load it. */
        boolean intercept(String url);
    }

    public interface PageCallback {
        /**
         * Both methods default to doing nothing, so a caller can implement only the event it
         * needs.
         */
        default void onPageStarted(WebView view, String url) {
        }

        default void onPageFinished(WebView view, String url) {
        }
    }

    public WebViewClientHelper(Context context) {
        this.context = context;
    }

    public void setUrlInterceptor(UrlInterceptor urlInterceptor) {
        this.urlInterceptor = urlInterceptor;
    }

    public void setPageCallback(PageCallback pageCallback) {
        this.pageCallback = pageCallback;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        // The request-based override turns the request into its url string, so both platform entry
        // points go through the same interceptor check.
        return shouldOverrideUrlLoading(view, request.getUrl().toString());
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // True stops the WebView from loading the url. False, either because there is no
        // interceptor or because it declines, lets the page load.
        return urlInterceptor != null && urlInterceptor.intercept(url);
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        if (pageCallback != null) {
            pageCallback.onPageStarted(view, url);
        }
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        if (pageCallback != null) {
            pageCallback.onPageFinished(view, url);
        }
    }
}
