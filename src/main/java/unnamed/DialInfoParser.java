package unnamed;

import com.jaltania.bluetooth.zhjbluetoothsdk.ble.BleConnectionManager;
import com.jaltania.bluetooth.zhjbluetoothsdk.ble.BleOperationResult;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Watch-face info (0xC4 answer). A long answer comes in several packets: startPackets takes the
 * first, receivePacket the rest until the frame's length is reached. The result is the info
 * block as the band sends it (the bytes after the operation byte, without the check byte).
 */
public class DialInfoParser {
    public List<byte[]> packets = new ArrayList<>();
    public int packetCount;

    public void startPackets(byte[] data) {
        packets.clear();
        int total = ByteUtils.bytesToInt(Arrays.copyOfRange(data, 1, 3)) + 4;
        packetCount = (total + 19) / 20;
        packets.add(data);
    }

    public BleOperationResult receivePacket(byte[] data) {
        packets.add(data);
        if (packets.size() < packetCount) {
            BleOperationResult result = new BleOperationResult();
            result.hasMorePackets = true;
            return result;
        }
        BleConnectionManager.state = 0;
        return parsePackets(packets);
    }

    public BleOperationResult parsePackets(List<byte[]> packets) {
        byte[] all = new byte[packets.size() * 20];
        for (int i = 0; i < packets.size(); i++) {
            byte[] packet = packets.get(i);
            System.arraycopy(packet, 0, all, i * 20, Math.min(packet.length, 20));
        }
        int length = ByteUtils.bytesToInt(Arrays.copyOfRange(all, 1, 3));
        BleOperationResult result = new BleOperationResult();
        result.isComplete = true;
        result.data = Arrays.copyOfRange(all, 4, Math.min(3 + length, all.length));
        return result;
    }
}
