/*
 * Reads this process's logcat output on its own thread through a shell and passes each line to
 * every processor in lineProcessorList, in list order. The optional filter is added as a pipe
 * stage after logcat. When the stream ends or an exception occurs, the error is logged, the thread
 * sleeps ten seconds and starts a fresh logcat. Interrupting the thread ends the loop.
 */
package com.vallenix.android.util

import com.vallenix.android.log.logback.ExternalMarker
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStreamReader
import unnamed.LogHolder
import unnamed.LogLineProcessor

class LogcatReader(private val lineProcessorList: MutableList<LogLineProcessor>, private val filter: String?) : Thread("LogcatCatcher") {

    companion object LogcatLineParser {
        /**
         * Returns the text after ": " only when the line splits into exactly two parts, so "a: b:
         * c" and a line without ": " both give "".
         */
        fun extractValue(line: String): String {
            return line.split(": ").run {
                if (size != 2) return ""
                return get(1)
            }
        }
    }

    override fun run() {
        super.run()
        // After a failure the reader is started again
        while (true) {
            try {
                do {
                    val pId = android.os.Process.myPid()
                    // -T 1 makes logcat print only the most recent line before following new
                    // output, so older buffered lines are not replayed.
                    var cmd = "logcat --pid=$pId -T 1"
                    filter?.let {
                        cmd += " | $it"
                    }
                    val process = Runtime.getRuntime().exec(arrayOf("sh", "-c", cmd))

                    val bufferedReader = BufferedReader(InputStreamReader(process.inputStream))

                    var line: String?
                    try {
                        while (bufferedReader.readLine().also { line = it } != null && !isInterrupted) {
                            lineProcessorList.forEach { it.process(line ?: "") }
                        }
                    } finally {
                        // Closing and destroying here frees the pipe and the child process whether
                        // reading stopped normally or by exception.
                        bufferedReader.close()
                        process.destroy()
                    }
                    // logcat runs until killed: an ended stream is a failure, retried after the wait below.
                    if (!isInterrupted) throw IOException("logcat ended")
                } while (!isInterrupted)
                return
            } catch (e: Exception) {
                LogHolder.logger.error(ExternalMarker.create("LogcatCatcher"), "", e)
                // A reader that cannot start (no logcat to run) waits before the next try.
                try {
                    sleep(10000)
                } catch (ie: InterruptedException) {
                    return
                }
            }
        }
    }

}
