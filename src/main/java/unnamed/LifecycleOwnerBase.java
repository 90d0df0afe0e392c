/*
 * Abstract LifecycleOwner that leaves getLifecycle for subclasses to supply.
 */
package unnamed;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

public abstract class LifecycleOwnerBase implements LifecycleOwner {

	public abstract Lifecycle getLifecycle();
}
