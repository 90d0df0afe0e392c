package unnamed;

public abstract class Symbols {

	/**
	 * One shared instance, so it can be recognized by reference identity.
	 */
	public static final Object removedMarker = new Marker2("REMOVE_PREPARED");
}
