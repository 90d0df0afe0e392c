/*
 * Turns a byte packet into a list of Alarm objects, either straight from parse or through a
 * 40-byte buffer that loadBuffer fills and appendAndParse extends. Byte 1 gives the payload
 * length, and each four-byte record from byte 3 on becomes one Alarm unless all four of its bytes
 * are 255. Every parse returns a successful result with no further packets and sets
 * BleConnectionManager.state to 0.
 */
package unnamed;

import com.jaltania.bluetooth.zhjbluetoothsdk.ble.BleConnectionManager;
import com.jaltania.bluetooth.zhjbluetoothsdk.ble.BleOperationResult;
import com.jaltania.bluetooth.zhjbluetoothsdk.bean.Alarm;

import java.util.ArrayList;
import java.util.List;

public class AlarmDataParser {
    /**
     * The size is fixed at 40 bytes, so with the loop bound in parse at most nine records fit:
     * record 8 ends at index 38.
     */
    public byte[] buffer = new byte[40];
    public int dataLength;

    public BleOperationResult parse(byte[] data) {
        List<Alarm> list = new ArrayList<>();
        // Each alarm takes four bytes: switch/repeat flags, hour, minute, type.
        int alarmNum = data.length > 1 ? ByteUtils.byteToInt(data[1]) / 4 : 0;
        // The bound needs index head + 6 to fall inside the array, so a length byte of 8 gives two
        // alarms only when data holds at least 11 bytes; an incomplete last record is dropped.
        for (int i = 0; i < alarmNum && i * 4 + 6 < data.length; i++) {
            int head = i * 4;
            // A record whose four bytes are all 255 counts as an empty slot and is skipped.
            if (ByteUtils.byteToInt(data[head + 2 + 1]) != 255 || ByteUtils.byteToInt(data[head + 4]) != 255 || ByteUtils.byteToInt(data[head + 5]) != 255 || ByteUtils.byteToInt(data[head + 6]) != 255) {
                Alarm alarm = new Alarm();
                alarm.setAlarmType(ByteUtils.byteToInt(data[head + 6]));
                alarm.setAlarmHour(ByteUtils.byteToInt(data[head + 4]));
                alarm.setAlarmMinute(ByteUtils.byteToInt(data[head + 5]));
                // Flag value 1 means on with no repeat days set, and 12 means on for all seven
                // days.
                if (data[head + 2 + 1] == 1) {
                    alarm.setOn_off(true);
                } else if (data[head + 2 + 1] == 12) {
                    alarm.setOn_off(true);
                    alarm.setWeekRepeat(new boolean[]{true, true, true, true, true, true, true});
                } else {
                    boolean[] week = new boolean[7];
                    // Any other flag value is split into bits: bit 0 sets on/off, and bits 1
                    // onward fill the week array from index 0.
                    byte[] bits = ByteUtils.toBitArray(ByteUtils.byteToInt(data[head + 2 + 1]));
                    if (bits[0] == 1) {
                        alarm.setOn_off(true);
                    } else {
                        alarm.setOn_off(false);
                    }
                    for (int j = 1; j < bits.length; j++) {
                        if (bits[j] == 0) {
                            week[j - 1] = false;
                        } else {
                            week[j - 1] = true;
                        }
                    }
                    alarm.setWeekRepeat(week);
                }
                list.add(alarm);
            }
        }
        BleOperationResult result = new BleOperationResult();
        result.success = true;
        result.hasMorePackets = false;
        result.data = list;
        BleConnectionManager.state = 0;
        return result;
    }

    public void loadBuffer(byte[] data) {
        int count = Math.min(data.length, this.buffer.length);
        for (int i = 0; i < count; i++) {
            this.buffer[i] = data[i];
        }
        // dataLength marks the offset where appendAndParse starts writing.
        this.dataLength = count;
    }

    public BleOperationResult appendAndParse(byte[] data) {
        // Bytes are copied only while the write index stays under 40, and the rest are dropped;
        // dataLength is not advanced here. The whole buffer is then parsed, so the alarm count
        // still comes from buffer[1].
        for (int i = 0; i < data.length && this.dataLength + i < this.buffer.length; i++) {
            this.buffer[this.dataLength + i] = data[i];
        }
        return parse(this.buffer);
    }
}
