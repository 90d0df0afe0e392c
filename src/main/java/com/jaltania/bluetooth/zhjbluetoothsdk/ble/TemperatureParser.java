/*
 * Parses temperature replies at fixed offsets starting at byte 4: the current reading, a real-time
 * on/off flag, a threshold setting and multi-packet history. History follows the same packet
 * protocol as the health parser. startHistoryPackets clears the shared packets list and sets
 * packetCount from the declared length. receiveHistoryPacket then appends frames until that count
 * is reached and hands them all to parseTempHistory, which turns 2-byte values into records with
 * Calendar timestamps.
 */
package com.jaltania.bluetooth.zhjbluetoothsdk.ble;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

import unnamed.ByteUtils;
import unnamed.TemperatureRecord;
import unnamed.TemperatureSetting;

public class TemperatureParser {
    /**
     * Frames of the temperature history being collected, header frame first.
     */
    public List<byte[]> packets = new ArrayList<>();
    /**
     * Expected frame count for the current history, set by startHistoryPackets.
     */
    public int packetCount = 0;

    /**
     * 解析当前温度
     */
    public BleOperationResult parseCurrentTemp(byte[] bytes) {
        BleOperationResult result = new BleOperationResult();
        TemperatureRecord r = new TemperatureRecord();
        // Two 2-byte values: bytes 4-5 go to setCurrentTemp and bytes 6-7 to setTemp; the result
        // is tagged with CODE_GET_CURRENT_TEMP.
        int od = ByteUtils.bytesToInt(Arrays.copyOfRange(bytes, 4, 6));
        int wd = ByteUtils.bytesToInt(Arrays.copyOfRange(bytes, 6, 8));
        r.setCurrentTemp(od);
        r.setTemp(wd);
        result.data = r;
        result.hasMorePackets = false;
        result.isComplete = true;
        result.bluetooth_code = BleSdkWrapper.BLUETOOTH_CODE.CODE_GET_CURRENT_TEMP;
        return result;
    }

    /**
     * 解析实时温度
     */
    public BleOperationResult parseRealtimeTemp(byte[] bytes) {
        byte status = bytes[4];
        BleOperationResult result = new BleOperationResult();
        result.isComplete = true;
        result.hasMorePackets = false;
        // The data is a Boolean, true only when byte 4 equals 1.
        result.data = status == 1 ? true : false;
        result.bluetooth_code = BleSdkWrapper.BLUETOOTH_CODE.CODE_GET_REALTIME_TEMP;
        return result;
    }

    /**
     * 解析阈值
     */
    public BleOperationResult parseTempSetting(byte[] bytes) {
        TemperatureSetting setting = new TemperatureSetting();
        if (bytes[4] == 0x01) {
            setting.enabled = true;
        } else {
            setting.enabled = false;
        }
        // Byte 4 equal to 0x01 enables the setting; bytes 5-6 give its value.
        setting.value = ByteUtils.bytesToInt(Arrays.copyOfRange(bytes, 5, 7));

        BleOperationResult result = new BleOperationResult();

        result.isComplete = true;
        result.hasMorePackets = false;
        result.data = setting;

        return result;
    }

