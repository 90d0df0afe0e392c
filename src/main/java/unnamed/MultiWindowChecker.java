/*
 * Singleton that reports whether the given activity is currently shown in multi-window mode.
 */
package unnamed;

import android.app.Activity;

public final class MultiWindowChecker {
    public static final MultiWindowChecker INSTANCE = new MultiWindowChecker();

    public final boolean isInMultiWindow(Activity activity) {
        return activity.isInMultiWindowMode();
    }
}
