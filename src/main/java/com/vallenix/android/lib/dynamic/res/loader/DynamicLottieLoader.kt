/*
 * Intercepts synchronous Lottie asset loads. For a name registered in DynamicResCache it gets the
 * file through getOrDownloadFile on the calling thread and parses it; otherwise it returns null.
 */
package com.vallenix.android.lib.dynamic.res.loader

import android.content.Context

import androidx.annotation.Keep

import com.vallenix.android.lib.dynamic.res.DynamicResLogger

import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.net.SocketException
import java.util.zip.ZipInputStream

import unnamed.DynamicResCache
import unnamed.LottieComposition
import unnamed.LottieCompositionFactory
import unnamed.LottieResult

@Keep
object DynamicLottieLoader {

    // Returns null when no dynamic file is registered for fileName
    @JvmStatic
    fun fromAssetSyncIntercept(
        context: Context?,
        fileName: String?,
        cacheKey: String?
    ): LottieResult<LottieComposition>? {
        context ?: return null
        fileName ?: return null

        fileName.let {
            DynamicResCache.findDynamicFile(it) ?: return null
            DynamicResLogger.logger.info("DynamicLottie fromAssetSync $it")
            val file = DynamicResCache.getOrDownloadFile(it)
            return onFileLoadResult(context, it, file, cacheKey)
        }
    }

    private fun onFileLoadResult(
        context: Context,
        fileName: String,
        file: File?,
        cacheKey: String?
    ): LottieResult<LottieComposition> {
        if (file == null) {
            // A file that could not be obtained becomes a failed LottieResult holding a
            // SocketException, not null, which stays reserved for names that are not intercepted.
            return LottieResult(SocketException())
        }

        return try {
            // This is a substring test, so 'a.zip.json' takes the zip branch and 'a.lottie' is
            // read as a zip archive.
            if (fileName.contains(".zip") || fileName.contains(".lottie")) {
                LottieCompositionFactory.fromZipStreamSync(context, ZipInputStream(file.inputStream()), cacheKey)
            } else {
                LottieCompositionFactory.fromJsonInputStreamSync(FileInputStream(file), cacheKey)
            }
        } catch (e: IOException) {
            LottieResult(e)
        }
    }
}
