package unnamed;

import com.jaltania.bluetooth.zhjbluetoothsdk.ble.BleConnectionManager;
import com.jaltania.bluetooth.zhjbluetoothsdk.ble.BleOperationResult;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Drink-water reminders (0xAE answer, operation 1), sent in several packets: startPackets takes
 * the first, receivePacket the rest until the frame's length is reached. Each reminder is a time
 * of day, hour and minute; the result lists them as {hour, minute} pairs.
 */
public class DrinkWaterParser {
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
        BleOperationResult result = new BleOperationResult();
        if (packets.size() < packetCount) {
            result.hasMorePackets = true;
            return result;
        }
        BleConnectionManager.state = 0;
        byte[] all = new byte[packets.size() * 20];
        for (int i = 0; i < packets.size(); i++) {
            byte[] packet = packets.get(i);
            System.arraycopy(packet, 0, all, i * 20, Math.min(packet.length, 20));
        }
        // the reminder times follow the operation byte and end before the check byte
        int end = Math.min(3 + ByteUtils.bytesToInt(Arrays.copyOfRange(all, 1, 3)), all.length);
        List<int[]> times = new ArrayList<>();
        for (int i = 4; i + 1 < end; i += 2) {
            times.add(new int[]{ByteUtils.byteToInt(all[i]), ByteUtils.byteToInt(all[i + 1])});
        }
        result.isComplete = true;
        result.data = times;
        return result;
    }
}
