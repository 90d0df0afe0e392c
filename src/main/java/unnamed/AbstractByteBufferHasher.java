package unnamed;

import com.google.common.hash.HashCode;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * Buffers input and feeds fixed-size chunks to processChunk. Leftover bytes go to processRemaining
 * once, in hash().
 */
public abstract class AbstractByteBufferHasher extends BaseHasher {

    public final ByteBuffer buffer;
    public final int capacity;
    public final int chunkSize;

    public AbstractByteBufferHasher(int chunkSize) {
        this(chunkSize, chunkSize);
    }

    /**
     * @param chunkSize         number of bytes handed to each {@code processChunk} call
     * @param bufferSize        number of bytes stored in the {@code ByteBuffer}
     */
    public AbstractByteBufferHasher(int chunkSize, int bufferSize) {
        // A buffer filled to capacity then drains with no partial chunk left over.
        Checks2.checkArgument(bufferSize % chunkSize == 0);
        // The 7 spare bytes let a putLong always fit, because flushIfFull drains as soon as fewer
        // than 8 bytes remain. Little-endian order fixes the byte layout of multi-byte values.
        this.buffer = ByteBuffer.allocate(bufferSize + 7).order(ByteOrder.LITTLE_ENDIAN);
        this.capacity = bufferSize;
        this.chunkSize = chunkSize;
    }

    /**
     * This is invoked for each full chunk of data in the input.
     */
    public abstract void processChunk(ByteBuffer bb);

    /**
     * This is invoked once, with the remaining bytes in the {@code ByteBuffer}.
     */
    public abstract void processRemaining(ByteBuffer bb);

    @Override
    public final Hasher putBytes(byte[] bytes, int off, int len) {
        ByteBuffer bb = ByteBuffer.wrap(bytes, off, len).order(ByteOrder.LITTLE_ENDIAN);
        return putFromBuffer(bb);
    }

    @Override
    public final Hasher putBuffer(ByteBuffer buffer) {

        // The caller's byte order is restored in finally, even if processing throws.
        ByteOrder order = buffer.order();
        try {
            buffer.order(ByteOrder.LITTLE_ENDIAN);
            return putFromBuffer(buffer);
        } finally {
            buffer.order(order);
        }
    }

    @Override
    public final Hasher putChar(char c) {
        buffer.putChar(c);
        flushIfFull();
        return this;
    }

    @Override
    public final Hasher putInt(int i) {
        buffer.putInt(i);
        flushIfFull();
        return this;
    }

    @Override
    public final Hasher putLong(long l) {
        buffer.putLong(l);
        flushIfFull();
        return this;
    }

    /**
     * Computes the final hash once all input has been processed.
     */
    public abstract HashCode makeHash();

    @Override
    public final HashCode hash() {
        drainBuffer();
        // After drainBuffer's compact the buffer is in write mode. Flipping exposes the leftover
        // bytes, fewer than chunkSize.
        BufferUtil.flip(buffer);
        if (buffer.remaining() > 0) {
            processRemaining(buffer);
            // Marks the remainder as consumed however much processRemaining read.
            BufferUtil.position(buffer, buffer.limit());
        }
        return makeHash();
    }


    /**
     * Drains the buffer of all whole chunks and compacts the remainder for additional inserts.
     */
    public final void drainBuffer() {
        BufferUtil.flip(buffer);
        // processChunk must advance the buffer's position, otherwise this loop never ends.
        while (buffer.remaining() >= chunkSize) {
            processChunk(buffer);
        }
        buffer.compact();
    }

    /**
     * If the number of remaining bytes in the buffer is less than 8,
     * the buffer is full.  Drain it to the processor.
     */
    public final void flushIfFull() {
        if (buffer.remaining() < 8) {
            drainBuffer();
        }
    }

    /**
     * Put the bytes into the hasher, and return it.
     */
    public final Hasher putFromBuffer(ByteBuffer bb) {
        if (bb.remaining() <= buffer.remaining()) {
            // The buffered input is small enough to fit in the buffer,
            // put it in there.
            buffer.put(bb);
            flushIfFull();
            return this;
        }
        // Fill up the buffer with bb (not all of it will go...)
        // Feed the buffer to the processor
        int limit = capacity - buffer.position();
        for (int i = 0; i < limit; i++) {
            buffer.put(bb.get());
        }
        // It's full; drain all the whole chunks.
        drainBuffer();

        // Process all whole chunks directly from the input.
        while (bb.remaining() >= chunkSize) {
            processChunk(bb);
        }

        // Put the remainder of the data into the buffer.
        buffer.put(bb);
        return this;
    }
}
