package unnamed;

import android.content.res.Configuration;

public abstract class ConfigurationHelper {
    /**
     * Writes colorMode directly, with no check of its bits or range.
     */
    public static void setColorMode(final Configuration configuration, final int colorMode) {
        configuration.colorMode = colorMode;
    }
}
