/*
 * A single shared instance reports the theme in use.
 */
package unnamed;

import com.vallenix.android.theme.ThemePlugin$THEME;

/** The theme in use. */
public final class ThemeStore {
    private static final ThemeStore INSTANCE = new ThemeStore();
    /**
     * Starts as DAY, so getTheme never returns null.
     */
    private ThemePlugin$THEME theme = ThemePlugin$THEME.DAY;

    public static ThemeStore getInstance() {
        return INSTANCE;
    }

    public ThemePlugin$THEME getTheme() {
        return theme;
    }
}
