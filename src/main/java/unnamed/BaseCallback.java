package unnamed;

/**
 * Marker for the callbacks that the network and JSON code hands around (BinaryCallback).
 */
public interface BaseCallback {
}
