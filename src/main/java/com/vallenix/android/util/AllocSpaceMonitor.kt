/*
 * Runs a LogcatReader thread while the app is in the foreground and passes each line through
 * extractValue and the parser. Every line that parses to a GcLogInfo goes both to the
 * GcLogReporter and to the GcFrequencyDetector. The listener registered in init ties starting and
 * stopping the reader to the app moving between foreground and background.
 */
package com.vallenix.android.util

import android.app.Activity
import android.os.Build
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.Utils
import java.util.Locale
import unnamed.LogLineProcessor

class AllocSpaceMonitor {

    private var grepThread: LogcatReader? = null
    private var parser: GcLogParser = GcLogParser.DefaultAllocLineParser()
    private val store = GcLogReporter()
    private val gcDetector = GcFrequencyDetector()

    init {
        AppUtils.registerAppStatusChangedListener(object : Utils.OnAppStatusChangedListener {
            override fun onForeground(activity: Activity) {
                startMonitoring()
            }

            override fun onBackground(activity: Activity) {
                stopMonitoring()
            }
        })
    }

    private fun startMonitoring() {
        // Skips starting while a reader is set and not interrupted. stopMonitoring clears the
        // field, so the next foreground event builds a fresh reader.
        if (grepThread != null && !grepThread!!.isInterrupted) {
            return
        }
        grepThread = LogcatReader(mutableListOf(LogLineProcessor { line ->
            val filteredLine: String = LogcatReader.extractValue(line)
            val info = parser.parse(filteredLine)
            // Lines for which the parser returns null are dropped without further work.
            if (info != null) {
                store.report(info)
                gcDetector.emitInfo(info)
            }
        }), "grep AllocSpace")
        grepThread!!.start()
    }

    private fun stopMonitoring() {
        grepThread?.interrupt()
        grepThread = null
    }

    companion object {
        private val vmName = System.getProperty("java.vm.name")

        fun getVmName(): String {
            return vmName
        }

        /**
         * Lowercases with Locale.ROOT so the brand match does not depend on the device's default
         * locale.
         */
        fun isVivo(): Boolean {
            return "vivo".equals(Build.BRAND.lowercase(Locale.ROOT))
        }
    }
}
