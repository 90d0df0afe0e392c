/*
 * Element exposing a key, title, item list, metadata and enabled state.
 */
package unnamed;

import java.util.List;

public interface ContentNode extends BaseElement {
    UD getMeta();

    List getItems();

    String getKey();

    String getTitle();

    boolean isEnabled();
}
