/*
 * A Future that also exposes a CancellationException through getCancellation.
 */
package unnamed;

import java.util.concurrent.CancellationException;
import java.util.concurrent.Future;

public abstract interface CancellableTask
        extends Future
{
    public abstract CancellationException getCancellation();
}
