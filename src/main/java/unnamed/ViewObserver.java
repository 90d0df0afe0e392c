package unnamed;

/** An observer that the Fb* containers (common/ui/container) take in setObserver; they keep none. */
public interface ViewObserver {
}
