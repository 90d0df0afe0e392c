/*
 * Loads bitmap drawables by asset name, preferring a registered dynamic file over the bundled
 * asset. loadDrawable looks the name up in DynamicResCache. On a miss it opens the packaged asset;
 * on a hit it hands the DynamicFile to DownloadManager, and FileCallback passes the downloaded
 * file on. Both paths end in resizeBitmap, which decodes on the io scheduler, scales down by the
 * density implied by the name's folder, and delivers on the main thread through DrawableObserver.
 */
package com.vallenix.android.lib.dynamic.res.loader

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.graphics.drawable.BitmapDrawable
import android.view.View
import android.widget.ImageView

import androidx.annotation.Keep

import com.vallenix.android.lib.dynamic.res.DynamicResLogger
import com.vallenix.android.lib.dynamic.res.base.data.DynamicFile
import com.vallenix.android.lib.dynamic.res.download.DownloadManager

import io.reactivex.Single
import io.reactivex.SingleObserver
import io.reactivex.SingleOnSubscribe
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import java.io.File
import java.io.FileInputStream
import java.io.InputStream

import kotlin.math.roundToInt

import unnamed.Consumer
import unnamed.DownloadCallback
import unnamed.DynamicResCache
import unnamed.LifecycleOwner
import unnamed.ResUtils

@Keep
object DynamicDrawableLoader {

    /**
     * Only exact prefixes count: 'drawable-xxhdpi/a.png' gives 3, but 'drawable-hdpi-v4/a.png' or
     * a nested path gives 1, so such assets are not scaled.
     */
    private fun getDensity(assetName: String): Float {
        // Scale factor implied by the density folder the asset lives in
        return when {
            assetName.startsWith("drawable-hdpi/") -> 1.5f
            assetName.startsWith("drawable-xhdpi/") -> 2f
            assetName.startsWith("drawable-xxhdpi/") -> 3f
            assetName.startsWith("drawable-xxxhdpi/") -> 4f
            else -> 1f
        }
    }

    /**
     * Sends a finished download into resizeBitmap. The density comes from the DynamicFile's name,
     * not from the downloaded file's path.
     */
    class FileCallback(
        private val file: DynamicFile,
        private val successConsumer: Consumer<BitmapDrawable>?,
        private val errorConsumer: Consumer<Throwable>?
    ) : DownloadCallback {
        override fun onSuccess(file: File) {
            // this.file is the DynamicFile field, which the parameter file shadows. The stream
            // opened on the parameter is closed by resizeBitmap's use block.
            DynamicDrawableLoader.resizeBitmap(this.file.name, FileInputStream(file), successConsumer, errorConsumer)
        }

        override fun onError(throwable: Throwable) {
            errorConsumer?.accept(throwable)
        }
    }

    /**
     * The last stage of resizeBitmap's Single. It runs on the main thread and forwards to
     * whichever consumer is non-null.
     */
    class DrawableObserver(
        private val errorConsumer: Consumer<Throwable>?,
        private val successConsumer: Consumer<BitmapDrawable>?
    ) : SingleObserver<BitmapDrawable> {
        /**
         * The Disposable is not kept, so nothing here can cancel a decode once it has started.
         */
        override fun onSubscribe(d: Disposable) {

        }

        override fun onSuccess(t: BitmapDrawable) {
            deliverDrawable(t)
        }

        private fun deliverDrawable(drawable: BitmapDrawable) {
            successConsumer?.accept(drawable)
        }

        override fun onError(e: Throwable) {
            errorConsumer?.accept(e)
        }
    }

