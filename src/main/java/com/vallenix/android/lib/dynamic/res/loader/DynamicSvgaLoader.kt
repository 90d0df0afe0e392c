/*
 * Redirects SVGA asset decoding to a downloaded dynamic file and returns true only when it has
 * taken the asset over.
 */
package com.vallenix.android.lib.dynamic.res.loader

import androidx.annotation.Keep

import com.blankj.utilcode.util.g
import com.vallenix.android.lib.dynamic.res.DynamicResLogger
import com.vallenix.android.lib.dynamic.res.download.DownloadManager
import com.opensource.svgaplayer.SVGACache
import com.opensource.svgaplayer.SVGAParser

import java.io.File
import java.io.FileInputStream

import unnamed.DownloadCallback
import unnamed.DynamicResCache

@Keep
object DynamicSvgaLoader {

    @JvmStatic
    fun decodeFromAssetsIntercept(
        svgaParser: SVGAParser?,
        assetName: String?,
        callback: SVGAParser.c?,
        playCallback: SVGAParser.d? = null
    ): Boolean {
        // A null assetName, a null g.a() result or a name DynamicResCache does not know returns
        // false without starting a download.
        assetName ?: return false
        val context = g.a() ?: return false

        val parser = svgaParser ?: SVGAParser(context)
        DynamicResLogger.logger.info("DynamicSvga decodeFromAssetsIntercept $assetName")
        val file = DynamicResCache.findDynamicFile(assetName) ?: return false

        // true is returned as soon as the download starts. Parsing happens in onSuccess, and a
        // failed download is dropped without calling callback.
        DownloadManager.getOrCreate().download(file, object : DownloadCallback {
            override fun onSuccess(file: File) {
                val cacheKey = SVGACache.c.c(assetName)
                parser.q(FileInputStream(file), cacheKey, callback, playCallback = playCallback)
            }

            override fun onError(throwable: Throwable) {
            }
        })
        return true
    }
}