    /**
     * 获取温度历史数据
     */
    public final List parseTempHistory(List<byte[]> packets) {
        // Resets the shared BleConnectionManager.state to 0, as the health history parsers do.
        BleConnectionManager.state = 0;
        List<TemperatureRecord> recordList = new ArrayList<>();
        byte[] firstPacket = packets.get(0);
        int length = packets.size() * 20;
        //解析跨包的数据
        byte[] allData = new byte[length];
        for (int i = 0; i < packets.size(); i++) {
            byte[] data = packets.get(i);
            int count = Math.min(data.length, 20);
            for (int j = 0; j < count; j++) {
                allData[i * 20 + j] = data[j];
            }
        }
        int dataLen = ByteUtils.bytesToInt(Arrays.copyOfRange(firstPacket, 1, 3));
        byte operationType = firstPacket[3];
        int year = ByteUtils.bytesToInt(Arrays.copyOfRange(firstPacket, 4, 6));
        byte month = firstPacket[6];
        byte day = firstPacket[7];
        byte period = firstPacket[8];
        // Same header layout and period check as the health history; a zero, negative or over-60
        // period returns an empty list.
        if (period <= 0 || period > 60) {
            return recordList;
        }

        //数据从第10位开始
        int index = 9;
        //24小时内的温度数据点数
        int maxCnt = 24 * 60 / period;

        int cnt = 0;
        // One Calendar in the default time zone is reused; every field that feeds the timestamp is
        // set before each read, so no value carries over between records.
        Calendar c = Calendar.getInstance();
        // Records are 2 bytes each, read up to the end of the declared data.
        while ((index < Math.min(length, dataLen + 3)) && cnt < maxCnt) {
            // index++ passes the old index as start and ++index then passes old+2 as end, so each
            // call reads two bytes and moves index on by 2: from 9 it reads bytes 9-10 and leaves
            // index at 11. With dataLen 10 the bound is 13, giving records at 9 and 11.
            int wd = ByteUtils.bytesToInt(Arrays.copyOfRange(allData, index++, (++index)));
            TemperatureRecord r = new TemperatureRecord();
            r.setTemp(wd);
            r.setYear(year);
            r.setMonth(month);
            r.setDay(day);
            r.setOffsetMinute(period);
            // Hour and minute follow the health history scheme: period 15 gives 4 steps per hour,
            // so cnt 6 is 01:30.
            int stepCount = 60 / period;
            int hour = cnt / stepCount;
            r.setHour(hour);
            int minuter = (cnt % stepCount) * period;
            r.setMinute(minuter);
            //使用Calendar
            c.set(Calendar.YEAR, year);
            // Calendar months count from 0, so the frame's month is reduced by 1.
            c.set(Calendar.MONTH, month - 1);
            c.set(Calendar.DAY_OF_MONTH, day);
            c.set(Calendar.HOUR_OF_DAY, hour);
            c.set(Calendar.MINUTE, minuter);
            c.set(Calendar.SECOND, 0);
            c.set(Calendar.MILLISECOND, 0);
            r.setTimeMillis(c.getTimeInMillis());
            cnt++;
            recordList.add(r);

            c.set(Calendar.YEAR, year);
            c.set(Calendar.MONTH, month - 1);
            c.set(Calendar.DAY_OF_MONTH, day);
            c.set(Calendar.HOUR_OF_DAY, 0);
            c.set(Calendar.MINUTE, 0);
            c.set(Calendar.SECOND, 0);

            if(r.getTemp()>=32&&r.getTemp()<=42){
                r.getTemp();
            }

        }
        return recordList;
    }

    public void startHistoryPackets(byte[] bytes) {
        // Clears any earlier history and sizes the new one like the health parser, ceil((dataLen +
        // 4) / 20) packets, so dataLen 16 fits in one.
        packets.clear();
        int dataLen = ByteUtils.bytesToInt(Arrays.copyOfRange(bytes, 1, 3));
        int total = dataLen + 4;//数据总长度
        if (total % 20 == 0) {
            packetCount = total / 20;
        } else {
            packetCount = (total / 20) + 1;
        }
        packets.add(bytes);
    }

    public BleOperationResult receiveHistoryPacket(byte[] packet) {
        packets.add(packet);
        BleOperationResult result = new BleOperationResult();
        // Parses only when the count is exactly reached; earlier calls return hasMorePackets true
        // without assigning data.
        if (packets.size() == packetCount) {
            result.data = parseTempHistory(packets);
        }
        result.isComplete = packets.size() == packetCount;
        result.hasMorePackets = !result.isComplete;
        return result;
    }

}
