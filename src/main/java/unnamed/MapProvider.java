/*
 * Provides a Map on request. Both constants are created once, when the interface is initialised.
 * EMPTY_PROVIDER always returns the shared immutable empty map, so callers must not write to it.
 */
package unnamed;

import java.util.Collections;
import java.util.Map;

public interface MapProvider {
    MapProvider EMPTY_PROVIDER = new MapProvider() {

        //Return the singleton empty map
        @Override
        @SuppressWarnings("unchecked")
        public Map provideMap() {
            return Collections.EMPTY_MAP;
        }
    };
    MapProvider DEFAULT_PROVIDER =
            new MapSourceFactory.Builder().build();

    Map provideMap();
}
