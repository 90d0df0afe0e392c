package unnamed

import android.app.Activity
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.Utils
import com.vallenix.android.log.logback.ExternalMarker
import com.vallenix.android.util.MemoryDetector

/** Logs the app's memory (MemoryDetector's figures) each time the app goes to the background. */
class MemoryWatcher {
    init {
        AppUtils.registerAppStatusChangedListener(object : Utils.OnAppStatusChangedListener {
            override fun onForeground(activity: Activity) {}

            override fun onBackground(activity: Activity) {
                MemoryDetector.reportMemoryInfo {
                    LogHolder.logger.debug(ExternalMarker.create("memory_background", it), "")
                }
            }
        })
    }
}
