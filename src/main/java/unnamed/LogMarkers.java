package unnamed;

import com.vallenix.android.log.logback.ExternalMarker;

/**
 * Shared log markers.
 */
public class LogMarkers {

    /**
     * Lines that are also sent out (ExternalMarker's topic "external").
     */
    public static final ExternalMarker EXTERNAL = new ExternalMarker("external");
}
