package unnamed;

/** A listener for the screen's configuration changes (common/screen removes them by type). */
public interface ConfigChangeListener {
}
