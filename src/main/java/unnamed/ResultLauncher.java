package unnamed;

import android.content.Context;
import android.content.Intent;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.vallenix.android.common.activity.FbActivity;

/**
 * Starts an activity for its result from an FbActivity and hands the result to a callback, through the
 * activity's result listeners.
 */
public class ResultLauncher {
    private static final int FIRST_REQUEST_CODE = 0x7A00;

    private final FbActivity activity;
    private int nextRequestCode = FIRST_REQUEST_CODE;

    public ResultLauncher(FbActivity activity) {
        this.activity = activity;
    }

    public void launch(Intent intent, ActivityResultCallback<ActivityResult> callback) {
        int requestCode = nextRequestCode++;
        activity.addResultListener(new FbActivity.ResultListener() {
            @Override
            public boolean onActivityResult(int code, int resultCode, Intent data) {
                if (code != requestCode) {
                    return false;
                }
                activity.resultListeners.remove(this);
                callback.onActivityResult(new ActivityResult(resultCode, data));
                return true;
            }
        });
        activity.startActivityForResult(intent, requestCode);
    }

    /** Opens a routed page for its result (through the activity's PageManager); false when no page was opened. */
    public boolean launchRoute(Context context, RouteRequest request, ActivityResultCallback<ActivityResult> callback) {
        return activity.getPageManager().navigate(context, request, callback::onActivityResult);
    }
}
