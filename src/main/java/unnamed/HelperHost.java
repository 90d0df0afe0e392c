package unnamed;

/** A host whose local-broadcast events are registered by its delegate. */
public interface HelperHost {
    EventRegistry getEventRegistry();
}
