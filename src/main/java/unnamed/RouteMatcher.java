/*
 * Picks one RouteMeta for a URL: exact path matches are preferred, pattern matches are a fallback,
 * and among candidates the lowest priority value wins; no candidate gives null.
 */
package unnamed;

import com.vallenix.android.router.model.RouteMeta;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public abstract class RouteMatcher {
    public static RouteMeta findRoute(String url, List<RouteMeta> routeMetas) {
        List<RouteMeta> sortedList = new ArrayList<>();
        for (RouteMeta routeMeta : routeMetas) {
            if (url.equals(routeMeta.getPath())) {
                sortedList.add(routeMeta);
            }
        }
        // matchesPath is tried only when no path is equal, so an exact route wins even over a
        // pattern route with lower priority.
        if (sortedList.size() == 0) {
            for (RouteMeta routeMeta : routeMetas) {
                if (routeMeta.matchesPath(url)) {
                    sortedList.add(routeMeta);
                }
            }
        }
        if (sortedList.size() == 0) {
            return null;
        }
        // Sorts ascending by priority; Collections.sort is stable, so routes with equal priority
        // keep their list order and the earliest wins.
        Collections.sort(sortedList, new Comparator<RouteMeta>() {
            public int comparePriority(RouteMeta o1, RouteMeta o2) {
                return o1.getPriority() - o2.getPriority();
            }

            @Override
            public int compare(RouteMeta first, RouteMeta second) {
                return comparePriority(first, second);
            }
        });
        return sortedList.get(0);
    }
}
