package unnamed;

/** One download as its callback sees it when it ends: the url, the target file and, on failure, the error. */
public final class Session {
    public final String url;
    public final String fileName;
    public final Throwable error;

    public Session(String url, String fileName, Throwable error) {
        this.url = url;
        this.fileName = fileName;
        this.error = error;
    }
}
