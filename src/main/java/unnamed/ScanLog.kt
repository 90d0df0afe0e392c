package unnamed

/**
 * Logs what the scan detectors decode and where they fail.
 */
object ScanLog {
    fun logResult(detector: String, values: List<String>) {
        LogHolder.logger.debug("scan {} decoded {}", detector, values)
    }

    fun logError(message: String, e: Throwable) {
        LogHolder.logger.warn("scan failed: {}", message, e)
    }
}
