/*
 * Maps each configured dynamic resource to a cache file named by the MD5 of its identifier in the
 * app cache's dynamicRes folder, and hands that file out only after FileVerifier accepts it.
 * Lookups go from a name to a DynamicFile through the configured list, then to the verified cache
 * file. On a miss, getOrDownloadFile asks DynamicResDownloader for the file and returns whatever
 * its callback stored.
 */
package unnamed

import com.blankj.utilcode.util.Utils
import com.vallenix.android.lib.dynamic.res.DynamicResLogger
import com.vallenix.android.lib.dynamic.res.base.DynamicResConfig
import com.vallenix.android.lib.dynamic.res.base.data.DynamicFile
import com.vallenix.android.lib.dynamic.res.download.DynamicResDownloader
import java.io.File
import kotlin.jvm.internal.Ref

object DynamicResCache {

    fun getCacheDirectory(): File =
        File(Utils.getApp().cacheDir, "dynamicRes").apply {
            // The mkdirs result is ignored; because it runs on every access, the folder is
            // recreated if it was removed.
            mkdirs()
        }


    fun getCachePath(file: DynamicFile) =
        File(getCacheDirectory(), MD5Utils.md5(file.identifier)).absolutePath

    fun getFileForDynamicFile(file: DynamicFile) = File(getCachePath(file))

    // get file only if verify ok
    fun getVerifiedFile(file: DynamicFile): File? {
        val cacheFile = getFileForDynamicFile(file)
        if (!FileVerifier.verify(file, cacheFile)) {
            if (cacheFile.exists()) {
                DynamicResLogger.log.error(
                    "file verify failed! ${cacheFile.length()} ${file.identifier}"
                )
            }

            return null
        }

        return cacheFile
    }

    /**
     * get file by name, downloading it when no verified copy is cached
     */
    fun getOrDownloadFile(name: String): File? {
        getCachedFileByName(name)?.let {
            return it
        }

        // The download result is seen only if the callback runs before downloadFile returns;
        // otherwise the method returns null.
        val resultFile = Ref.ObjectRef<File?>()
        findDynamicFile(name)?.let { file ->
            DynamicResDownloader.downloadFile(file, { file ->
                storeResult(resultFile, file)
            })
        }

        return resultFile.element
    }

    fun findDynamicFile(name: String): DynamicFile? {
        DynamicResConfig.dynamicFiles.files.forEach {
            if (it.name == name) {
                return it
            }
        }

        return null
    }

    fun storeResult(
        resultFile: Ref.ObjectRef<File?>,
        file: File?
    ) {
        resultFile.element = file
    }

    fun getCachedFileByName(name: String): File? {
        findDynamicFile(name)?.let {
            return getVerifiedFile(it)
        }

        return null
    }
}