    /**
     * Decoding and scaling run on Schedulers.io and delivery on the main thread, so this returns
     * before either consumer is called. Example: a 300x150 image under drawable-xxhdpi/ gives
     * density 3 and a 100x50 drawable, and a 301-pixel side becomes 100 after rounding.
     */
    fun resizeBitmap(assetName: String, inputStream: InputStream, successConsumer: Consumer<BitmapDrawable>? = null, errorConsumer: Consumer<Throwable>? = null) {
        Single.create(SingleOnSubscribe<BitmapDrawable> { emitter ->
            try {
                // use closes the stream even when decoding throws, so callers hand over ownership
                // of inputStream.
                val bitmap = inputStream.use { BitmapFactory.decodeStream(it) }
                val density = getDensity(assetName)
                if (density <= 1f) {
                    emitter.onSuccess(BitmapDrawable(bitmap))
                } else {
                    val newWidth = (bitmap.width / density).roundToInt()
                    val newHeight = (bitmap.height / density).roundToInt()
                    val matrix = Matrix()
                    // The factors are recomputed from the rounded sizes so the output lands on
                    // whole pixels. true asks createBitmap to filter while scaling.
                    matrix.postScale(newWidth / bitmap.width.toFloat(), newHeight / bitmap.height.toFloat())
                    emitter.onSuccess(BitmapDrawable(Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true)))
                }
            } catch (e: Exception) {
                e.printStackTrace()
                emitter.onError(e)
            }
        }).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(DrawableObserver(errorConsumer, successConsumer))
    }

    @JvmStatic
    @JvmOverloads
    fun loadDrawable(
        lifecycleOwner: LifecycleOwner?,
        assetName: String,
        successConsumer: Consumer<BitmapDrawable>? = null,
        errorConsumer: Consumer<Throwable>? = null
    ) {
        DynamicResLogger.logger.info("DynamicFile loadDrawable $assetName")
        // A hit means a dynamic replacement is registered for this name. A miss falls back to the
        // packaged assets.
        val file = DynamicResCache.findDynamicFile(assetName)
        if (file == null) {
            loadAssetDrawable(assetName, successConsumer, errorConsumer)
        } else {
            loadRemoteDrawable(lifecycleOwner, file, successConsumer, errorConsumer)
        }
    }

    private fun loadAssetDrawable(
        assetName: String,
        successConsumer: Consumer<BitmapDrawable>? = null,
        errorConsumer: Consumer<Throwable>? = null
    ) {
        val resources = ResUtils.getResources()
        try {
            // open runs on the calling thread, so a missing asset reaches errorConsumer at once,
            // while decode failures arrive later on the main thread.
            resizeBitmap(assetName, resources.assets.open(assetName), successConsumer, errorConsumer)
        } catch (e: Exception) {
            errorConsumer?.accept(e)
            DynamicResLogger.logger.error(assetName, e)
        }
    }

    private fun loadRemoteDrawable(
        lifecycleOwner: LifecycleOwner?,
        dynamicFile: DynamicFile,
        successConsumer: Consumer<BitmapDrawable>? = null,
        errorConsumer: Consumer<Throwable>? = null
    ) {
        DownloadManager.getOrCreate(lifecycleOwner).download(dynamicFile, FileCallback(dynamicFile, successConsumer, errorConsumer))
    }

    @Suppress("unused")
    @JvmStatic
    fun setBackground(
        lifecycleOwner: LifecycleOwner?,
        view: View,
        assetName: String
    ) {
        // Only a success consumer is passed, so load failures are dropped. The lifecycle check
        // stops a result that arrives after destruction from touching the view.
        loadDrawable(lifecycleOwner, assetName, Consumer {
            if (!ResUtils.isDestroyed(lifecycleOwner?.lifecycle)) {
                view.background = it
            }
        })
    }

    @Suppress("unused")
    @JvmStatic
    fun setImageDrawable(
        lifecycleOwner: LifecycleOwner?,
        iv: ImageView,
        assetName: String
    ) {
        loadDrawable(lifecycleOwner, assetName, Consumer {
            if (!ResUtils.isDestroyed(lifecycleOwner?.lifecycle)) {
                // The view gets the bitmap itself, not the BitmapDrawable.
                iv.setImageBitmap(it.bitmap)
            }
        })
    }
}
