/*
 * Resolves a Typeface for an asset path, using the dynamic copy's font when its verified file is
 * available.
 */
package com.vallenix.android.lib.dynamic.res.loader

import android.content.res.AssetManager
import android.graphics.Typeface

import androidx.annotation.Keep

import com.vallenix.android.lib.dynamic.res.DynamicResLogger
import com.vallenix.android.lib.dynamic.res.download.DownloadManager

import unnamed.DynamicResCache

@Keep
object DynamicFontLoader {

    @JvmStatic
    fun createFromAsset(mgr: AssetManager?, pathStr: String?): Typeface {
        val path = pathStr ?: ""
        val file = DynamicResCache.findDynamicFile(path) ?: return Typeface.createFromAsset(mgr, path)
        DynamicResLogger.logger.info("DynamicFont createFromAsset $path")

        val f = DynamicResCache.getVerifiedFile(file)
        return if (f != null) {
            Typeface.createFromFile(f)
        } else {
            // The download starts without a callback, so this call gets Typeface.DEFAULT and only
            // a later call can pick up the downloaded font.
            DownloadManager.getOrCreate().download(file)
            return Typeface.DEFAULT
        }
    }


}
