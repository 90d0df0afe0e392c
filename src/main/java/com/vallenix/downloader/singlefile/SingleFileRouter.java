/*
 * Shows a PDF reached through either of two routes, from a url or a userStudyMaterialId request
 * parameter. When an id is given, its URL is fetched first; otherwise url is used as is. openPdf
 * opens a local path directly. An http(s) URL is downloaded into the external cache under a name
 * keyed by its MD5, and that cached copy is reused on later visits. Every path through openPdf,
 * and a failed URL fetch, ends with finish().
 */
package com.vallenix.downloader.singlefile;

import android.os.Bundle;
import android.text.TextUtils;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.vallenix.android.base.activity.BaseActivity;
import com.vallenix.android.retrofit.data.BaseRsp;
import com.vallenix.android.retrofit.observer.ApiObserverNew;
import com.vallenix.android.router.annotation.RequestParam;
import com.vallenix.android.router.annotation.Route;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;

import okio.ByteString;

import unnamed.ArrayUtils2;
import unnamed.Downloader;
import unnamed.IntentUtils;
import unnamed.StudyMaterialApi;

@Route({"/viewpdf", "/jingpinban/material"})
public class SingleFileRouter extends BaseActivity {

    @RequestParam
    private String url;
    @RequestParam
    private String userStudyMaterialId;

    @Override
    public int getContentLayoutId() {
        return 0;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // An id takes precedence over url whenever both are present.
        if (ArrayUtils2.isNotEmpty(userStudyMaterialId)) {
            StudyMaterialApi.getInstance().fetchMaterialUrl(userStudyMaterialId).subscribe(new ApiObserverNew<BaseRsp<String>>() {
                @Override
                public void handleError(Throwable throwable) {
                    super.handleError(throwable);
                    ToastUtils.showShort("获取 URL 下载地址失败。");
                    finish();
                }

                @Override
                public void onData(BaseRsp<String> rsp) {
                    // The response data is passed through unchecked; null or empty ends in
                    // openPdf's invalid-path toast.
                    openPdf(rsp.getData());
                }
            });
        } else {
            openPdf(url);
        }
    }

    public final void openPdf(String pdfPath) {
        if (TextUtils.isEmpty(pdfPath)) {
            ToastUtils.showShort("PDF路径无效");
            finish();
            return;
        }

        // Anything not starting with "http" is treated as a local path, while "https" URLs still
        // count as remote.
        if (!pdfPath.startsWith("http")) {
            IntentUtils.openFile(this, pdfPath);
            finish();
            return;
        }
        dialogManager.showLoading(this, "正在下载 PDF");
        // The name is "view_pdf_", then the 32 hex chars of the MD5 of the URL's UTF-8 bytes, then
        // ".pdf", so the same URL always maps to the same cache file.
        File cacheDir = new File(getExternalCacheDir(), "view_pdf_" + ByteString.encodeUtf8(pdfPath).md5().hex() + ".pdf");
        if (FileUtils.isFileExists(cacheDir)) {
            IntentUtils.openFile(this, cacheDir.getAbsolutePath());
            finish();
            return;
        }
        // Downloading to a ".tmp" sibling means only a finished file ever carries the final name,
        // which the existence check above relies on.
        File temp = new File(cacheDir.getParent(), cacheDir.getName() + ".tmp");
        // The download runs on the io scheduler and its callbacks run on the main thread. Each
        // emitted value updates the dialog text; for example, 45 shows "正在下载 PDF 45%".
        Downloader.download(pdfPath, temp)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        this::showDownloadProgress,
                        this::onDownloadError,
                        () -> onDownloadComplete(temp, cacheDir)
                );
    }

    public final void showDownloadProgress(Integer progress) {
        dialogManager.showLoading(this, "正在下载 PDF " + progress + "%");
    }

    public final void onDownloadError(Throwable throwable) {
        ToastUtils.showShort("下载失败");
        finish();
    }

    public final void onDownloadComplete(File temp, File cacheDir) {
        // The temp file is moved to the cache name before opening, so the next visit finds it
        // complete.
        FileUtils.move(temp, cacheDir);
        IntentUtils.openFile(this, cacheDir.getAbsolutePath());
        finish();
    }
}
