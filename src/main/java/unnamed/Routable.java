package unnamed;

import android.content.Context;
import android.os.Bundle;

/**
 * Target of a ROUTING route: decides itself what to open. bundle holds the uri's path and query
 * parameters as strings (already injected into the target's annotated fields).
 */
public interface Routable {
    boolean routing(Context context, NavigationLauncher launcher, RouteRequest request, Bundle bundle, RouteCallback callback);
}
