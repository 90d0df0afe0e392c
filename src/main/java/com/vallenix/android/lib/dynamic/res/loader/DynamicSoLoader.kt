/*
 * Loads native libraries by name. It uses a downloaded copy when DynamicResCache has a dynamic
 * file for the name and System.loadLibrary otherwise. A cached 'lib<name>.so' is loaded at once.
 * If none is cached, a download starts and the library is loaded only in the callback, after the
 * call has returned. loadLibrary also reads the ELF needed list and loads those dependencies
 * first, recursively; load does not.
 */
package com.vallenix.android.lib.dynamic.res.loader

import androidx.annotation.Keep

import com.vallenix.android.lib.dynamic.res.DynamicResLogger
import com.vallenix.android.lib.dynamic.res.download.DownloadManager

import java.io.File
import java.io.IOException

import unnamed.DownloadCallback
import unnamed.DynamicResCache
import unnamed.ElfParser

@Keep
object DynamicSoLoader {

    /**
     * Example: 'foo' becomes 'libfoo.so', the name the cache is searched by, while findDynamicFile
     * is asked with the bare 'foo'.
     */
    private fun soName2FileName(soName: String): String {
        return "lib$soName.so"
    }

    @JvmStatic
    fun load(libName: String?) {
        if (libName == null) { // null check to avoid crash
            return
        }
        val fileName = soName2FileName(libName)

        val file = DynamicResCache.findDynamicFile(libName)
        if (file == null) {
            System.loadLibrary(libName)
            return
        }

        DynamicResLogger.logger.info("DynamicSo load $libName")
        val cachedFile = DynamicResCache.getCachedFileByName(fileName)
        if (cachedFile != null) {
            System.load(cachedFile.absolutePath)
            DynamicResLogger.logger.event(libName, "syncLoadSuccess")
        } else {
            DynamicResLogger.logger.event(libName, "syncLoadFailed")
            DownloadManager.getOrCreate().download(file, object : DownloadCallback {
                override fun onSuccess(file: File) {
                    System.load(file.absolutePath)
                    DynamicResLogger.logger.event(libName, "asyncLoadSuccess")
                }

                override fun onError(throwable: Throwable) {
                    DynamicResLogger.logger.event(libName, "asyncLoadFailed")
                }
            })
        }
    }

    @JvmStatic
    fun loadLibrary(libName: String?) {
        libName ?: return
        val soName = soName2FileName(libName)
        val file = DynamicResCache.findDynamicFile(libName)
        if (file == null) {
            System.loadLibrary(libName)
            return
        }

        DynamicResLogger.logger.info("DynamicSo loadLibrary $libName")
        val cachedFile = DynamicResCache.getCachedFileByName(soName)
        if (cachedFile != null) {
            onFileLoaded(cachedFile, libName)
            DynamicResLogger.logger.event(libName, "syncLoadSuccess")
        } else {
            DynamicResLogger.logger.event(libName, "syncLoadFailed")
            DownloadManager.getOrCreate().download(file, object : DownloadCallback {
                override fun onSuccess(file: File) {
                    DynamicResLogger.logger.event(libName, "asyncLoadSuccess")
                    onFileLoaded(file, libName)
                }

                override fun onError(throwable: Throwable) {
                    DynamicResLogger.logger.event(libName, "asyncLoadFailed")
                }
            })
        }
    }

    /**
     * If ELF parsing fails with IOException, the dependency list stays empty and the file is still
     * loaded. Any other Throwable is rethrown after the parser is closed.
     */
    private fun onFileLoaded(file: File, soName: String) {
        var elfParser: ElfParser? = null
        val depends = ArrayList<String>()
        try {
            elfParser = ElfParser(file)
            val neededDps: List<String> = elfParser.parseNeededDependencies()
            depends.addAll(neededDps)
            elfParser.close()
        } catch (ignore: IOException) {
            elfParser?.close()
        } catch (t: Throwable) {
            elfParser?.close()
            throw t
        }

        for (name in depends) {
            // lib****.so
            val innerName = name.substring(3, name.length - 3)
            loadLibrary(innerName)
        }
        // Loaded last, so its dependencies are already loaded when this library is linked.
        System.load(file.absolutePath)
    }
}
