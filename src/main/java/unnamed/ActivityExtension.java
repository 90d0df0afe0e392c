package unnamed;

/** Marks an activity of the framework (FbActivity). */
public interface ActivityExtension {
}
