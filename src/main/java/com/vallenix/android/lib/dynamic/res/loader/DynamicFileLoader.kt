/*
 * Gives callers an InputStream for a named resource. The stream comes from the dynamic copy when
 * DynamicResCache knows the name and from the packaged assets otherwise. loadInputStream chooses
 * the path; the remote path downloads through DownloadManager, and StreamCallback opens the
 * resulting file. Nothing here closes the streams, so each success consumer owns the one it
 * receives.
 */
package com.vallenix.android.lib.dynamic.res.loader

import androidx.annotation.Keep

import com.vallenix.android.lib.dynamic.res.DynamicResLogger
import com.vallenix.android.lib.dynamic.res.base.data.DynamicFile
import com.vallenix.android.lib.dynamic.res.download.DownloadManager

import java.io.File
import java.io.InputStream

import unnamed.Consumer
import unnamed.DownloadCallback
import unnamed.DynamicResCache
import unnamed.LifecycleOwner
import unnamed.ResUtils

@Keep
object DynamicFileLoader {

    class StreamCallback(private val successConsumer: Consumer<InputStream>?, private val errorConsumer: Consumer<Throwable>?) : DownloadCallback {
        override fun onSuccess(file: File) {
            // With a null successConsumer the safe call skips its argument, so the file is never
            // opened.
            successConsumer?.accept(file.inputStream())
        }

        override fun onError(throwable: Throwable) {
            errorConsumer?.accept(throwable)
        }
    }

    /**
     * Runs on the caller's thread. An exception thrown by successConsumer itself is also caught
     * and sent to errorConsumer. With a null successConsumer the asset is not opened, so a missing
     * asset is not reported.
     */
    private fun loadAssetInputSteam(assetName: String, successConsumer: Consumer<InputStream>? = null, errorConsumer: Consumer<Throwable>? = null) {
        try {
            val resources = ResUtils.getResources()
            // open reads assets whether or not they are stored compressed. A missing asset throws and
            // reaches errorConsumer.
            successConsumer?.accept(resources.assets.open(assetName))
        } catch (e: Exception) {
            errorConsumer?.accept(e)
            DynamicResLogger.logger.error(assetName, e)
        }
    }

    @JvmStatic
    @JvmOverloads
    fun loadInputStream(
        lifecycleOwner: LifecycleOwner?,
        assetName: String,
        successConsumer: Consumer<InputStream>? = null,
        errorConsumer: Consumer<Throwable>? = null
    ) {
        DynamicResLogger.logger.info("DynamicFile loadInputStream $assetName")
        val file = DynamicResCache.findDynamicFile(assetName)
        if (file == null) {
            loadAssetInputSteam(assetName, successConsumer, errorConsumer)
        } else {
            loadRemoteInputStream(lifecycleOwner, file, successConsumer, errorConsumer)
        }
    }

    private fun loadRemoteInputStream(
        lifecycleOwner: LifecycleOwner?,
        file: DynamicFile,
        successConsumer: Consumer<InputStream>? = null,
        errorConsumer: Consumer<Throwable>? = null
    ) {
        DownloadManager.getOrCreate(lifecycleOwner).download(file, StreamCallback(successConsumer, errorConsumer))
    }
}
