/*
 * Wraps an FbWebView for one FbActivity and drives loading, navigation, downloads, JavaScript
 * dialogs and file picking. The constructor binds the WebView to a lifecycle owner, ties a
 * download-complete receiver to that lifecycle and installs the chrome and web clients. loadUrl
 * syncs cookies and appends extraParams for the API domain; each navigation then passes through
 * shouldOverrideUrl, which tries the Router, the WebView itself, SchemeHandler and finally an
 * external intent. Previewable downloads are cached and opened when DownloadManager reports
 * completion, and file-chooser and scan results arrive only if the host forwards onActivityResult.
 */
package com.vallenix.android.business.common.browser;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.util.Base64;
import android.webkit.DownloadListener;
import android.webkit.JsPromptResult;
import android.webkit.JsResult;
import android.webkit.URLUtil;
import android.webkit.ValueCallback;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.UriUtils;
import com.vallenix.android.common.AppRuntime;
import com.vallenix.android.common.FbAppConfig;
import com.vallenix.android.common.activity.FbActivity;
import com.vallenix.android.log.logback.ExternalMarker;
import com.vallenix.android.webview.FbWebView;

import java.io.File;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okio.ByteString;

import org.json.JSONObject;
import org.slf4j.Marker;

import unnamed.AppConfig;
import unnamed.BaseChromeClient;
import unnamed.ChromeHelper;
import unnamed.CookieSync;
import unnamed.ApiHost;
import unnamed.HybridPhotoBridge;
import unnamed.ImageViewer;
import unnamed.IntentUtils;
import unnamed.MimeTypes;
import unnamed.PermissionRequester;
import unnamed.RouteRequest;
import unnamed.Router;
import unnamed.RouterInterceptor;
import unnamed.SchemeHandler;
import unnamed.StringResources2;
import org.apache.commons.lang3.StringUtils;
import unnamed.ArrayUtils2;
import unnamed.WebViewClientHelper;

public class Browser {

    public static Marker logMarker = ExternalMarker.create("webview");
    /**
     * Supplies the query string appendExtraParams adds to URLs on the API domain; when it is null
     * or yields an empty string, URLs are left unchanged.
     */
    public static AppConfig extraParams;

    public final FbActivity activity;
    public final FbWebView webView;
    public final ChromeHelper chromeHelper;
    public final PageListener pageListener;

    /**
     * Last URL passed to loadUrl, replaced by its parameter-appended form once the load starts; an
     * empty URL is stored as given and not loaded.
     */
    public String url;
    public ValueCallback filePathCallback;
    public DownloadCompleteReceiver downloadReceiver;

    /**
     * Optional host callbacks; the start and finish hooks default to doing nothing, so only the
     * title callback must be implemented.
     */
    public interface PageListener {

        default void onPageStarted(WebView webView, String url) {

        }

        default void onPageFinished(WebView webView, String url) {

        }

        void onTitleReceived(WebView webView, String title);
    }

    public Browser(FbActivity activity, FbWebView webView,
                   LifecycleOwner lifecycleOwner) {
        this(activity, webView, lifecycleOwner, null);
    }

    public Browser(FbActivity activity, FbWebView webView,
                   LifecycleOwner lifecycleOwner,
                   ChromeHelper chromeHelper) {
        this(activity, webView, lifecycleOwner, chromeHelper, null);
    }

    /**
     * Lifecycle binding and receiver registration happen before setupWebView installs the clients;
     * pageListener may be null and is checked before each call.
     */
    public Browser(FbActivity activity, FbWebView webView,
                   LifecycleOwner lifecycleOwner,
                   ChromeHelper chromeHelper,
                   PageListener pageListener) {
        this.activity = activity;
        this.webView = webView;
        this.chromeHelper = chromeHelper;
        this.pageListener = pageListener;
        webView.bindLifecycle(lifecycleOwner);
        registerDownloadReceiver(lifecycleOwner);
        setupWebView();
    }

