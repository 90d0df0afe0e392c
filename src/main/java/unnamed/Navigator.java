package unnamed;

import android.app.Activity;
import android.content.Intent;

/** Opens the home page (/home); newTask starts it as the only page of a new task. */
public final class Navigator {
    private Navigator() {
    }

    public static boolean openHome(Activity activity, boolean newTask) {
        int flags = newTask ? Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK : 0;
        return Router.getInstance().openUriWithFlags(activity, "/home", flags);
    }
}
