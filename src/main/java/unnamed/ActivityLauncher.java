package unnamed;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

/** Opens a routed page from an activity for its result, which goes to a callback (via ResultLauncher). */
public class ActivityLauncher {
    private final ResultLauncher resultLauncher;

    public ActivityLauncher(ResultLauncher resultLauncher) {
        this.resultLauncher = resultLauncher;
    }

    public boolean launch(ComponentActivity activity, RouteRequest request, ActivityResultCallback<ActivityResult> callback) {
        return resultLauncher.launchRoute(activity, request, callback);
    }
}
