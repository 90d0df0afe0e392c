package unnamed;

/** The end of a FileDownloader download, on the main thread. */
public interface DownloadCallback {
    void onSuccess();

    void onFailed(Session session);
}
