package unnamed;

import androidx.activity.OnBackPressedDispatcher;

/**
 * An interface implemented by objects that have an {@link OnBackPressedDispatcher}.
 */
public interface BackPressedOwner extends LifecycleOwner {

	/**
	 * The {@link OnBackPressedDispatcher} associated with this object.
	 */
	OnBackPressedDispatcher getOnBackPressedDispatcher();
}
