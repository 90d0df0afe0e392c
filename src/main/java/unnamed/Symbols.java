/*
 * Holds one shared Symbol marker, labelled REMOVE_PREPARED.
 */
package unnamed;

import kotlinx.coroutines.internal.Symbol;

public abstract class Symbols {

	public static final Object removedMarker = new Symbol("REMOVE_PREPARED");
}
