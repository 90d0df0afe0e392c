/*
 * Hosts a web page in an FbWebView driven by a Browser, configured from routed or intent
 * parameters that query parameters of the url itself can override. onCreate fixes the order:
 * subclass hook, url check, parameter parsing, status bar and title bar, placement of the web
 * container relative to the title bar, then the Browser, the onBrowserCreated hook, loading and
 * the long-press handler. A long press on an image opens WebBrowseActivity$2, which calls back
 * into this activity for its base activity and dialog manager. Member status broadcasts run a page
 * script, and back navigation goes through the web history first.
 */
package com.vallenix.android.web;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.blankj.utilcode.util.ToastUtils;
import com.vallenix.android.app.ui.titlebar.TitleBar;
import com.vallenix.android.base.activity.BaseActivity;
import com.vallenix.android.business.common.browser.Browser;
import com.vallenix.android.module.scan.route.JsScan;
import com.vallenix.android.module.share.webinterface.ShareWebInterface;
import com.vallenix.android.router.annotation.RequestParam;
import com.vallenix.android.router.annotation.Route;
import com.vallenix.android.web.databinding.WebBrowserActivityBinding;
import com.vallenix.android.webview.FbWebView;
import com.vallenix.android.webview.JsMethodManager;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.Set;

import unnamed.ArrayUtils2;
import unnamed.ContentViews;
import unnamed.EventLogger;
import unnamed.EventRegistry;
import unnamed.StatusBarUtils;
import unnamed.ViewIds3;
import unnamed.WebViewUtils;

/**
 * Web Browser Activity
 * 通过 intent或者路由統一跳转
 */
@Route("/browser")
public class WebBrowseActivity extends BaseActivity {

    static {
        // The app's pages scan a code through "hybridQr"; Browser hands the scan result back to them.
        JsMethodManager.registerJsMethod(JsScan.class);
        // A page shares its content through "Share" (the share panel).
        JsMethodManager.registerJsMethod(ShareWebInterface.class);
    }

    //以下参数通过bundle或者路由传递到 WebBrowserActivity
    @RequestParam
    protected String url;
    @RequestParam
    protected String title;
    @RequestParam
    protected boolean hasTitleBar = true;
    @RequestParam
    protected boolean isFloatBar = false;
    @RequestParam
    protected boolean isLightMode = false;
    @RequestParam({"needReload"})
    protected boolean isNeedReload = false;//是否需要重新加载，默认不需要
    @RequestParam
    @Deprecated
    protected boolean isTitleCoverWeb = false;    //标题栏覆盖在WebView上
    @RequestParam
    private String pageName;

    public FbWebView webView;
    public Browser browser;
    public WebBrowserActivityBinding binding;

    public static BaseActivity getBaseActivity(WebBrowseActivity activity) {
        return activity.asBaseActivity();
    }

    @Override
    public String getPageName() {
        // A non-blank pageName intent extra wins over the routed field; with neither, the page is
        // reported as h5page.
        if (getIntent() != null && ArrayUtils2.isNotBlank(getIntent().getStringExtra("pageName"))) {
            return getIntent().getStringExtra("pageName");
        } else {
            if (TextUtils.isEmpty(pageName))
                return "h5page";
            else
                return pageName;
        }
    }

    @Override
    public EventRegistry getEventRegistry() {
        // Subscribes this activity to the action that onBroadcast handles.
        return super.getEventRegistry().register("sync.member.status", this);
    }

    /**
     * 子类可在此初始化类似的参数
     */
    public void initParams() {

    }

