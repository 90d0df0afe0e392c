package unnamed;

import com.vallenix.android.router.RouterException;

/** Told whether a route opened its target. */
public interface RouteCallback {
    void onSuccess();

    void onFailure(RouterException e);
}
