/*
 * Logs a long garbage-collection event at debug level with a marker carrying the top activity's
 * class name, the VM name, the reason and both times in milliseconds.
 */
package com.vallenix.android.util

import com.vallenix.android.log.logback.ExternalMarker
import unnamed.LogHolder

class GcLogReporter {

    companion object ReporterMarkers {

        private fun createMarker(name: String, gcInfo: GcLogParser.GcLogInfo): ExternalMarker {
            return ExternalMarker.create(name).apply {
                addParam("page", com.blankj.utilcode.util.ActivityUtils.getTopActivity()?.javaClass?.name ?: "")
                addParam("jvm", AllocSpaceMonitor.getVmName())
                addParam("reason", gcInfo.reason)
                // Integer division turns microseconds into whole milliseconds, so 1999 becomes
                // "1".
                addParam("pauseTime", (gcInfo.pauseTime / 1000).toString())
                addParam("totalTime", (gcInfo.totalTime / 1000).toString())
            }
        }

    }

    // Times are in microseconds
    fun report(info: GcLogParser.GcLogInfo) {
        // Only one record is sent: a pause over 100 ms wins, and a total over 700 ms is logged
        // only when the pause is at most 100 ms.
        if (info.pauseTime > 100000L) {
            LogHolder.logger.debug(
                createMarker("memory_gc_time_pause", info),
                info.originLog
            )
        } else if (info.totalTime > 700000L) {
            LogHolder.logger.debug(
                createMarker("memory_gc_time_total", info),
                info.originLog
            )
        }
    }

}
