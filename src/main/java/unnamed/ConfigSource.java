/*
 * Named source exposing its entries, its flags and an enabled state.
 */
package unnamed;

import java.util.List;

public interface ConfigSource extends HasName {
    List getEntries();

    HasFlags getFlags();

    boolean isEnabled();
}
