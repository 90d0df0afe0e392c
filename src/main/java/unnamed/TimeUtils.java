package unnamed;

import java.util.Calendar;
import java.util.Date;

/** Dates of the band records. */
public class TimeUtils {

    /** Today on the phone clock: year, month (1-12), day. */
    public static int[] getCurrentDate() {
        Calendar c = Calendar.getInstance();
        return new int[]{c.get(Calendar.YEAR), c.get(Calendar.MONTH) + 1, c.get(Calendar.DAY_OF_MONTH)};
    }

    /** Midnight of the given day (month 1-12) in the phone's time zone. */
    public static Date toDate(int year, int month, int day) {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(year, month - 1, day);
        return c.getTime();
    }

    /** Milliseconds of the given time (month 1-12) in the phone's time zone. */
    public static long timestamp(int year, int month, int day, int hour, int minute, int second) {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(year, month - 1, day, hour, minute, second);
        return c.getTimeInMillis();
    }

    public static long timestamp(int year, int month, int day, int hour, int minute) {
        return timestamp(year, month, day, hour, minute, 0);
    }
}
