/*
 * Holds a flat int array split into fixed 1080-int blocks, plus each block's start offset;
 * allocate must run before decodeBlocks, which fills the blocks in order.
 */
package unnamed;

import org.brotli.dec.a;
import org.brotli.dec.c;

public final class RingBuffer {
  public int[] blockStarts;
  public int[] ringBuffer;
  public int windowBits;

  public static void allocate(RingBuffer rb, int windowBits, int blockCount) {
    rb.windowBits = windowBits;
    rb.ringBuffer =
        new int[1080 * blockCount];
    rb.blockStarts = new int[blockCount];
  }

  /** Records each block's start offset and decodes the block from the state. */
  public static void decodeBlocks(RingBuffer rb, a state) {
    int pos = 0;
    for (int i = 0, len = rb.blockStarts.length; i < len; i++) {
      rb.blockStarts[i] = pos;
      c.n(rb.windowBits, rb.ringBuffer, pos, state);
      // Blocks sit back to back, so block 2 starts at offset 2160.
      pos += 1080;
    }
  }
}
