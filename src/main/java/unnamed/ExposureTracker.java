package unnamed;

/** Tracks a view's exposure for logging; released when its page's lifecycle ends (log/exposure). */
public interface ExposureTracker {
    void release();
}
