/*
 * Caches one MenuItemWrapperICS per SupportMenuItem, so repeated wrapping of the same item returns
 * the same wrapper. The cache map is created lazily on the first wrap. removeGroup and removeItem
 * drop cached entries by the key item's group or item id. The sub-menu map is only ever cleared,
 * since wrapSubMenu returns its argument unchanged.
 */
package unnamed;

import android.content.Context;
import android.view.MenuItem;
import android.view.SubMenu;

import androidx.appcompat.view.menu.MenuItemWrapperICS;

public abstract class MenuWrapperCache {

    /**
     * Stays null until the first SupportMenuItem is wrapped. Until then, the remove methods do
     * nothing.
     */
    public CallbackDelayMap menuItemWrappers;

    public CallbackDelayMap subMenuWrappers;
    public final Context context;

    public MenuWrapperCache(Context context) {
        this.context = context;
    }


    public final MenuItem wrapMenuItem(MenuItem menuItem) {
        // Plain MenuItems are returned as they are and never cached.
        if (!(menuItem instanceof SupportMenuItem)) {
            return menuItem;
        }
        SupportMenuItem supportMenuItem = (SupportMenuItem) menuItem;
        if (this.menuItemWrappers == null) {
            this.menuItemWrappers = new CallbackDelayMap();
        }
        // Looked up by the item itself, so a second call for the same item returns the wrapper
        // stored by the first.
        MenuItem menuItem2 = (MenuItem) this.menuItemWrappers.get(supportMenuItem);
        if (menuItem2 == null) {
            MenuItemWrapperICS menuItemWrapperICS = new MenuItemWrapperICS(this.context, supportMenuItem);
            this.menuItemWrappers.put(supportMenuItem, menuItemWrapperICS);
            return menuItemWrapperICS;
        }
        return menuItem2;
    }

    public final SubMenu wrapSubMenu(SubMenu subMenu) {
        return subMenu;
    }

    public final void clearCache() {
        CallbackDelayMap callbackDelayMap = this.menuItemWrappers;
        if (callbackDelayMap != null) {
            callbackDelayMap.clear();
        }
        CallbackDelayMap callbackDelayMap2 = this.subMenuWrappers;
        if (callbackDelayMap2 != null) {
            callbackDelayMap2.clear();
        }
    }

    public final void removeGroup(int groupId) {
        if (this.menuItemWrappers == null) {
            return;
        }
        int i = 0;
        // Size is read again on each pass because removeAt shrinks the map. For key groups
        // [2,2,3], removeGroup(2) removes at index 0 twice and then keeps 3.
        while (i < this.menuItemWrappers.size()) {
            if (((SupportMenuItem) this.menuItemWrappers.keyAt(i)).getGroupId() == groupId) {
                this.menuItemWrappers.removeAt(i);

                // step back so the entry shifted into this slot is checked too
                i--;
            }
            i++;
        }
    }

    public final void removeItem(int id) {
        if (this.menuItemWrappers == null) {
            return;
        }
        // Stops after the first match, so only one entry per id is removed.
        for (int i = 0; i < this.menuItemWrappers.size(); i++) {
            if (((SupportMenuItem) this.menuItemWrappers.keyAt(i)).getItemId() == id) {
                this.menuItemWrappers.removeAt(i);
                return;
            }
        }
    }
}
