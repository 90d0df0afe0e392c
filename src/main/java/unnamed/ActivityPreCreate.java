package unnamed;

import android.app.Activity;
import android.os.Bundle;

/** Hook run before an FbActivity's super.onCreate; nothing to prepare here. */
public final class ActivityPreCreate {
    private ActivityPreCreate() {
    }

    public static void preCreate(Activity activity, Bundle savedInstanceState) {
    }
}
