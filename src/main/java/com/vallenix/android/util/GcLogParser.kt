/*
 * Turns one garbage-collection log line into a GcLogInfo holding the line, a reason word and two
 * durations in microseconds. parse matches gcLogPattern, sums the comma separated list after
 * "paused" with parseTotal, and converts the value after "total" with parseDuration. A line that
 * does not match yields null.
 */
package com.vallenix.android.util

interface GcLogParser {

    fun parse(log: String): GcLogInfo?

    data class GcLogInfo(
        val originLog: String,
        val reason: String,
        val pauseTime: Long,
        val totalTime: Long
    )

    class DefaultAllocLineParser : GcLogParser {

        companion object {
            /**
             * Group 1 is the first run of at least three word characters, group 2 the text between
             * "paused " and " total ", group 3 the rest of the line.
             */
            private val gcLogPattern = "(\\w{3,}).*paused (.*) total (.*)$".toRegex()
            private val durationPattern = "(\\d+(?:\\.\\d+)?)(\\w{1,2})".toRegex()

            // Sums a comma separated list of durations
            private fun parseTotal(str: String): Long {
                return str.split(',').fold(0L) { acc, token ->
                    acc + parseDuration(token)
                }
            }

            // Converts a duration such as "1.5ms" to microseconds
            fun parseDuration(str: String): Long {
                return durationPattern.find(str)?.groupValues.orEmpty().run {
                    // No match gives an empty list, so the result is 0; an unknown unit also gives
                    // 0, while "1.5ms" gives 1.5 × 1000 = 1500.
                    if (size != 3) return@run 0L
                    val number = get(1)
                    when (get(2)) {
                        "s" -> number.toDouble().times(1000).times(1000).toLong()
                        "ms" -> number.toDouble().times(1000).toLong()
                        "us" -> number.toDouble().toLong()
                        else -> 0L
                    }
                }
            }
        }

        override fun parse(log: String): GcLogInfo? {
            // For "paused 20us,1.2ms total 5.3ms", pauseTime is 20 + 1200 = 1220 and totalTime is
            // 5300.
            return gcLogPattern.find(log)?.groupValues.orEmpty().run {
                if (size < 4) return@run null
                parseTotal(get(2))
                GcLogInfo(
                    log,
                    get(1),
                    parseTotal(get(2)),
                    parseDuration(get(3))
                )
            }
        }
    }

}
