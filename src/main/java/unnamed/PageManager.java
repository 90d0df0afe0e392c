package unnamed;

import android.content.Context;
import android.content.Intent;

import androidx.activity.result.ActivityResult;

import com.vallenix.android.common.activity.FbActivity;

/** Opens pages for an FbActivity through the Router and hands back what they return. */
public class PageManager {
    public final FbActivity activity;
    private int nextRequestCode = 0x7000;

    public PageManager(FbActivity activity) {
        this.activity = activity;
    }

    /**
     * Opens the request's page for a result (the request's code, or one of this manager's own); the
     * callback hears the result when the page returns. False when no page was opened.
     */
    public boolean navigate(Context context, RouteRequest request, ResultCallback callback) {
        final int requestCode = request.getRequestCode() != 0 ? request.getRequestCode() : nextRequestCode++;
        FbActivity.ResultListener listener = new FbActivity.ResultListener() {
            @Override
            public boolean onActivityResult(int code, int resultCode, Intent data) {
                if (code != requestCode) {
                    return false;
                }
                activity.resultListeners.remove(this);
                callback.onResult(new ActivityResult(resultCode, data));
                return true;
            }
        };
        activity.addResultListener(listener);
        RouteRequest forResult = new RouteRequest.Builder()
                .uri(request.getPageUri())
                .flags(request.getFlags())
                .requestCode(requestCode)
                .options(request.getOptions())
                .enterAnim(request.getEnterAnim())
                .exitAnim(request.getExitAnim())
                .build();
        boolean opened = Router.getInstance().openPage(context, forResult);
        if (!opened) {
            activity.resultListeners.remove(listener);
        }
        return opened;
    }

    public interface ResultCallback {
        void onResult(ActivityResult result);
    }
}
