package unnamed;

import android.app.Activity;

/** Hook made in FbActivity.onCreate; nothing to plug in here. */
public class ActivityPlugin {
    public final Activity activity;

    public ActivityPlugin(Activity activity) {
        this.activity = activity;
    }
}
