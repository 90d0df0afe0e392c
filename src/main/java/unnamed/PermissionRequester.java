/*
 * A one-shot builder: with makes a request object, permission appends names, and request checks
 * them and asks only for the missing ones. Asking needs a ComponentActivity behind the context;
 * the request registers a result launcher under a fresh key and launches it, and the answer
 * unregisters it, records the outcome in PermissionState and calls back.
 */
package unnamed;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;

import com.vallenix.android.util.ContextUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Runtime permissions: with(context).permission(...).request(granted -> ...). Granted ones answer at
 * once; the others are asked for on the context's activity, and the callback gets whether all were
 * granted (false when there is no activity to ask on).
 */
public final class PermissionRequester {
    /**
     * Makes each registry key unique, so two requests in flight on one activity never share a
     * launcher.
     */
    private static final AtomicInteger NEXT_KEY = new AtomicInteger();

    public final Context context;
    public final List<String> permissions = new ArrayList<>();

    public interface Callback {
        void onResult(boolean granted);
    }

    private PermissionRequester(Context context) {
        this.context = context;
    }

    public static PermissionRequester with(Context context) {
        return new PermissionRequester(context);
    }

    /**
     * Appends; a name given twice is kept twice and checked twice.
     */
    public PermissionRequester permission(String... permissions) {
        for (String permission : permissions) {
            this.permissions.add(permission);
        }
        return this;
    }

    public void request(Callback callback) {
        List<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            if (!isGranted(permission)) {
                missing.add(permission);
            }
        }
        // An empty permission list also lands here and answers true without asking.
        if (missing.isEmpty()) {
            callback.onResult(true);
            return;
        }
        Activity activity = ContextUtils.getActivity(context);
        if (!(activity instanceof ComponentActivity)) {
            callback.onResult(false);
            return;
        }
        // A one-element array lets the result lambda reach the launcher it is being registered
        // with, since it must unregister that launcher itself.
        ActivityResultLauncher<String[]>[] launcher = new ActivityResultLauncher[1];
        // Registering on the registry directly, not through registerForActivityResult, works at
        // any lifecycle state, but the launcher then stays registered until unregistered by hand.
        launcher[0] = ((ComponentActivity) activity).getActivityResultRegistry().register(
                "permission.request." + NEXT_KEY.incrementAndGet(),
                new ActivityResultContracts.RequestMultiplePermissions(),
                (Map<String, Boolean> result) -> {
                    launcher[0].unregister();
                    PermissionState.getInstance().update(activity, result);
                    // All granted means a non-empty result with no false; an empty result, as the
                    // system gives when the request is interrupted, counts as denied.
                    callback.onResult(!result.isEmpty() && !result.containsValue(false));
                });
        // Only the missing names are asked for: with CAMERA granted and RECORD_AUDIO not, only
        // RECORD_AUDIO is asked and decides the result.
        launcher[0].launch(missing.toArray(new String[0]));
    }

    private boolean isGranted(String permission) {
        // Scoped storage (Android 10+): the app writes its own and shared media files without this
        // permission, which is no longer granted.
        if (Manifest.permission.WRITE_EXTERNAL_STORAGE.equals(permission)
                && Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            return true;
        }
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }
}