    /**
     * The receiver lives from the owner's ON_CREATE to ON_DESTROY; if the owner is already created
     * when the observer is added, the lifecycle delivers onCreate at once, so registration still
     * happens.
     */
    public final void registerDownloadReceiver(LifecycleOwner lifecycleOwner) {
        lifecycleOwner.getLifecycle().addObserver(new DefaultLifecycleObserver() {

            @Override
            public void onCreate(@NonNull LifecycleOwner owner) {
                downloadReceiver = new DownloadCompleteReceiver();
                IntentFilter intentFilter = new IntentFilter();
                intentFilter.addAction(DownloadManager.ACTION_DOWNLOAD_COMPLETE);
                // The RECEIVER_NOT_EXPORTED constant exists only from Android 13, so older
                // releases use the overload without flags.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    activity.registerReceiver(downloadReceiver, intentFilter, Context.RECEIVER_NOT_EXPORTED);
                } else {
                    activity.registerReceiver(downloadReceiver, intentFilter);
                }
            }

            @Override
            public void onDestroy(@NonNull LifecycleOwner owner) {
                activity.unregisterReceiver(downloadReceiver);
            }
        });
    }

    /**
     * Tries an external app for the file and falls back to opening currentUrl in an outside
     * browser; a null file only shows a toast. The activity is finished only when the WebView
     * still shows currentUrl, that is, when the downloaded URL is the page being displayed; a
     * download started from a link on another page leaves the activity open.
     */
    public static void openDownloadedFile(final Activity activity, final WebView webView, final String currentUrl, File file) {
        if (file == null) {
            ToastUtils.showShort("当前文件为空");
        } else {
            if (!IntentUtils.openFile(activity, file.getAbsolutePath())) {
                IntentUtils.openUrlInBrowser(activity, currentUrl, false);
            }
            if (TextUtils.equals(currentUrl, webView.getUrl())) {
                activity.finish();
            }
        }
    }

    public FbWebView getWebView() {
        return webView;
    }

    public final void setupWebView() {
        // Remote debugging of WebView contents follows the app's debuggable flag.
        WebView.setWebContentsDebuggingEnabled(FbAppConfig.getInstance().isDebuggable());

        // Compatibility mode lets an HTTPS page load some insecure subresources, such as images,
        // instead of blocking all of them.
        webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        FileChooserChromeClient chromeClient = new FileChooserChromeClient();
        chromeClient.setChromeHelper(chromeHelper);
        webView.setWebChromeClient(chromeClient);

        WebViewClientHelper webViewClient = new WebViewClientHelper(activity);
        webView.setWebViewClient(webViewClient);

        webViewClient.setUrlInterceptor(url -> shouldOverrideUrl((String) url));
        // Each page start shows the activity's loading dialog and each page finish dismisses it,
        // before the optional listener is told.
        webViewClient.setPageCallback(new WebViewClientHelper.PageCallback() {
            @Override
            public void onPageStarted(WebView view, String url) {
                activity.getDialogManager().showLoading(activity, activity.getString(unnamed.StringResources2.loading));
                if (pageListener != null) {
                    pageListener.onPageStarted(view, url);
                }
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                activity.getDialogManager().dismissLoadingDialog();
                if (pageListener != null) {
                    pageListener.onPageFinished(view, url);
                }
            }
        });

        // hybrid
        new HybridPhotoBridge(webView);

        // 支持放大缩小
        webView.getSettings().setSupportZoom(true);
        webView.getSettings().setBuiltInZoomControls(true);
        // Pinch zoom stays on while the on-screen zoom buttons are hidden.
        webView.getSettings().setDisplayZoomControls(false);

        webView.setDownloadListener(createDownloadListener(activity, webView));
    }

    /**
     * Returns true when the URL was taken over elsewhere and false when the WebView should load
     * it. The order is Router, then plain loading for URLs starting with "http", then
     * SchemeHandler, then an ACTION_VIEW intent; if starting that intent throws, for example
     * because no app handles the scheme, false is returned.
     */
    public final Boolean shouldOverrideUrl(String url) {
        Router router = Router.getInstance();
        // The router's interceptor is swapped for DEFAULT only around openUri and restored
        // afterwards, so routing from the WebView ignores whatever interceptor other code has
        // installed.
        RouterInterceptor prevIntercept = router.getRouteInterceptor();
        router.setRouteInterceptor(RouterInterceptor.DEFAULT);
        boolean handled = router.openUri(activity, url);
        router.setRouteInterceptor(prevIntercept);
        if (handled) {
            return true;
        }
        // This is a prefix test, so both http and https URLs the router declined reach the
        // WebView.
        if (url.startsWith("http")) {
            // If the url is not handled, return false to load the url in webview.
            return false;
        }
        if (SchemeHandler.getInstance().handle(activity, url)) {
            return true;
        }
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            activity.startActivity(intent);
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Cookies are synced before the request, and the extra parameters are appended before both the
     * stored url and the actual load; the loading dialog shown here is dismissed by the
     * page-finish callback.
     */
    public void loadUrl(String url) {
        this.url = url;
        if (TextUtils.isEmpty(url)) {
            return;
        }

        CookieSync.sync(activity);
        url = appendExtraParams(url);
        this.url = url;
        activity.getDialogManager().showLoading(activity, activity.getString(unnamed.StringResources2.loading));
        webView.loadUrl(url);
        onLoadRequested();
    }

    public final void onLoadRequested() {
    }

    /**
     * Returns true after stepping back in WebView history, or false when there is none, so the
     * caller can apply its own back handling.
     */
    public boolean goBack() {
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            return false;
        }
        return true;
    }

    /**
     * Pieces of a data: URL split out by parse; any piece that is absent stays null.
     */
    public static class DataUrl {
        public String mediaType;

        public String charset;

        public String parameters;

        public String data;

        /**
         * Returns null for an empty or non-data URL, but a data URL the regex cannot match (no
         * comma) yields an object with every field null. Example:
         * data:text/plain;charset=UTF-8;base64,QQ== gives mediaType text/plain, charset UTF-8,
         * parameters base64 and data QQ==; the greedy parameters group runs up to the last comma.
         */
        public static DataUrl parse(String url) {
            DataUrl dataUrl = new DataUrl();
            if (ArrayUtils2.isEmpty(url) || !url.startsWith("data:")) {
                return null;
            }

            final String regex = "data:([^;]*)(;charset=([^;]*))?(;(.*))?,(.*)";
            Pattern p = Pattern.compile(regex);
            Matcher m = p.matcher(url);
            if (m.find()) {
                dataUrl.mediaType = m.group(1);
                dataUrl.charset = m.group(3);
                dataUrl.parameters = m.group(5);
                dataUrl.data = m.group(6);
            }

            return dataUrl;
        }
    }

    /**
     * Adds extraParams to URLs whose host contains the API domain, keeping any fragment last.
     * Example: for .../a?x=1#top with params app=p&v=2, the fragment is cut off; the URL already
     * has a query with an app parameter, so app=p& is dropped and the result is .../a?x=1&v=2#top.
     * A URL .../a#top without a query becomes .../a?app=p&v=2#top.
     */
    public static String appendExtraParams(String url) {
        if (ArrayUtils2.isEmpty(url)) {
            return url;
        }

        Uri uri = Uri.parse(url);
        String host = uri.getHost();
        if (ArrayUtils2.isEmpty(host) || !host.contains(ApiHost.getDomain())) {
            return url;
        }

        String params = extraParams != null ? (String) extraParams.get() : null;
        if (ArrayUtils2.isEmpty(params)) {
            return url;
        }

        String fragment = uri.getFragment();
        if (fragment != null) {
            fragment = "#" + fragment;
            url = url.replace(fragment, "");
        }

        if (ArrayUtils2.isEmpty(uri.getQuery())) {
            url += "?" + params;
        } else {
            // Only the first app entry followed by & is removed, so the page's own app value is
            // not duplicated by the appended one.
            if (!StringUtils.isEmpty(uri.getQueryParameter("app"))) {
                params = params.replaceFirst("app=.*?&", "");
            }
            url += "&" + params;
        }

        if (fragment != null) {
            url += fragment;
        }

        return url;
    }

    public static void startDownload(
            final Activity activity, final String url, final File targetFile) {
        // blob: URLs exist only inside the page, so DownloadManager cannot fetch them; the user
        // gets a toast instead.
        if (url.startsWith("blob:")) {
            ToastUtils.showShort("暂不支持下载");
            return;
        }

        // The download is hidden from the system downloads list and written straight to
        // targetFile, and DownloadCompleteReceiver opens it on completion. Any failure while
        // building or enqueuing the request, such as an unsupported URI, ends in the same toast.
        try {
            // 尝试下载
            DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
            request.setVisibleInDownloadsUi(false);
            request.setDestinationUri(Uri.fromFile(targetFile));
            DownloadManager dm = (DownloadManager) activity.getSystemService(Context.DOWNLOAD_SERVICE);
            dm.enqueue(request);
        }catch (Exception e) {
            ToastUtils.showShort("暂不支持下载");
        }
    }

    /**
     * WebView下载 ，预览 文件
     */
    public static DownloadListener createDownloadListener(final Activity activity, final WebView webView) {
        // Every download first asks for WRITE_EXTERNAL_STORAGE; the task runs only when it is
        // granted, otherwise a toast asks the user to enable storage in settings.
        return (final String url1, final String userAgent, final String contentDisposition, final String mimetype, long contentLength) -> {
            final Runnable task = () -> {
                // data: URLs are never downloaded: base64 ones are decoded and shown as an image
                // in ImageViewer, and all others are ignored.
                if (url1.startsWith("data:")) {
                    DataUrl dataUrl = DataUrl.parse(url1);
                    if (ArrayUtils2.isNotEmpty(dataUrl.parameters) && "base64".equals(dataUrl.parameters)) {
                        byte[] bytes = Base64.decode(dataUrl.data, 0);
                        Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length, null);
                        ImageViewer.show(activity, bitmap);
                    }
                    return;
                }

                // PDFs open in the in-app /viewpdf page with sharing enabled, passing the original
                // URL instead of downloading here.
                if (TextUtils.equals(mimetype, "application/pdf")) {
                    RouteRequest.Builder builder = new RouteRequest.Builder().uri("/viewpdf")
                            .param("enableShare", true).param("url", url1);
                    Router.getInstance().openPage(activity, builder.build());
                    return;
                }

                if (MimeTypes.getPreviewTypes().contains(mimetype)) {
                    File cacheDir = AppRuntime.getInstance().getApplication().getExternalCacheDir();
                    String filename = URLUtil.guessFileName(url1, contentDisposition, mimetype);
                    // 当文件名字超长时，就直接用ExternalOpener
                    if (filename != null && filename.getBytes().length > 255) {
                        IntentUtils.openUrlInBrowser(activity, url1, false);
                        return;
                    }
                    // Path is externalCacheDir/view_browser_file_temp/<MD5 hex of the
                    // URL>/<filename>, so the same URL reuses one cached file and different URLs
                    // with the same file name do not collide.
                    File targetFile = new File(cacheDir, String.format("view_browser_file_temp/%s/%s", ByteString.encodeUtf8(url1).md5().hex(), filename));
                    // A file cached by an earlier download opens at once; otherwise it is
                    // downloaded and opened later by DownloadCompleteReceiver.
                    if (FileUtils.isFileExists(targetFile)) {
                        openDownloadedFile(activity, webView, url1, targetFile);
                    } else {
                        startDownload(activity, url1, targetFile);
                    }
                }
                else {
                    // Types outside the preview list go to an outside browser.
                    IntentUtils.openUrlInBrowser(activity, url1, false);
                }
            };

            PermissionRequester.with(activity)
                    .permission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    .request(granted -> {
                        if (!granted) {
                            ToastUtils.showShort("请在设置中开启存储权限");
                            return;
                        }

                        task.run();
                    });
        };
    }

    /**
     * Returns the top activity only when it is an FbActivity, otherwise null, which makes the JS
     * dialog handlers return false and leave the dialog to the WebView's default handling.
     */
    public static FbActivity getCurrentActivity() {
        Activity activity = ActivityUtils.getTopActivity();
        if (activity == null) {
            return null;
        }
        if (!(activity instanceof FbActivity)) {
            return null;
        }
        return (FbActivity) activity;
    }

    /**
     * Shows JavaScript alert, confirm and prompt as native dialogs on the current top activity,
     * forwards titles to pageListener, and opens a system chooser for file inputs.
     */
    public class FileChooserChromeClient extends BaseChromeClient {

        @Override
        public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
            final FbActivity activity = getCurrentActivity();
            if (activity == null) {
                return false;
            }
            AlertDialog.Builder builder = new AlertDialog.Builder(activity);
            builder.setTitle("对话框")
                    .setMessage(message)
                    .setPositiveButton("确定", null);
            // Every key, back included, is consumed, and the alert is confirmed as soon as the
            // dialog is shown, so the script continues without waiting for the OK button.
            builder.setOnKeyListener((dialog, keyCode, event) -> true);
            builder.setCancelable(false);
            AlertDialog dialog = builder.create();
            dialog.show();
            result.confirm();
            return true;
        }

        @Override
        public boolean onJsBeforeUnload(WebView view, String url, String message, JsResult result) {
            return super.onJsBeforeUnload(view, url, message, result);
        }

        @Override
        public boolean onJsConfirm(WebView view, String url, String message, JsResult result) {
            final FbActivity activity = getCurrentActivity();
            if (activity == null) {
                return false;
            }
            AlertDialog.Builder builder = new AlertDialog.Builder(activity);
            builder.setTitle("对话框")
                    .setMessage(message)
                    .setPositiveButton("确定", (dialog, which) -> result.confirm())
                    .setNeutralButton("取消", (dialog, which) -> result.cancel());
            // OK confirms and Cancel cancels; any other way of cancelling the dialog also cancels,
            // and keys are consumed so back cannot dismiss it.
            builder.setOnCancelListener((dialog) -> result.cancel());
            builder.setOnKeyListener((dialog, keyCode, event) -> true);
            AlertDialog dialog = builder.create();
            dialog.show();
            return true;
        }

        @Override
        public boolean onJsPrompt(WebView view, String url, String message, String defaultValue, JsPromptResult result) {
            final FbActivity activity = getCurrentActivity();
            if (activity == null) {
                return false;
            }
            AlertDialog.Builder builder = new AlertDialog.Builder(activity);
            builder.setTitle("对话框")
                    .setMessage(message);

            final EditText editText = new EditText(activity);
            editText.setSingleLine();
            editText.setText(defaultValue);
            // OK returns the edited text, which starts as defaultValue; Cancel and dialog
            // cancellation resolve the prompt as cancelled.
            builder.setView(editText)
                    .setPositiveButton("确定", (dialog, which) -> result.confirm(editText.getText().toString()))
                    .setNeutralButton("取消", (dialog, which) -> result.cancel());
            builder.setOnCancelListener((dialog) -> result.cancel());
            builder.setOnKeyListener((dialog, keyCode, event) -> true);
            AlertDialog dialog = builder.create();
            dialog.show();
            return true;
        }

        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
            if (pageListener != null) {
                // Passes the Browser's own WebView, not the view argument.
                pageListener.onTitleReceived(webView, title);
            }
        }

        @Override
        public boolean onShowFileChooser(WebView webView, ValueCallback filePathCallback,
                                         FileChooserParams fileChooserParams) {
            // The callback is kept on the Browser so onActivityResult can answer it later;
            // returning true tells the WebView the app will deliver the result.
            fileCallback = filePathCallback;
            // Only the first accept type is used; with none, or an empty first entry, the chooser
            // falls back to images.
            if (ArrayUtils2.isEmptyArray(fileChooserParams.getAcceptTypes())
                    || TextUtils.isEmpty(fileChooserParams.getAcceptTypes()[0])) {
                openImageChooser();
            } else {
                openFileChooser(fileChooserParams.getAcceptTypes()[0]);
            }
            return true;
        }

        public final void openImageChooser() {
            openFileChooser("image/*");
        }

        /**
         * The chooser starts from the Browser's activity with request code 100 and allows multiple
         * selection; the result comes back only if the host activity forwards its onActivityResult
         * to this Browser.
         */
        public final void openFileChooser(String type) {
            Intent i = new Intent(Intent.ACTION_GET_CONTENT);
            i.addCategory(Intent.CATEGORY_OPENABLE);
            i.setType(type);
            i.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
            final Intent chooserIntent = Intent.createChooser(i, "File Chooser");
            activity.startActivityForResult(chooserIntent, 100);
        }
    }

    public ValueCallback fileCallback;

    /**
     * Must be called from the host activity's onActivityResult. Code 100 answers a pending file
     * chooser, preferring fileCallback over the single-URI filePathCallback; code 101 hands a
     * successful scan result (resultCode -1, RESULT_OK) to the page.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 100) {
            if ((filePathCallback != null ||
                    fileCallback != null)) {
                if (fileCallback != null) {
                    handleFileChooserResult(requestCode, resultCode, data);
                } else if (filePathCallback != null) {
                    Uri uri = data == null ? null : data.getData();
                    filePathCallback.onReceiveValue(uri);
                    filePathCallback = null;
                }
            }
        } else if (requestCode == 101) {
            if (data != null && resultCode == -1) {
                final String scanResult = data.getStringExtra("scan.result");
                if (!StringUtils.isEmpty(scanResult)) {
                    // JSONObject.quote turns the result into a quoted, escaped JavaScript string
                    // literal, and the call only runs when the page defines hybridQrListener.
                    webView.loadUrl(String.format("javascript:if (window['hybridQrListener']) hybridQrListener.onScanResult(%s);", JSONObject.quote(scanResult)));
                }
            }
        }
    }

    /**
     * Builds the Uri array for the page's file input: null unless the result is RESULT_OK with
     * data, every ClipData item when several files were picked, otherwise the single data string.
     * The callback is answered even with null, then cleared so the next chooser stores a fresh
     * one.
     */
    public final void handleFileChooserResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != 100) {
            return;
        }
        if (fileCallback != null) {
            Uri[] results = null;
            // Check that the response is a good one
            if (resultCode == Activity.RESULT_OK) {
                if (data != null) {
                    String dataString = data.getDataString();
                    final ClipData clipData = data.getClipData();

                    if (clipData != null) {
                        results = new Uri[clipData.getItemCount()];
                        for (int i = 0; i < clipData.getItemCount(); i++) {
                            ClipData.Item item = clipData.getItemAt(i);
                            results[i] = item.getUri();
                        }
                    }

                    // An empty ClipData also falls back to the data string.
                    if (results == null || results.length < 1) {
                        if (dataString != null) {
                            results = new Uri[]{Uri.parse(dataString)};
                        }
                    }
                }
            }
            fileCallback.onReceiveValue(results);
            fileCallback = null;
        }
    }

    /**
     * Opens each completed download in the Browser's activity: the downloaded file's Uri and the
     * source URL are looked up by download id and handed to openDownloadedFile.
     */
    public class DownloadCompleteReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (TextUtils.equals(DownloadManager.ACTION_DOWNLOAD_COMPLETE, intent.getAction())) {
                final DownloadManager dm = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
                long id = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1);
                Uri uri = dm.getUriForDownloadedFile(id);
                String downloadUrl = null;
                // The cursor is closed by try-with-resources; if no row is found, downloadUrl
                // stays null and openDownloadedFile compares null with the WebView's URL.
                try (Cursor cursor = dm.query(new DownloadManager.Query().setFilterById(id))) {
                    if (cursor != null && cursor.moveToFirst()) {
                        downloadUrl = cursor.getString(cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_URI));
                    }
                }
                openDownloadedFile(activity, webView, downloadUrl, UriUtils.uri2File(uri));
            }
        }
    }

}
