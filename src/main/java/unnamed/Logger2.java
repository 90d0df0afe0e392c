package unnamed;

/**
 * Only logError takes a throwable. The other levels log just the tag and the message, so a caller
 * that needs a stack trace must use the error level.
 */
public interface Logger2 {
    /**
     * Logs a message at the debug level.
     *
     * @param tag      The tag of this logging.
     * @param message  The message you would like logged.
     */
    void logDebug(String tag, String message);

    /**
     * Logs a message at the info level.
     *
     * @param tag      The tag of this logging.
     * @param message  The message you would like logged.
     */
    void logInfo(String tag, String message);

    /**
     * Logs a message and stack trace at the error level.
     *
     * @param tag       The tag of this logging.
     * @param message   The message you would like logged.
     * @param throwable The exception you would like logged.
     */
    void logError(String tag, String message, Throwable throwable);

    /**
     * Logs a message at the warning level.
     *
     * @param tag      The tag of this logging.
     * @param message  The message you would like logged.
     */
    void logWarning(String tag, String message);
}
