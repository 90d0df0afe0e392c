/*
 * Maps a long id onto a slot of an array used as a ring buffer, and decides whether a shared
 * stream can be returned as it is or must be wrapped in a buffering stream.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.channels.BufferOverflow;

public abstract class ChannelSupport {
    public static final SymbolMarker NO_VALUE = new SymbolMarker("NO_VALUE");

    public static final Object getSlot(Object[] buffer, long id) {
        return readSlot(buffer, id);
    }

    public static final void setSlot(Object[] buffer, long id, Object value) {
        writeSlot(buffer, id, value);
    }

    public static final DataStream createChannel(SharedStream source, CoroutineContext coroutineContext, int capacity, BufferOverflow onOverflow) {
        // The source is returned unwrapped only when capacity is 0 or -3 and overflow suspends;
        // any other capacity or overflow policy gets a new BufferedStream around it.
        return ((capacity == 0 || capacity == -3) && onOverflow == BufferOverflow.SUSPEND) ? source : new BufferedStream(source, coroutineContext, capacity, onOverflow);
    }

    public static final Object readSlot(Object[] buffer, long id) {
        // Masking with length minus one equals id modulo length only for a power-of-two length;
        // for example, length 8 and id 13 give 13 & 7 = 5.
        return buffer[((buffer.length - 1) & ((int) id))];
    }

    public static final void writeSlot(Object[] buffer, long id, Object value) {
        buffer[((buffer.length - 1) & ((int) id))] = value;
    }
}
