package unnamed;

/** The child-placing strategy that PathLayout.setPathManager takes (PathLayout keeps none). */
public interface PathManager {
}
