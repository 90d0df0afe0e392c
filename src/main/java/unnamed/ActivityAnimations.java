package unnamed;

import android.app.Activity;

/** Exit transitions of screens opened sliding in from the side or from the bottom. */
public final class ActivityAnimations {
    private ActivityAnimations() {
    }

    public static void applyLeftRightExit(Activity activity) {
        activity.overridePendingTransition(AnimResourceIds.activity_reteener, AnimResourceIds.activity_return);
    }

    public static void applyUpDownExit(Activity activity) {
        activity.overridePendingTransition(AnimResourceIds.hold, AnimResourceIds.activity_out_top_down);
    }
}
