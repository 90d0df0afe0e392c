package unnamed;

import android.app.Activity;

/** Per-activity helper made with the activity. */
public class ActivityHelper {
    public final Activity activity;

    public ActivityHelper(Activity activity) {
        this.activity = activity;
    }
}
