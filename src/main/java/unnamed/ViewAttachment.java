/*
 * Interface for adding a view to a given parent and for setting a visibility value.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

public interface ViewAttachment {
    void addView(ViewGroup parent, View view);

    void setVisibility(int visibility);
}
