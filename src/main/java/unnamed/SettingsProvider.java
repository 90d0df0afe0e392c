/*
 * Interface that exposes an enabled flag, an Operation for settings, and an untyped list of items.
 */
package unnamed;

import java.util.List;

public interface SettingsProvider {
    boolean isEnabled();

    Operation getSettings();

    List getItems();
}
