package unnamed;

import com.jaltania.bluetooth.zhjbluetoothsdk.ble.BleConnectionManager;
import com.jaltania.bluetooth.zhjbluetoothsdk.ble.BleOperationResult;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * ECG data (0x55 / 0xA2 answer). The first packet gives the frame's length, the following ones
 * carry the rest of it; once the whole frame is in, the result holds its samples (two bytes each,
 * little-endian, after the operation byte) and the connection parser goes back to idle.
 */
public class EcgParser {
    public final List<byte[]> packets = new ArrayList<>();
    public int total;
    public int received;

    public BleOperationResult parse(byte[] data) {
        if (packets.isEmpty()) {
            total = ByteUtils.bytesToInt(Arrays.copyOfRange(data, 1, 3)) + 4;
            received = 0;
        }
        packets.add(data);
        received += data.length;
        BleOperationResult result = new BleOperationResult();
        if (received < total) {
            result.hasMorePackets = true;
            return result;
        }
        byte[] all = new byte[received];
        int offset = 0;
        for (byte[] packet : packets) {
            System.arraycopy(packet, 0, all, offset, packet.length);
            offset += packet.length;
        }
        packets.clear();
        List<Integer> samples = new ArrayList<>();
        for (int i = 4; i + 1 < total - 1; i += 2) {
            samples.add(ByteUtils.bytesToInt(new byte[]{all[i], all[i + 1]}));
        }
        BleConnectionManager.state = 0;
        result.isComplete = true;
        result.data = samples;
        return result;
    }
}
