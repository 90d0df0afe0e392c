package unnamed;

import com.vallenix.android.router.model.RouteMeta;

import java.util.List;

/** Supplies route entries; RouterHub gathers every module's table through it. */
public interface RouteProvider {
    List<RouteMeta> routeList();
}
