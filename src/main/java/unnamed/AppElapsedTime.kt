/*
 * Measures how long the app has been in the foreground since construction or its latest return
 * there, stopping at end(). A status listener restarts the clock on each return to the foreground
 * and tracks the foreground flag. end() unregisters that listener and freezes the result, after
 * which markStart() only logs an error.
 */
package unnamed

import android.app.Activity
import android.os.SystemClock
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.Utils
import com.vallenix.android.log.logback.ExternalMarker
import org.slf4j.Marker

class AppElapsedTime {

    private var startTime: Long = 0
    private var ended: Boolean = false
    /**
     * Seeded from the current state because the listener reports only changes that happen after
     * registration.
     */
    private var foreground = AppUtils.isAppForeground()
    private var elapsedTime: Long = 0

    private val lifecycleCallback = object : Utils.OnAppStatusChangedListener {
                override fun onForeground(activity: Activity) {
                    foreground = true
                    markStart()
                }

                override fun onBackground(activity: Activity) {
                    foreground = false
                }
            }

    init {
        AppUtils.registerAppStatusChangedListener(lifecycleCallback)
        markStart()
    }

    fun markStart() {
        if (ended) {
            LogHolder.logger.error(elapsedMarker, "AppElapsedTime has end")
            return
        }
        startTime = SystemClock.elapsedRealtime()
    }

    fun end(): Long {
        if (ended) {
            return elapsedTime
        }
        AppUtils.unregisterAppStatusChangedListener(lifecycleCallback)
        ended = true
        // Ending in the background yields 0. Otherwise a start at 1000 ms and an end at 4500 ms
        // gives 3500, unless computeElapsed() already stored a nonzero value.
        if (foreground) {
            if (elapsedTime == 0L) {
                computeElapsed()
            }
        } else {
            elapsedTime = 0
        }
        return elapsedTime
    }

    fun computeElapsed() {
        elapsedTime = if (startTime > 0) SystemClock.elapsedRealtime() - startTime else 0
    }

    companion object {
        val elapsedMarker: Marker = ExternalMarker.create("app_elapsed_time")
    }
}
