package unnamed;

/** Marks a framework part that has a lifecycle (FbFragment). */
public interface LifecycleComponent {
}
