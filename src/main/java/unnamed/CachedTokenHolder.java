/*
 * Holds one token string shared through a static field, which clearCachedToken sets back to null.
 */
package unnamed;

public abstract class CachedTokenHolder {

  public static String cachedToken;

  public static void clearCachedToken() {
    cachedToken = null;
  }
}
