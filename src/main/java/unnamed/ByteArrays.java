package unnamed;

/**
 * Copies a received value into a fixed-size packet buffer: as many bytes as both hold, the rest
 * of the buffer stays zero.
 */
public class ByteArrays {

    public static void copy(byte[] src, byte[] dst) {
        System.arraycopy(src, 0, dst, 0, Math.min(src.length, dst.length));
    }
}
