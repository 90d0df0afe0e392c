/*
 * Wraps a SimpleType2 delegate and always reports not suspended; replacing the delegate yields
 * another such wrapper, so that stays false.
 */
package unnamed;

public final class NotSuspendableFilter extends DelegatingTypeBase {
    @Override
    public boolean isSuspended() {
        return false;
    }

    @Override
    public NotSuspendableFilter withDelegate(SimpleType2 delegate) {
        hD.f(delegate, "delegate");
        return new NotSuspendableFilter(delegate);
    }

    public NotSuspendableFilter(SimpleType2 delegate) {
        super(delegate);
        hD.f(delegate, "delegate");
    }
}
