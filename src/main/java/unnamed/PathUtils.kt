package unnamed

/**
 * Path checks for files handed in from outside the app.
 */
object PathUtils {
    /** A blank path, or one that climbs out of its folder. */
    @JvmStatic
    fun isInvalidPath(path: String?): Boolean = path.isNullOrBlank() || path.contains("../") || path == ".." || path.endsWith("/..")
}
