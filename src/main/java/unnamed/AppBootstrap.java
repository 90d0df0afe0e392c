package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

/** Start-up and per-activity hooks of the framework; the app adds nothing to them. */
public final class AppBootstrap {
    private AppBootstrap() {
    }

    public static void init() {
    }

    public static void onActivityCreate(Activity activity, Bundle savedInstanceState) {
    }

    public static void onActivityDestroy(Activity activity) {
    }

    public static void onActivityNewIntent(Activity activity, Intent intent) {
    }
}
