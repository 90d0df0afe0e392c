package unnamed;

import java.util.List;

/** Keeps listeners that are called while it lives. */
public interface ListenersOwner {
    List getListeners();
}
