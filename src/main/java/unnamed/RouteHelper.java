package unnamed;

import android.app.Activity;

/**
 * Called by a pass-through page (EntryActivity) once it has routed its link: the page it opened shows
 * without a transition, as the pass-through page itself shows nothing.
 */
public final class RouteHelper {
    private RouteHelper() {
    }

    public static void onRouted(Activity activity) {
        activity.overridePendingTransition(0, 0);
    }
}
