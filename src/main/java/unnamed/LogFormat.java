package unnamed;

/**
 * Where the rolling log file goes: its name in the log directory, the name pattern of the rolled
 * files, and how many of those are kept.
 */
public class LogFormat {

    private static final LogFormat DEFAULT = new LogFormat("app.log", "app.%d{yyyy-MM-dd}.log", 7);

    public final String fileName;
    public final String fileNamePattern;
    public final int maxHistory;

    public LogFormat(String fileName, String fileNamePattern, int maxHistory) {
        this.fileName = fileName;
        this.fileNamePattern = fileNamePattern;
        this.maxHistory = maxHistory;
    }

    public static LogFormat getDEFAULT() {
        return DEFAULT;
    }
}
