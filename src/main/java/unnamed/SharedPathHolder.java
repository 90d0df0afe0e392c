/*
 * Holds one static Path that getSharedPath hands to every caller.
 */
package unnamed;

import android.graphics.Path;

public abstract class SharedPathHolder {

   public static final Path SHARED_PATH = new Path();

   public static final Path getSharedPath() {
      return SharedPathHolder.SHARED_PATH;
   }
}
