package unnamed;

/** An observer the Fb* containers take through setObserver (they keep none themselves). */
public interface ViewObserver {
}
