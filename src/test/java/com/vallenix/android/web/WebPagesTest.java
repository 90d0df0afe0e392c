/*
 * Drives the in-app browser and the file-viewer routes end to end under Robolectric. Each test
 * opens a route through Router from a plain activity and builds the screen that was started from
 * its intent. It then checks titles, history, link handling, file chooser results, bridges,
 * sharing, downloads and broadcasts. Pages and files come from the shared stub server, whose base
 * URL setUp stores and whose state tests extend with files or materials. setUp resets Router and
 * installs runtime, config and an analytics tracker that records page names; tearDown clears the
 * singletons and FileProvider's static cache. waitFor polls, idling the main looper, for work
 * finished on other threads.
 */
package com.vallenix.android.web;

import com.vallenix.android.ToastText;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.JsPromptResult;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import androidx.core.content.FileProvider;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.blankj.utilcode.util.Utils;
import com.vallenix.android.common.AppRuntime;
import com.vallenix.android.common.FbAppConfig;
import com.vallenix.android.health.device.UniAppConfig;
import com.vallenix.android.json.JsonMapper;
import com.vallenix.android.module.scan.route.JsScan;
import com.vallenix.android.module.share.ShareInfo;
import com.vallenix.android.module.share.webinterface.ShareWebInterface;
import com.vallenix.android.network.cookie.PersistentCookieStore;
import com.vallenix.android.webview.HybridFileJsMethods;
import com.vallenix.downloader.singlefile.SingleFileRouter;
import com.vallenix.stubserver.SharedStubServer;
import com.vallenix.stubserver.StubServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowDownloadManager;
import org.robolectric.shadows.ShadowJsPromptResult;
import org.robolectric.shadows.ShadowJsResult;
import org.robolectric.shadows.ShadowWebView;
import org.robolectric.util.ReflectionHelpers;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import okhttp3.Cookie;
import okhttp3.HttpUrl;

import unnamed.AnalyticsTracker;
import unnamed.ApiHost;
import unnamed.Router;
import unnamed.ShareAction;
import unnamed.ShareDialog;
import unnamed.ViewIds3;

