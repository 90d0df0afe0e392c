/*
 * Sets up a WebView subclass with fixed display and settings defaults and a set of JavaScript
 * bridges, and tears it down with a lifecycle. Each constructor runs initWebView. It installs the
 * page and chrome clients through the overloads that keep them in public fields. It then builds
 * one instance of each class in JsMethodManager's static list, followed by three built-in bridges,
 * and each bridge injects itself under its own JS name. bindLifecycle ties pause, resume and
 * destroy to a LifecycleOwner, and nothing may use the view after its destroy step.
 */
package com.vallenix.android.webview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.vallenix.android.common.FbAppConfig;

import java.lang.reflect.InvocationTargetException;

import androidx.annotation.NonNull;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import unnamed.BaseChromeClient;
import unnamed.WebViewClientHelper;
import unnamed.WebViewCompat;

public class FbWebView extends WebView {

    public WebViewClientHelper webViewClient;
    public BaseChromeClient webChromeClient;

    public FbWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initWebView();
    }

    public FbWebView(Context context) {
        super(context);
        initWebView();
    }

    public FbWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initWebView();
    }

    public interface OnScrollChangeListener {
    }

    public void setOnScrollChangeListener(OnScrollChangeListener listener) {

    }

    /**
     * Each call adds another observer, so call it once per owner or the view is paused, resumed
     * and destroyed more than once.
     */
    public void bindLifecycle(LifecycleOwner lifecycleOwner) {
        lifecycleOwner.getLifecycle().addObserver(new DefaultLifecycleObserver() {
            @Override
            public void onPause(@NonNull LifecycleOwner owner) {
                FbWebView.this.onPause();
            }

            @Override
            public void onResume(@NonNull LifecycleOwner owner) {
                FbWebView.this.onResume();
            }

            @Override
            public void onDestroy(@NonNull LifecycleOwner owner) {
                FbWebView webView = FbWebView.this;
                // Loading stops and JavaScript is switched off first, so no more page script runs
                // while the view is taken apart.
                webView.stopLoading();
                webView.getSettings().setJavaScriptEnabled(false);
                // A null argument matches the more specific overloads below rather than WebView's
                // own, so the webViewClient and webChromeClient fields are cleared as well.
                webView.setWebViewClient(null);
                webView.setWebChromeClient(null);
                webView.setDownloadListener(null);
                releaseResources();
                // The view is detached before destroy(); the cast assumes any parent is a
                // ViewGroup.
                ViewParent parentView = webView.getParent();
                if (parentView != null) {
                    ((ViewGroup) parentView).removeView(webView);
                }
                webView.destroy();
            }
        });
    }

    public void releaseResources() {

    }

    /**
     * Runs from every constructor before any subclass constructor body, so fields declared in a
     * subclass are not yet set here.
     */
    public final void initWebView() {
        setFadingEdgeLength(0);
        setVerticalFadingEdgeEnabled(false);
        setHorizontalFadingEdgeEnabled(false);

        setVerticalScrollBarEnabled(false);
        setHorizontalScrollBarEnabled(false);

        WebSettings webSettings = getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setDatabaseEnabled(true);
        webSettings.setSavePassword(false);
        webSettings.setDomStorageEnabled(true);
        // Together with overview mode, the page is laid out at its viewport width and then scaled
        // down to fit the screen.
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setSupportZoom(false);
        webSettings.setBuiltInZoomControls(false);
        webSettings.setDisplayZoomControls(false);
        webSettings.setMediaPlaybackRequiresUserGesture(false);
        // The argument's static type picks the FbWebView overload, so webViewClient is filled as
        // well as the WebView's own client.
        setWebViewClient(new WebViewClientHelper(getContext()));
        setWebChromeClient(webChromeClient = new BaseChromeClient());

        // Each registered class needs a public constructor taking exactly a WebView. A class that
        // fails to build is logged and skipped, and the rest still load. Only classes registered
        // before this view is built are included.
        for (Class jsMethodClass : JsMethodManager.jsMethodClassList) {
            try {
                jsMethodClass.getConstructor(WebView.class).newInstance(this);
            } catch (NoSuchMethodException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (InstantiationException e) {
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                e.printStackTrace();
            }
        }
        // built-in JS bridges
        new HybridCommonJsMethods(this);
        // These run after the registered classes. Because addJavascriptInterface replaces an
        // object injected under the same name, they take precedence over any registered handler
        // that uses the same name.
        new HybridFileJsMethods(this);
        new CalendarJsInterface(this);

        // This is a static switch, so it applies to every WebView in the process, not just this
        // one.
        setWebContentsDebuggingEnabled(FbAppConfig.getInstance().isDebuggable());
        getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);

        WebViewCompat.fixArm64WebView();
    }

    /**
     * Gives the largest useful scroll offset; for example, 3000 px of content in a 1000 px tall
     * view gives 2000.
     */
    public int getVerticalScrollRange() {
        return computeVerticalScrollRange() - getHeight();
    }

    @Override
    public void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);

    }

    public void setWebChromeClient(BaseChromeClient client) {
        super.setWebChromeClient(client);
        webChromeClient = client;
    }

    /**
     * Keeps the field in step with the client WebView actually uses; null clears both.
     */
    public void setWebViewClient(WebViewClientHelper client) {
        super.setWebViewClient(client);
        webViewClient = client;
    }
}
