package unnamed;

import android.content.Context;

import com.vallenix.android.common.activity.FbActivity;
import com.vallenix.android.router.RouterException;

/** Opens pages for an FbActivity through the Router. */
public class PageManager {
    public final FbActivity activity;

    public PageManager(FbActivity activity) {
        this.activity = activity;
    }

    /** Opens the request's page; the callback hears whether it opened. False when no page was found. */
    public boolean navigate(Context context, RouteRequest request, ResultCallback callback) {
        return Router.getInstance().openPageWithCallback(context, request, new RouteCallback() {
            @Override
            public void onSuccess() {
                callback.onResult(true);
            }

            @Override
            public void onFailure(RouterException e) {
                callback.onResult(false);
            }
        });
    }

    public interface ResultCallback {
        void onResult(boolean success);
    }
}
