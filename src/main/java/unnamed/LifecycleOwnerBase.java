package unnamed;

import androidx.lifecycle.Lifecycle;

/**
 * Leaves getLifecycle to subclasses and holds no lifecycle state itself.
 */
public abstract class LifecycleOwnerBase implements LifecycleHolder {

	public abstract Lifecycle getLifecycle();
}
