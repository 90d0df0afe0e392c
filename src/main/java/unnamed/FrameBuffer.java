package unnamed;

import com.jaltania.bluetooth.zhjbluetoothsdk.ble.BleConnectionManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Receive buffer of the band SDK. A packet too short to hold a frame header (command byte, two
 * length bytes and the operation byte) cannot start a frame: while no answer is being assembled
 * it is kept here instead of being parsed. Later packets of a long answer go to their parser
 * whatever their length.
 */
public class FrameBuffer {
    public static final int HEADER_LENGTH = 4;

    public final List<byte[]> fragments = new ArrayList<>();

    public boolean shouldBuffer(byte[] data) {
        return data.length < HEADER_LENGTH && BleConnectionManager.state == 0;
    }

    public void append(byte[] fragment) {
        fragments.add(fragment);
    }
}
