package unnamed;

import java.util.List;

/** A host that keeps view observers. */
public interface ObserverHost {
    List getObservers();
}
