package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * Receive buffer of the band SDK. A packet too short to hold a frame header (command byte, two
 * length bytes and the operation byte) cannot be parsed on its own; it is kept here instead.
 */
public class FrameBuffer {
    public static final int HEADER_LENGTH = 4;

    public final List<byte[]> fragments = new ArrayList<>();

    public boolean shouldBuffer(byte[] data) {
        return data.length < HEADER_LENGTH;
    }

    public void append(byte[] fragment) {
        fragments.add(fragment);
    }
}
