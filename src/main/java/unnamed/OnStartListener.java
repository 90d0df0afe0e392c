/*
 * Runs a callback's onStart as soon as it is added and keeps no reference, so removal has nothing
 * to undo.
 */
package unnamed;

public class OnStartListener implements LifecycleSource {
    @Override
    public void removeCallback(LifecycleCallback o) {
    }

    @Override
    public void addCallback(LifecycleCallback o) {
        o.onStart();
    }
}
