package com.vallenix.android.module.scan.camera

import unnamed.LogHolder

/**
 * Logs the scan camera's preview resolution and its frame conversion errors.
 */
object CameraLogger {
    fun logResolution(width: Int, height: Int) {
        LogHolder.logger.debug("scan camera resolution {}x{}", width, height)
    }

    fun logError(message: String, e: Throwable) {
        LogHolder.logger.warn("scan camera: {}", message, e)
    }
}