/** /browser and /viewpdf as the app opens them, with pages and files served by the stub server. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class WebPagesTest {
    private StubServer server;
    /**
     * Page names reported by the tracker registered in setUp; the tests check them with contains,
     * since other pages may be recorded too.
     */
    private final List<String> pagesStarted = new ArrayList<>();
    /**
     * Paths such as h5/... are appended directly, so the base URL is used as ending in a slash.
     */
    private String base;
    private Application app;
    private Activity from;

    @Before
    public void setUp() throws IOException {
        // Uses the shared server, since the app's host setting was pointed at it when it first
        // started; a fresh server here would not be the one the app talks to.
        server = SharedStubServer.get();
        base = server.baseUrl();
        app = RuntimeEnvironment.getApplication();
        Utils.init(app);
        JsonMapper.init(app);
        AppRuntime.instance = new AppRuntime() {
            @Override
            public void logout() {
            }
        };
        AppRuntime.instance.application = app;
        FbAppConfig.instance = new UniAppConfig();
        // Only trackPageStart records anything; page ends and events are ignored.
        AnalyticsTracker.register(new AnalyticsTracker() {
            @Override
            public void trackPageStart(String pageName, Object data) {
                pagesStarted.add(pageName);
            }

            @Override
            public void trackPageEnd(String pageName, Object data) {
            }

            @Override
            public void trackEvent(String eventName, java.util.Map<String, Object> eventKv) {
            }
        });
        // Nulling the router singleton before getInstance().init gives each test a router
        // initialised with this test's application.
        Router.instance = null;
        Router.getInstance().init(app);
        // A bare activity as the starting point; open reads each routed intent from this
        // activity's queue of started activities.
        from = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @After
    public void tearDown() {
        // FileProvider keeps the first test's cache folder as its root; each test has its own
        ReflectionHelpers.<Map<?, ?>>getStaticField(FileProvider.class, "sCache").clear();
        AppRuntime.instance = null;
        FbAppConfig.instance = null;
    }

    private static String enc(String s) {
        // Encodes query values as UTF-8 so that Chinese titles and URLs with slashes, colons,
        // question marks and percent signs stay inside a single parameter; for example 100%
        // becomes 100%25.
        return URLEncoder.encode(s, StandardCharsets.UTF_8);
    }

    /** Opens the route from a plain activity and starts the screen it asked for. */
    private <T extends Activity> T open(String uri, Class<T> screen) {
        // openUri must report that the route was handled, and the next started intent must target
        // the expected screen. That same intent builds and sets up the screen, so the screen sees
        // the extras the router put on it.
        assertTrue(Router.getInstance().openUri(from, uri));
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    private WebBrowseActivity browse(String pageUrl) {
        // The page URL is encoded into the url parameter, so the page's own query (hasTitleBar,
        // title) stays part of the page URL rather than becoming route parameters.
        return open("/browser?url=" + enc(pageUrl), WebBrowseActivity.class);
    }

    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        // Up to 400 rounds of 25 ms, about ten seconds, idling the main looper each round so
        // results posted from background threads get delivered; the final assert fails the test if
        // the condition never held.
        for (int i = 0; i < 400 && !done.getAsBoolean(); i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }

    private static String title(WebBrowseActivity activity) {
        // Reads the text of the title bar's title view through the activity's binding.
        return activity.binding.titleBar.getTitleView().getText().toString();
    }

    @Test
    public void browserOpensPageWithItsParamsAndTitleThenBackGoesBackAndCloses() {
        String page = base + "h5/about/qualification";
        HttpUrl host = HttpUrl.get(base);
        // A cookie is saved in the app's cookie store for the server host before the page opens;
        // it is later expected in the WebView's CookieManager for the page, so the browser carries
        // the store's cookies over.
        PersistentCookieStore.getInstance().saveFromResponse(host, List.of(Cookie.parse(host, "token=s-1; Path=/")));
        // The title parameter is shown in the title bar and pageName is the name the tracker
        // records.
        WebBrowseActivity activity = open("/browser?title=" + enc("资质") + "&pageName=qualification&url="
                + enc(page), WebBrowseActivity.class);
        ShadowWebView web = shadowOf(activity.webView);
        assertEquals(page, web.getLastLoadedUrl());
        assertEquals("资质", title(activity));
        assertTrue(pagesStarted.contains("qualification"));
        assertEquals("token=s-1", CookieManager.getInstance().getCookie(page));

        // With two history entries, the first back press goes back inside the WebView instead of
        // closing; once history is walked back, the second press finishes the activity.
        web.pushEntryToHistory(page);
        web.pushEntryToHistory(base + "files/sample.pdf");
        activity.onBackPressed();
        assertEquals(1, web.getGoBackInvocations());
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());

        // hasTitleBar=false sits in the page's own query; the bar is then hidden yet still follows
        // the titles the page reports, and with no pageName the tracker records h5page.
        WebBrowseActivity untitled = browse(page + "?hasTitleBar=false");
        web = shadowOf(untitled.webView);
        web.getWebChromeClient().onReceivedTitle(untitled.webView, "平台资质");
        assertEquals("平台资质", title(untitled));
        assertEquals(View.GONE, untitled.binding.titleBar.getVisibility());
        assertTrue(pagesStarted.contains("h5page"));
        // a title that holds a bare percent sign once decoded is shown as it is
        assertEquals("100%", title(browse(page + "?title=" + enc("100%"))));

        // a prompt that is dismissed without a button still answers the page's script
        JsPromptResult prompt = ShadowJsPromptResult.newInstance();
        // Returning true claims the prompt for the client's own dialog; after the dialog is
        // cancelled and the looper idled, the cancel is read back through the result's shadow.
        assertTrue(web.getWebChromeClient().onJsPrompt(untitled.webView, page, "名字?", "", prompt));
        ShadowDialog.getLatestDialog().cancel();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(((ShadowJsResult) Shadow.extract(prompt)).wasCancelled());
    }

    @Test
    public void linksRouteInAppOrGoToSystemAndFileChooserReturnsPickedFile() {
        WebBrowseActivity activity = browse(base + "h5/agreement/user");
        WebView webView = activity.webView;
        ShadowWebView web = shadowOf(webView);
        ShadowActivity screen = shadowOf(activity);

        String other = base + "h5/agreement/privacy";
        // A link with the app's custom scheme is taken over and routed in-app: the started screen
        // is another browser whose url extra is the decoded target.
        assertTrue(web.getWebViewClient().shouldOverrideUrlLoading(webView, "health://app/browser?url=" + enc(other)));
        Intent routed = screen.getNextStartedActivity();
        assertEquals(WebBrowseActivity.class.getName(), routed.getComponent().getClassName());
        assertEquals(other, routed.getStringExtra("url"));
        // An ordinary http link to the server returns false, so the WebView loads it itself; a
        // tel: link is taken over and handed to the system as ACTION_VIEW with the link as its
        // data.
        assertFalse(web.getWebViewClient().shouldOverrideUrlLoading(webView, other));
        assertTrue(web.getWebViewClient().shouldOverrideUrlLoading(webView, "tel:10086"));
        Intent dial = screen.getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, dial.getAction());
        assertEquals("tel:10086", dial.getDataString());

        List<Uri[]> picked = new ArrayList<>();
        // Collects every array the chooser delivers, so the test can check exactly what reached
        // the page.
        ValueCallback<Uri[]> callback = picked::add;
        web.getWebChromeClient().onShowFileChooser(webView, callback, accepting("application/pdf"));
        ShadowActivity.IntentForResult chooser = screen.getNextStartedActivityForResult();
        // The chooser goes out through startActivityForResult; the GET_CONTENT intent wrapped in
        // its EXTRA_INTENT takes the page's accept type as its MIME type.
        assertEquals(100, chooser.requestCode);
        Intent getContent = chooser.intent.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("application/pdf", getContent.getType());
        Uri file = Uri.parse("content://downloads/public/7");
        // Feeding the result back through the shadow calls the activity's onActivityResult, which
        // must pass the picked Uri to the page's callback as a one-element array.
        screen.receiveResult(chooser.intent, Activity.RESULT_OK, new Intent().setData(file));
        assertArrayEquals(new Uri[]{file}, picked.get(0));

        // a file input without an accept attribute comes as one empty type: images are offered
        web.getWebChromeClient().onShowFileChooser(webView, callback, accepting(""));
        getContent = screen.getNextStartedActivityForResult().intent.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("image/*", getContent.getType());
    }

    /**
     * Minimal chooser params: only the mode and the accept types carry values, and createIntent
     * returns null, so the picker intent checked above does not come from here.
     */
    private static WebChromeClient.FileChooserParams accepting(String... types) {
        return new WebChromeClient.FileChooserParams() {
            @Override
            public int getMode() {
                return MODE_OPEN;
            }

            @Override
            public String[] getAcceptTypes() {
                return types;
            }

            @Override
            public boolean isCaptureEnabled() {
                return false;
            }

            @Override
            public CharSequence getTitle() {
                return null;
            }

            @Override
            public String getFilenameHint() {
                return null;
            }

            @Override
            public Intent createIntent() {
                return null;
            }
        };
    }

    @Test
    public void registeredScanBridgeGetsResultBackAndPdfBridgeOpensPdfRoute() {
        WebBrowseActivity activity = browse(base + "h5/agreement/user");
        ShadowWebView web = shadowOf(activity.webView);
        // The browser registers the scan bridge under hybridQr.
        assertTrue(web.getJavascriptInterface("hybridQr") instanceof JsScan);
        // A scan result for JsScan.REQUEST_SCAN is handed to the page as a javascript: URL that
        // calls the listener only if it exists; the value is placed in double quotes, so its
        // single quotes stay as they are.
        activity.onActivityResult(JsScan.REQUEST_SCAN, Activity.RESULT_OK, new Intent().putExtra("scan.result", "HR-42 'band'"));
        assertEquals("javascript:if (window['hybridQrListener']) hybridQrListener.onScanResult(\"HR-42 'band'\");",
                web.getLastLoadedUrl());

        ((HybridFileJsMethods) web.getJavascriptInterface("hybridFile")).openPdf(base + "files/sample.pdf");
        // openPdf starts the single-file viewer through the application context, so the intent is
        // read from the application's shadow and not the activity's.
        Intent pdf = shadowOf(app).getNextStartedActivity();
        assertEquals(SingleFileRouter.class.getName(), pdf.getComponent().getClassName());
        assertEquals(base + "files/sample.pdf", pdf.getStringExtra("url"));
    }

    @Test
    public void shareBridgeOpensSharePanelAndWechatSaysItIsMissing() throws Exception {
        WebBrowseActivity activity = browse(base + "h5/agreement/user");
        // onPageFinished is called by hand because the shadow WebView never loads pages, so the
        // client's finished-page handling would not otherwise run.
        shadowOf(activity.webView).getWebViewClient().onPageFinished(activity.webView, base + "h5/agreement/user");
        ShareWebInterface bridge = (ShareWebInterface) shadowOf(activity.webView).getJavascriptInterface("Share");
        // The share bridge takes a JSON string; its title and jumpUrl must come back unchanged in
        // the ShareInfo the panel builds.
        bridge.share("{\"title\":\"周报\",\"jumpUrl\":\"" + base + "h5/report\"}");
        shadowOf(Looper.getMainLooper()).idle();

        ShareDialog panel = (ShareDialog) ShadowDialog.getLatestDialog();
        assertTrue(panel.isShowing());
        // the channels have room on the screen: the panel's grid spans it, less the panel's margins
        assertTrue(panel.binding.appContent.getWidth() > panel.getContext().getResources().getDisplayMetrics().widthPixels * 3 / 4);
        // Five channels, 0 to 4, are offered; shareProvider maps a channel index to its share
        // params, here index 1.
        assertArrayEquals(new int[]{0, 1, 2, 3, 4}, panel.shareTypes);
        ShareInfo info = ((ShareAction.ShareParams) panel.shareProvider.apply(1)).getShareInfo();
        assertEquals("周报", info.getTitle());
        assertEquals(base + "h5/report", info.getJumpUrl());

        // Clicks the icon at adapter position 1, the channel whose params were read above; the
        // missing-app toast comes later, so waitFor polls for it.
        panel.binding.appContent.findViewHolderForAdapterPosition(1).itemView
                .findViewById(ViewIds3.share_app_icon).performClick();
        waitFor(() -> "微信未安装或版本太低".equals(ToastText.latest()));
    }

    @Test
    public void longPressOnImageSavesItToGallery() throws Exception {
        // Bytes served as the image; the saved file must match them byte for byte.
        byte[] image = {(byte) 0x89, 'P', 'N', 'G', 1, 2, 3};
        // The file is added to the shared server's state under this path before a hit test points
        // at it.
        server.state().putFile("/files/photo.png", "image/png", image);
        WebBrowseActivity activity = browse(base + "h5/agreement/user");
        shadowOf(activity.webView).getWebViewClient().onPageFinished(activity.webView, base + "h5/agreement/user");
        shadowOf(Looper.getMainLooper()).idle();
        // An image-type hit test result with the image URL makes the long press offer the image
        // menu.
        shadowOf(activity.webView).setHitTestResult(
                ShadowWebView.createHitTestResult(WebView.HitTestResult.IMAGE_TYPE, base + "files/photo.png"));

        // The long-click listener must consume the press and show a dialog with save and share
        // options.
        assertTrue(shadowOf(activity.webView).getOnLongClickListener().onLongClick(activity.webView));
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(ViewIds3.viewSave).performClick();

        // Saving writes the downloaded bytes to the public Pictures folder; the test waits for
        // exactly one file there, compares its bytes and expects the menu dialog to be closed.
        File album = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        waitFor(() -> album.list() != null && album.list().length == 1);
        assertArrayEquals(image, Files.readAllBytes(album.listFiles()[0].toPath()));
        assertFalse(dialog.isShowing());
    }

    @Test
    public void longPressOnImageSharesTheDownloadedImageToWechat() throws Exception {
        byte[] image = {(byte) 0x89, 'P', 'N', 'G', 4, 5, 6};
        server.state().putFile("/files/share.png", "image/png", image);
        WebBrowseActivity activity = browse(base + "h5/agreement/user");
        shadowOf(activity.webView).getWebViewClient().onPageFinished(activity.webView, base + "h5/agreement/user");
        shadowOf(Looper.getMainLooper()).idle();
        shadowOf(activity.webView).setHitTestResult(
                ShadowWebView.createHitTestResult(WebView.HitTestResult.IMAGE_TYPE, base + "files/share.png"));
        assertTrue(shadowOf(activity.webView).getOnLongClickListener().onLongClick(activity.webView));
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(ViewIds3.viewShareWx).performClick();

        // Sharing first downloads the image and then opens the share panel; the image URL in the
        // channel 1 params is a local file path holding the same bytes.
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof ShareDialog);
        ShareDialog share = (ShareDialog) ShadowDialog.getLatestDialog();
        String file = ((ShareAction.ShareParams) share.shareProvider.apply(1)).getShareInfo().getImageUrl();
        assertArrayEquals(image, Files.readAllBytes(new File(file).toPath()));
        waitFor(() -> "微信未安装或版本太低".equals(ToastText.latest()));
        assertFalse(dialog.isShowing());
        assertFalse(share.isShowing());
    }


    @Test
    public void aFinishedDownloadOpensItsFileAndThePageStays() {
        WebBrowseActivity page = browse(base + "h5/about/qualification");
        DownloadManager dm = (DownloadManager) page.getSystemService(Context.DOWNLOAD_SERVICE);
        // A download enqueued directly, marked successful in the shadow and given content for its
        // file URI stands in place of a download the page started.
        long id = dm.enqueue(new DownloadManager.Request(Uri.parse(base + "files/sample.zip")));
        ((ShadowDownloadManager.ShadowRequest) Shadow.extract(shadowOf(dm).getRequest(id))).setStatus(DownloadManager.STATUS_SUCCESSFUL);
        shadowOf(app.getContentResolver()).registerInputStream(dm.getUriForDownloadedFile(id),
                new ByteArrayInputStream("PK".getBytes(StandardCharsets.US_ASCII)));
        // The completion broadcast is sent to the app's package with the download id; the page
        // must open the file with ACTION_VIEW and stay open.
        app.sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).setPackage(app.getPackageName())
                .putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, id));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Intent.ACTION_VIEW, shadowOf(page).getNextStartedActivity().getAction());
        assertFalse(page.isFinishing());
    }

    @Test
    public void pdfDownloadsWithProgressToCacheThenOpensViewer() throws Exception {
        WebBrowseActivity page = browse(base + "h5/about/qualification");
        // A PDF download from the WebView is handed to the single-file route, whose intent is
        // started from the application; the viewer fetches the file into its external cache and
        // then opens it.
        shadowOf(page.webView).getDownloadListener().onDownloadStart(base + "files/sample.pdf", "UA",
                "attachment; filename=sample.pdf", "application/pdf", 0);
        Intent route = shadowOf(app).getNextStartedActivity();
        SingleFileRouter viewer = Robolectric.buildActivity(SingleFileRouter.class, route).setup().get();
        // The viewer finishes only after starting the PDF viewer, so waiting for it to finish also
        // waits for the download.
        waitFor(viewer::isFinishing);
        Intent opened = shadowOf(viewer).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals("application/pdf", opened.getType());
        File[] cached = viewer.getExternalCacheDir().listFiles((dir, name) -> name.startsWith("view_pdf_"));
        assertEquals(1, cached.length);
        // The cached file begins with the PDF header, so the server's bytes were written as they
        // were served.
        assertTrue(new String(Files.readAllBytes(cached[0].toPath()), StandardCharsets.US_ASCII).startsWith("%PDF-"));

        // A study material id is mapped on the server to the same file; with the cached copy
        // deleted, the material route must download it again and leave one cached file, not two.
        server.state().putMaterial("m-7", "/files/sample.pdf");
        cached[0].delete();
        SingleFileRouter material = open("/jingpinban/material?userStudyMaterialId=m-7", SingleFileRouter.class);
        waitFor(material::isFinishing);
        assertNotNull(shadowOf(material).getNextStartedActivity());
        assertEquals(1, viewer.getExternalCacheDir().listFiles((dir, name) -> name.startsWith("view_pdf_")).length);
    }

    @Test
    public void memberStatusBroadcastRefreshesPage() {
        WebBrowseActivity activity = browse(base + "h5/agreement/user");
        // The member-status local broadcast makes the browser call the page's refresh function
        // through a javascript: URL.
        LocalBroadcastManager.getInstance(app).sendBroadcast(new Intent("sync.member.status"));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("javascript:window.onInterviewCorrectPageData()", shadowOf(activity.webView).getLastLoadedUrl());
    }
}
