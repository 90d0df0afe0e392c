/*
 * Holds one public, non-final static int identifier under a fixed name.
 */
package unnamed;

public abstract class ViewTreeResourceIds {
    public static int view_tree_on_back_pressed_dispatcher_owner = 2131362822;
}
