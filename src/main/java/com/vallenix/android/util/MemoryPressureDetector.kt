/*
 * While the app is in the foreground, a background thread checks memory every 10 seconds. It logs
 * a memory_pressure snapshot through MemoryDetector.reportMemoryInfo when heap use passes 85% of
 * its limit or system memory is tight. Going to the background cancels the thread by clearing its
 * flag, and the thread notices this within one sleep period.
 */
package com.vallenix.android.util

import android.app.Activity
import android.app.ActivityManager
import android.content.Context
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.Utils
import com.vallenix.android.log.logback.ExternalMarker
import java.util.concurrent.atomic.AtomicBoolean
import unnamed.LogHolder

class MemoryPressureDetector {
    private var thread: MemoryPressureThread? = null

    init {
        AppUtils.registerAppStatusChangedListener(object : Utils.OnAppStatusChangedListener {
            override fun onForeground(activity: Activity) {
                startThread()
            }

            override fun onBackground(activity: Activity) {
                stopThread()
            }
        })
    }

    fun startThread() {
        // A running thread is kept. A cancelled one is replaced, because a Thread object cannot be
        // started twice.
        if (thread != null && thread!!.isRunning()) {
            return
        }
        thread = MemoryPressureThread()
        thread!!.start()
    }

    fun stopThread() {
        thread?.cancel()
        thread = null
    }

    class MemoryPressureThread : Thread("MemoryPressureDetector") {
        private val running = AtomicBoolean(true)
        fun cancel() {
            running.set(false)
        }

        private fun log() {
            MemoryDetector.reportMemoryInfo {
                LogHolder.logger.debug(ExternalMarker.create("memory_pressure", it), "")
            }
        }

        fun report() {
            log()
        }

        fun isRunning(): Boolean {
            return running.get()
        }

        override fun run() {
            super.run()
            while (running.get()) {
                sleep(10000)
                // Rechecking after the sleep means a cancel during the 10-second wait skips the
                // final check.
                if (!running.get()) {
                    break
                }
                val runtime = Runtime.getRuntime()
                // For example, 230 MB used against a 256 MB limit gives about 0.90, which reports.
                // The continue then skips the system check, so at most one report is made per
                // cycle.
                if ((runtime.totalMemory() - runtime.freeMemory()) * 1f / runtime.maxMemory() > 0.85f) {
                    report()
                    continue
                }
                val am =
                    Utils.getApp().getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
                val systemMemoryInfo = ActivityManager.MemoryInfo()
                am.getMemoryInfo(systemMemoryInfo)
                val avail = systemMemoryInfo.availMem
                // Report when the system is low on memory, less than 100 MB above the threshold, or below the heap limit
                if (systemMemoryInfo.lowMemory || avail < 100 * 1024 * 1024 + systemMemoryInfo.threshold || avail < runtime.maxMemory()) {
                    report()
                }
            }
        }
    }
}
