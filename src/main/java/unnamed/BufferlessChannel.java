/*
 * Subclass of the coroutines AbstractChannel that passes a Transformer straight to the superclass
 * constructor and answers true from each of the four boolean methods it overrides.
 */
package unnamed;

import kotlinx.coroutines.channels.AbstractChannel;

public class BufferlessChannel extends AbstractChannel {

    @Override
    public final boolean u() {
        return true;
    }

    @Override
    public final boolean w() {
        return true;
    }

    @Override
    public final boolean P() {
        return true;
    }

    @Override
    public final boolean Q() {
        return true;
    }

    public BufferlessChannel(final Transformer transformer) {
        super(transformer);
    }
}
