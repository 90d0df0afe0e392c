package unnamed;

import android.content.Context;

import com.vallenix.android.router.model.RouteMeta;

import java.util.List;

/**
 * Hooks of Router.navigateWithCallback, in call order: beforeRoute (may replace the request),
 * resolveRouteMeta (may replace the matched route), intercept (true = consumed), afterRoute, and
 * onRouteNotFound when the route did not open (its result is the navigation's result).
 */
public interface RouterInterceptor {

    /** Changes nothing. */
    RouterInterceptor DEFAULT = new RouterInterceptor() {
    };

    default RouteRequest beforeRoute(Context context, RouteRequest request, RouteCallback callback) {
        return request;
    }

    default RouteMeta resolveRouteMeta(Context context, RouteRequest request, RouteMeta routeMeta, List<RouteMeta> routeMetas) {
        return routeMeta;
    }

    default boolean intercept(Context context, RouteRequest request, RouteMeta routeMeta) {
        return false;
    }

    default void afterRoute(Context context, RouteRequest request, RouteCallback callback) {
    }

    default boolean onRouteNotFound(Context context, NavigationLauncher launcher, RouteRequest request) {
        return false;
    }
}
