/*
 * A single shared instance holds a font scale, starting at 1, and a list of registered theme
 * listeners.
 */
package unnamed;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** The font scale of theme-adaptive screens and the screens that follow theme changes. */
public final class ThemeManager {
    private static final ThemeManager INSTANCE = new ThemeManager();
    /**
     * CopyOnWriteArrayList lets listeners be added or removed while another thread iterates the
     * list, without a ConcurrentModificationException.
     */
    private final List<ThemeListener> listeners = new CopyOnWriteArrayList<>();
    private float fontScale = 1f;

    public static ThemeManager getInstance() {
        return INSTANCE;
    }

    public float getFontScale() {
        return fontScale;
    }

    public void addListener(ThemeListener listener) {
        listeners.add(listener);
    }

    /**
     * Removes only the first matching entry, so a listener added twice stays registered once.
     */
    public void removeListener(ThemeListener listener) {
        listeners.remove(listener);
    }

    public interface ThemeListener {
    }
}
