/*
 * Exposes a "hybridFile" object that lets page scripts download a file into the public Downloads
 * folder through DownloadManager. Scripts can also open a PDF by routing to "/viewpdf", which
 * SingleFileRouter serves with the url parameter.
 */
package com.vallenix.android.webview;

import android.app.DownloadManager;
import android.content.Context;
import android.net.Uri;
import android.os.Environment;
import android.webkit.JavascriptInterface;
import android.webkit.URLUtil;
import android.webkit.WebView;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.ToastUtils;

import java.io.File;

import unnamed.RouteRequest;
import unnamed.Router;

public class HybridFileJsMethods extends JsMethodManager.JsMethodHandler {

    public HybridFileJsMethods(WebView webView) {
        super(webView);
    }

    @Override
    public String getJsClassName() {
        return "hybridFile";
    }

    @JavascriptInterface
    public void download(String url, String contentDisposition) {
        File download_dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
        // The name comes from the Content-Disposition header if one is given, otherwise from the
        // URL; the MIME type is passed as null, so it plays no part in the guess.
        String fileName = URLUtil.guessFileName(url, contentDisposition, null);
        File file = new File(download_dir, String.format("%s", fileName));
        // Only the name is checked: any existing file with that name in Downloads stops the
        // download, even if its content differs.
        if (FileUtils.isFileExists(file)) {
            ToastUtils.showShort("文件已下载到本地。");
            return;
        }
        // The request targets a fixed file path, and the system notification and Downloads app
        // both list the download while it runs.
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url))
                .setTitle(fileName)
                .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE)
                .setVisibleInDownloadsUi(true)
                .setDestinationUri(Uri.fromFile(file));
        DownloadManager downloadManager = (DownloadManager) webView.getContext().getSystemService(Context.DOWNLOAD_SERVICE);
        downloadManager.enqueue(request);
        ToastUtils.showShort("正在下载");
    }

    @JavascriptInterface
    public void openPdf(String uri) {
        // The uri is passed as the "url" request parameter of the "/viewpdf" route.
        RouteRequest routeRequest = new RouteRequest.Builder()
                .uri("/viewpdf")
                .param("url", uri)
                .build();
        Router.getInstance().openPage(webView.getContext(), routeRequest);
    }
}
