package unnamed;

import android.app.Activity;

import androidx.core.app.ActivityCompat;

import java.util.Map;

/** What the last permission request (PermissionRequester) ended in. */
public final class PermissionState {
    private static final PermissionState INSTANCE = new PermissionState();

    private boolean permanentlyDenied;

    public static PermissionState getInstance() {
        return INSTANCE;
    }

    /** A permission denied with "don't ask again": the system no longer shows its dialog. */
    public boolean isPermanentlyDenied() {
        return permanentlyDenied;
    }

    void update(Activity activity, Map<String, Boolean> result) {
        permanentlyDenied = false;
        for (Map.Entry<String, Boolean> entry : result.entrySet()) {
            if (!entry.getValue() && !ActivityCompat.shouldShowRequestPermissionRationale(activity, entry.getKey())) {
                permanentlyDenied = true;
            }
        }
    }
}
