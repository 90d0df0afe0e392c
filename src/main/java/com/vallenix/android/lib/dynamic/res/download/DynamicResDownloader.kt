/*
 * Fetches the local file for a DynamicFile: a verified cached file is handed back if it still
 * exists, otherwise each configured host is tried in order with the resource key appended, and
 * then a server lookup supplies two more URLs as a last attempt. The outcome goes to the optional
 * consumers, and on failure the last recorded error is passed on.
 */
package com.vallenix.android.lib.dynamic.res.download

import androidx.annotation.Keep
import com.vallenix.android.lib.dynamic.res.base.DynamicResConfig
import com.vallenix.android.lib.dynamic.res.base.data.DynamicFile
import okhttp3.ConnectionPool
import okhttp3.OkHttpClient
import unnamed.DynamicDetailFetcher
import unnamed.DynamicResCache
import unnamed.FileDownloader
import unnamed.ResultConsumer
import java.io.File
import java.io.IOException
import java.util.concurrent.TimeUnit

/**
 * 动态资源下载工具类
 */
@Keep
object DynamicResDownloader {
    /**
     * 全局默认的 HTTP 实例
     */
    var defaultOkHttp: OkHttpClient? = null

    /**
     * 下载用 HTTP 实例<br/>
     * !!!!make sure init this lazily initialize when this download process execute
     */
    private val okHttpClient: OkHttpClient by lazy {
        (defaultOkHttp ?: OkHttpClient()).newBuilder()
            .cache(null)
            .connectionPool(ConnectionPool(0, 1, TimeUnit.NANOSECONDS))
            .connectTimeout(60, TimeUnit.SECONDS)
            .readTimeout(120, TimeUnit.SECONDS)
            .build()
    }

    /**
     * 如果没有已存在文件则去下载 否则返回已存在文件
     *
     * @param item              item
     * @param successConsumer   下载成功回调
     * @param errorConsumer     下载失败回调
     */
    fun downloadFile(
            item: DynamicFile,
            successConsumer: ResultConsumer<File>? = null,
            errorConsumer: ResultConsumer<Throwable>? = null
    ) {
        // 首先看看是否有已缓存文件
        val file: File? = DynamicResCache.getVerifiedFile(item)
        // A verified file that has since been deleted from disk also falls through to the download
        // path.
        if (file == null || !file.exists()) {
            var downloaded = false
            var error: Throwable? = null
            val localFile: File = DynamicResCache.getFileForDynamicFile(item)
            val dynamicResKey: String = item.name
            val hosts: List<String> = DynamicResConfig.dynamicFiles.hosts
            // Each host string is joined directly to the resource key, so any separator must
            // already be part of the host; an empty host list goes straight to the server lookup.
            val urls = hosts.map { it + item.resourceKey }
            for (src in urls) {
                // Once a success callback has set downloaded, the remaining hosts are skipped;
                // each failure overwrites error, so only the latest failure is kept.
                if (downloaded) break
                FileDownloader.download(
                        okHttpClient,
                        dynamicResKey,
                        src,
                        localFile,
                        { downloaded = true },
                        { error = it }
                )
            }
            // 请求服务器重试一次兜底
            if (!downloaded) {
                // If this lookup returns null, no further URLs are tried and the error path below
                // runs.
                DynamicDetailFetcher.fetch(
                    okHttpClient,
                    dynamicResKey,
                    item.identifier
                )?.let { dynamicDetail ->
                    for (src in listOf(dynamicDetail.aliUrl, dynamicDetail.tencentUrl)) {
                        if(downloaded) {
                            break
                        }else {
                            FileDownloader.download(
                                okHttpClient,
                                dynamicResKey,
                                src,
                                localFile,
                                { downloaded = true },
                                { error = it }
                            )
                        }
                    }
                }
            }
            if (downloaded) {
                successConsumer?.accept(localFile)
            } else {
                // When no attempt ever reported an error, for example with no hosts and a null
                // lookup, a generic IOException is reported instead.
                errorConsumer?.accept(error ?: IOException("retry fetch dynamic res failed"))
            }
        }
            else {
                successConsumer?.accept(file)
            }
    }
}
