package unnamed;

import android.view.View;

/** A view that shows a number and rolls up to it (magic/MagicIntView); a new value may wait until it is committed. */
public interface MagicTarget {
    View getView();

    int getMin();

    void setValue(int val, boolean animation);

    boolean hasPending();

    void commitPending();
}
