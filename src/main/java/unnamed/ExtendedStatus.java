/*
 * A plain holder for an extended status answer, with three boolean flags and seven int values.
 * Each value is written only through its own setter, with no range check or conversion.
 */
package unnamed;

/** The long status answer: switch, mode, level, vibration, interval, threshold, durations, alert. */
public class ExtendedStatus {
    /**
     * Every field keeps its Java default (false or 0) until its setter runs, so a value that was
     * never set looks the same as a real zero.
     */
    private boolean enabled;
    private int mode;
    private int level;
    private boolean vibrate;
    private int interval;
    private int threshold;
    private int duration;
    private int window;
    private boolean alert;
    private int limit;

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public void setVibrate(boolean vibrate) {
        this.vibrate = vibrate;
    }

    public void setInterval(int interval) {
        this.interval = interval;
    }

    public void setThreshold(int threshold) {
        this.threshold = threshold;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public void setWindow(int window) {
        this.window = window;
    }

    public void setAlert(boolean alert) {
        this.alert = alert;
    }

    public void setLimit(int limit) {
        this.limit = limit;
    }
}
