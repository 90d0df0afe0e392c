package unnamed;

/**
 * Which outputs the loggers use besides the file and the remote store: logcat on or off.
 */
public class LogSettings {

    public static final Factory factory = new Factory();

    public final boolean logcat;

    LogSettings(boolean logcat) {
        this.logcat = logcat;
    }

    public static class Factory {
        public LogSettings create(boolean logcat) {
            return new LogSettings(logcat);
        }
    }
}