    @Override
    public void applyTitleBarBackground() {
        super.applyTitleBarBackground();
        if (isFloatBar) {
            StatusBarUtils.setTransparent(getWindow());
            StatusBarUtils.setStatusBarColor(getWindow(), Color.TRANSPARENT);
        }
        if (isLightMode) {
            StatusBarUtils.setLightStatusBar(getWindow());
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards results so the Browser can hand them back to the page.
        browser.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        // browser stays null when onCreate ended early on a blank url; in that case, or when the
        // web history has no earlier page, the activity closes as usual.
        if (browser == null || !browser.goBack()) {
            super.onBackPressed();
        }
    }

    @Override
    public void onBroadcast(Intent intent) {
        if (intent.getAction().equals("sync.member.status")) {
            //会员状态更新
            browser.getWebView().loadUrl("javascript:window.onInterviewCorrectPageData()");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before the url check, so a subclass can supply url or other fields here.
        initParams();
        if (ArrayUtils2.isBlank(url)) {
            ToastUtils.showShort("Illegal url");
            finish();
            return;
        }

        binding = WebBrowserActivityBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        Uri uri = Uri.parse(url);
        Set<String> paramSet = uri.getQueryParameterNames();
        if (paramSet.contains("title")) {
            // getQueryParameter already decodes once, and the second decode handles a title
            // encoded twice: a%2520b becomes a%20b, then a b. On a decode error, the once-decoded
            // title is kept.
            title = uri.getQueryParameter("title");
            try {
                title = URLDecoder.decode(title, "utf-8");
            } catch (UnsupportedEncodingException | IllegalArgumentException e) {
                e.printStackTrace();
            }
        }
        if (paramSet.contains("hasTitleBar")) {
            // parseBoolean is true only for true in any letter case, so a value such as 1 turns
            // the flag off.
            hasTitleBar = Boolean.parseBoolean(uri.getQueryParameter("hasTitleBar"));
        }
        if (paramSet.contains("isFloatBar")) {
            isFloatBar = Boolean.parseBoolean(uri.getQueryParameter("isFloatBar"));
        }
        if (paramSet.contains("isLightMode")) {
            isLightMode = Boolean.parseBoolean(uri.getQueryParameter("isLightMode"));
        }
        if (paramSet.contains("needReload")) {
            isNeedReload = Boolean.parseBoolean(uri.getQueryParameter("needReload"));
        }

        // Runs after the query overrides, so isFloatBar and isLightMode taken from the url take
        // effect.
        applyTitleBarBackground();
        initTitleBar();

        //是否允许 标题栏覆盖在 WebView上
        if (isTitleCoverWeb) {
            ((ConstraintLayout.LayoutParams) binding.webViewContainer.getLayoutParams()).topToTop = ConstraintLayout.LayoutParams.PARENT_ID;
            // With the container pinned to the parent's top, the page runs under the bar, so the
            // bar is made transparent, loses its divider and is raised above the web view.
            binding.titleBar.setBackgroundColor(getResources().getColor(android.R.color.transparent));
            binding.titleBar.setDividerVisible(false);
            binding.titleBar.bringToFront();
        } else {
            ((ConstraintLayout.LayoutParams) binding.webViewContainer.getLayoutParams()).topToBottom = ViewIds3.title_bar;
        }

        webView = new FbWebView(this);
        browser = new Browser(this, webView, this, new ContentViews(this, findViewById(ViewIds3.content),
                findViewById(ViewIds3.full_screen_view)), new Browser.PageListener() {
            @Override
            public void onTitleReceived(WebView view, String realTitle) {
                // A title given by the host or the url is kept; the page's own title fills in only
                // when none was given.
                if (TextUtils.isEmpty(title) && !TextUtils.isEmpty(realTitle)) {
                    binding.titleBar.setTitle(realTitle);
                }
            }
        });

        // Subclass hook that sees the Browser and web view before the first load.
        onBrowserCreated();

        browser.loadUrl(url);

        WebViewUtils.attach(binding.webViewContainer, webView);

        bindLongClickListener();
        EventLogger.record("url", url);
    }

    @Override
    public void onRestart() {
        super.onRestart();
        if (isNeedReload) {
            // Reloads the current page each time the activity comes back from being stopped, only
            // when needReload was set.
            webView.reload();
        }
    }

    public void onBrowserCreated() {

    }

    public final void initTitleBar() {
        //宿主传入的标题优先
        if (!TextUtils.isEmpty(title)) {
            binding.titleBar.setTitle(title);
        }
        binding.titleBar.setListener(new TitleBar.TitleBarListenerAdapter() {
            @Override
            public boolean onBackClick() {
                onBackPressed();
                return true;
            }

            @Override
            public void onRightClick() {
                finish();
            }
        });

        if (!hasTitleBar) {
            binding.titleBar.setVisibility(View.GONE);
        }
    }

    public final void bindLongClickListener() {
        webView.setOnLongClickListener(this::onWebLongClick);
    }

    public final boolean onWebLongClick(View v) {
        WebView.HitTestResult result = webView.getHitTestResult();

        if (null == result) {
            return false;
        }

        int type = result.getType();
        // Only an image hit with a non-empty source opens the sheet and consumes the long press;
        // any other hit returns false, so the WebView's own long-press handling goes on.
        if (type == WebView.HitTestResult.IMAGE_TYPE) {
            // 处理长按事件
            String pic = result.getExtra();
            if (!TextUtils.isEmpty(pic)) {
                showImageDialog(pic);
                return true;
            }
        }
        return false;
    }

    public final void showImageDialog(final String imageUrl) {
        // No dialog callback is passed, and a new sheet is built for each long press with the
        // pressed image's URL.
        new WebBrowseActivity$2(this, this, getDialogManager(), null, imageUrl).show();
    }
}
