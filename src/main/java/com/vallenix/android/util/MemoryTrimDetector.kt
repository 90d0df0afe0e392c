/*
 * Registers application component callbacks and logs a memory_trim snapshot, with the level added
 * under the key level. This happens on low memory and on the three running trim levels; other trim
 * levels are ignored.
 */
package com.vallenix.android.util

import android.content.ComponentCallbacks2
import android.content.res.Configuration
import com.blankj.utilcode.util.Utils
import com.vallenix.android.log.logback.ExternalMarker
import unnamed.LogHolder

class MemoryTrimDetector {
    init {
        Utils.getApp().registerComponentCallbacks(object : ComponentCallbacks2 {
            override fun onConfigurationChanged(newConfig: Configuration) {}
            override fun onLowMemory() {
                // onLowMemory carries no level, so 0 is recorded.
                log(0)
            }

            override fun onTrimMemory(level: Int) {
                when (level) {
                    ComponentCallbacks2.TRIM_MEMORY_RUNNING_MODERATE,
                    ComponentCallbacks2.TRIM_MEMORY_RUNNING_LOW,
                    ComponentCallbacks2.TRIM_MEMORY_RUNNING_CRITICAL -> log(level)
                }
            }
        })
    }

    private fun log(level: Int) {
        MemoryDetector.reportMemoryInfo {
            // Adds the key to the map built for this one report before it is logged.
            it["level"] = level.toString()
            LogHolder.logger.debug(ExternalMarker.create("memory_trim", it), "")
        }
    }
}
