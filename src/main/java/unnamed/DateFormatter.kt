package unnamed

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** Timestamps (ms) as text in the phone's time zone. */
object DateFormatter {

    /** e.g. format(ts, "MM.dd") gives "08.24". */
    @JvmStatic
    fun format(timestamp: Long, pattern: String): String =
        SimpleDateFormat(pattern, Locale.CHINA).format(Date(timestamp))

    /** The weekday, e.g. "星期日". */
    @JvmStatic
    fun formatDayOfWeek(timestamp: Long): String = format(timestamp, "EEEE")
}
