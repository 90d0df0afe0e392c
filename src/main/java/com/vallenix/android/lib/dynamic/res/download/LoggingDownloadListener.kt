/*
 * Wraps an optional DownloadListener so that each success or failure is first forwarded to it and
 * then logged with the file name, the outcome and the start time supplied by the caller.
 */
package com.vallenix.android.lib.dynamic.res.download

import com.vallenix.android.lib.dynamic.res.DynamicResLogger
import com.vallenix.android.lib.dynamic.res.base.data.DynamicFile
import unnamed.DownloadListener
import java.io.File

internal class LoggingDownloadListener(
        private val listener: DownloadListener?,
        private val dynamicFile: DynamicFile,
        private val startTime: Long
) : DownloadListener {

    override fun onError(throwable: Throwable) {
        listener?.onError(throwable)
        // With a null wrapped listener the result is still logged, and failures also pass the
        // throwable to the logger.
        DynamicResLogger.logger.logResult(
            "",
            dynamicResKey = dynamicFile.name,
            status = false,
            startTime = startTime,
            e = throwable
        )
    }

    override fun onSuccess(file: File) {
        listener?.onSuccess(file)
        DynamicResLogger.logger.logResult(
            "",
            dynamicResKey = dynamicFile.name,
            status = true,
            startTime = startTime
        )
    }

}
