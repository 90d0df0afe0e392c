package com.vallenix.android.module.ocr.utils

import com.vallenix.android.log.logback.ExternalMarker
import unnamed.LogHolder

/** Logs how long a step of the question detection took. */
object PerfLogger {
    fun log(step: String, millis: Long) {
        LogHolder.logger.debug(ExternalMarker.create("ocr", "step", step, "ms", millis.toString()), "detector perf")
    }
}
