/*
 * Wraps a list of SettingsEntry items and picks a settings operation based on it.
 */
package unnamed;

import java.util.List;

public class DeviceSourceList implements SettingsProvider {
    public final List items;

    public DeviceSourceList(List items) {
        this.items = items;
    }

    @Override
    public boolean isEnabled() {
        // Returns true only when there is exactly one item and that item is enabled; an empty list
        // returns false without reading any item.
        if (this.items.size() != 1 || !((SettingsEntry) this.items.get(0)).isEnabled()) {
            return false;
        }
        return true;
    }

    @Override
    public Operation getSettings() {
        // Only the first item is checked, not the size: an enabled first item gives
        // SingleChildOperation even when there are several items, and an empty list throws from
        // get(0).
        if (((SettingsEntry) this.items.get(0)).isEnabled()) {
            return new SingleChildOperation(this.items);
        }
        return new MultiChildOperation(this.items);
    }

    @Override
    public List getItems() {
        return this.items;
    }
}
