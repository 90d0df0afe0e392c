/*
 * Turns reply frames from the device into settings, status, heart-rate, oxygen and stress objects,
 * reading fields at fixed byte offsets from index 4 onward. Single-frame replies are parsed at
 * once and returned as complete results. History replies arrive in 20-byte packets.
 * startHistoryPackets must see the first frame: it clears the shared packets list and sets
 * packetCount from the declared length. receiveHistoryPacket then collects each following frame
 * and, once the count is reached, joins them and parses them as heart-rate or stress history
 * according to the request code. Stress values are derived from raw readings through
 * calculateStress in both stress parsers.
 */
package com.jaltania.bluetooth.zhjbluetoothsdk.ble;

import android.util.Log;

import com.jaltania.bluetooth.zhjbluetoothsdk.bean.HealthHeartRateItem;
import com.jaltania.bluetooth.zhjbluetoothsdk.bean.HealthHeartStressItem;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import unnamed.ByteUtils;
import unnamed.DeviceSettings;
import unnamed.ExtendedStatus;
import unnamed.HeartRateRecord;
import unnamed.LogHolder;
import unnamed.StatusInfo;
import unnamed.StressRecord;
import unnamed.TimeUtils;

public class HealthDataParser {
    /**
     * Frames of the history reply being collected, first frame included; cleared by
     * startHistoryPackets and read by receiveHistoryPacket.
     */
    public List<byte[]> packets = new ArrayList<>();
    /**
     * Number of 20-byte frames expected for the current history reply; zero until
     * startHistoryPackets runs.
     */
    public int packetCount = 0;

    /**
     * 根据心率值换算压力值
     */
    public static int calculateStress(int value) {
        Log.d("trt5", "calculateStress:" + value);
        // Maps a reading to a 0-99 score in bands: below 40 gives 0; 40-79 gives value-39 (50 →
        // 11, 79 → 40); 80-99 gives 50 plus half the excess over 80 (90 → 55); 100-119 gives
        // value-40 (110 → 70); 120-199 scales onto 80-98 (160 → 80 + 40*19/80 = 89); 200 and above
        // gives 99.
        int stress = 0;
        if (value < 40) {
            stress = 0;
        } else if (value < 69) {
            stress = (int) (value - 39);
        } else if (value < 80) {
            stress = (int) (value - 39);
        } else if (value < 100) {
            stress = (value - 80) / 2 + 50; // 50-59
        } else if (value < 120) {
            stress = (int) (value - 40);
        } else if (value < 200) {
            // Multiplying before the integer division keeps the fine steps: 199 → 80 + 1501/80 =
            // 98.
            stress = 80 + (int) ((value - 120) * 19 / 80);
        } else {
            stress = 99;
        }
        return stress;
    }

    /**
     * Single-frame reply: bytes 4 to 7 hold start hour, start minute, end hour and end minute, and
     * the result is marked complete with no more packets.
     */
    public BleOperationResult parseSettingsResponse(byte[] bytes){
        BleOperationResult result = new BleOperationResult();
        result.isComplete = true;
        result.hasMorePackets = false;
        DeviceSettings settings=new DeviceSettings();
        settings.setStartHour(ByteUtils.byteToInt(bytes[4]));
        settings.setStartMinute(ByteUtils.byteToInt(bytes[5]));
        settings.setEndHour(ByteUtils.byteToInt(bytes[6]));
        settings.setEndMinute(ByteUtils.byteToInt(bytes[7]));
        result.data = settings;
        return result;
    }
    /**
     * 获取心率历史数据
     */
    public List getHistory(List<byte[]> packets, BleSdkWrapper.BLUETOOTH_CODE code) {
        // Entry point used by receiveHistoryPacket; the request code is passed through unchanged.
        return parseHeartRateHistory(packets, code);
    }

    /**
     * 解析当前心率数据
     */
    public HeartRateRecord parseRealtimeHeartRate(byte[] bytes) {
        LogHolder.log("获取当前心率数据");
        // Bytes 4 to 7 are masked with 0xff so each reads as an unsigned value from 0 to 255.
        int heartRate = bytes[4] & 0xff;
        int firstPressure = bytes[5] & 0xff;
        int secondPressure = bytes[6] & 0xff;
        int oxygen = bytes[7] & 0xff;
        //time
        int[] time = TimeUtils.getCurrentDate();

        HeartRateRecord r = new HeartRateRecord();
        // The timestamp and date come from the current time, not from the frame.
        r.setTimestamp(System.currentTimeMillis());
        r.setYear(time[0]);
        r.setMonth(time[1]);
        r.setDay(time[2]);
        // The larger pressure byte goes to setSs and the smaller to setFz, whatever their order in
        // the frame: 80 then 120 gives Ss 120, Fz 80.
        if (firstPressure > secondPressure) {
            r.setSs(firstPressure);
            r.setFz(secondPressure);
        } else {
            r.setSs(secondPressure);
            r.setFz(firstPressure);
        }
        r.setOxygen(oxygen);
        r.setHeartRate(heartRate);
        return r;
    }

    /**
     * 解析当前压力数据
     */
    public StressRecord parseStressData(byte[] bytes) {
        LogHolder.log("获取当前心率数据");
        // Only byte 4 feeds the result, converted through calculateStress; the date is the current
        // date.
        int value = bytes[4] & 0xff;
        byte firstPressure = bytes[5];
        byte secondPressure = bytes[6];
        byte oxygen = bytes[7];
        //time
        int[] time = TimeUtils.getCurrentDate();

        StressRecord r = new StressRecord();
        r.setYear(time[0]);
        r.setMonth(time[1]);
        r.setDay(time[2]);
        r.setStress(calculateStress(value));
        return r;
    }

    /**
     * 获取心率历史数据
     */
    public final List parseHeartRateHistory(List<byte[]> packets, BleSdkWrapper.BLUETOOTH_CODE code) {
        Log.d("FF4332","handlerHistory");
        // The reply is complete: the connection parser goes back to idle.
        BleConnectionManager.state = 0;
        byte[] firstPacket = packets.get(0);
        // Joins the packets into one buffer holding 20 bytes per packet, each placed at offset
        // i*20 and cut to 20 bytes; a shorter packet leaves zeros in the rest of its slot.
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
        // Header of the first frame: bytes 1-2 give the data length, byte 3 the operation type,
        // bytes 4-5 the year, then month, day and the period used as minutes between records.
        int dataLen = ByteUtils.bytesToInt(Arrays.copyOfRange(firstPacket, 1, 3));
        byte operationType = firstPacket[3];
        int year = ByteUtils.bytesToInt(Arrays.copyOfRange(firstPacket, 4, 6));
        byte month = firstPacket[6];
        byte day = firstPacket[7];
        byte period = firstPacket[8];
        LogHolder.log("***************心率血压解析数据 length:" + dataLen
                + ",总条数:" + (dataLen / 20)
                + ",操作类型:" + operationType
                + ",年:" + year
                + ",月:" + month
                + ",日:" + day
                + ",周期:" + period
                + "********");

        //基本历史心率数据
        HeartRateRecord r = new HeartRateRecord();
        // r supplies the date shared by every item; its heart rate is overwritten on each record
        // and r itself is not returned.
        r.setTimestamp(TimeUtils.toDate(year, month, day).getTime());
        r.setYear(year);
        r.setMonth(month);
        r.setDay(day);
        List<HealthHeartRateItem> heartRateItems = new ArrayList<>();
        // period is a signed byte, so raw values above 127 are negative and, like 0 or anything
        // over 60, yield an empty list; this also keeps the divisions below from dividing by zero.
        if (period <= 0 || period > 60) {
            return heartRateItems;
        }
        //数据从第10位开始
        int index = 9;
        //24小时内的心率次数
        int maxCnt = 24 * 60 / period;
        int cnt = 0;
        // Each record is 4 bytes: heart rate, two pressures and oxygen. A record is only started
        // while it ends before the frame's check byte.
        while ((index + 4 < Math.min(length, dataLen + 4)) && cnt < maxCnt) {
            int xindiIndex = allData[index++] & 0xff;
            int firstPressure = allData[index++] & 0xff;
            int secondPressure = allData[index++] & 0xff;
            int oxygen = allData[index++] & 0xff;
            HealthHeartRateItem result = new HealthHeartRateItem();
            result.setOffsetMinute(period);
            result.setHeartRaveValue(xindiIndex);
            result.setDate(r.getDate());
            if (firstPressure > secondPressure) {
                result.setSs(firstPressure);
                result.setFz(secondPressure);
            } else {
                result.setSs(secondPressure);
                result.setFz(firstPressure);
            }
            result.setOxygen(oxygen);
            result.setYear(year);
            result.setMonth(month);
            result.setDay(day);

            // Record cnt is placed cnt*period minutes after midnight when period divides 60:
            // period 5 gives 12 per hour, so cnt 13 is 01:05. For other periods hourCnt is
            // truncated, so period 7 gives 8 per hour with minutes 0 to 49.
            int hourCnt = 60 / period;
            result.setHour(cnt / hourCnt);
            result.setMinuter((cnt % hourCnt) * period);

            r.setHeartRate(xindiIndex);

            cnt++;
            heartRateItems.add(result);
        }
        LogHolder.log("***************心率血压解析数据完毕*********************");
        return heartRateItems;
    }

    /**
     * 获取压力历史数据
     */
    public List getStressHistory(List<byte[]> packets, BleSdkWrapper.BLUETOOTH_CODE code) {
        return parseStressHistory(packets, code);
    }

    /**
     * 获取压力历史数据
     */
    public final List parseStressHistory(List<byte[]> packets, BleSdkWrapper.BLUETOOTH_CODE code) {
        Log.d("FF4332","handlerStressHistory");
        // The reply is complete: the connection parser goes back to idle, as after the heart-rate
        // history.
        BleConnectionManager.state = 0;
        // Same framing and header as parseHeartRateHistory; only the first byte of each 4-byte
        // record is used, as the raw value converted to stress.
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
        LogHolder.log("***************心率血压解析数据 length:" + dataLen
                + ",总条数:" + (dataLen / 20)
                + ",操作类型:" + operationType
                + ",年:" + year
                + ",月:" + month
                + ",日:" + day
                + ",周期:" + period
                + "********");

        //基本历史压力数据
        StressRecord r = new StressRecord();
        r.setYear(year);
        r.setMonth(month);
        r.setDay(day);
        List<HealthHeartStressItem> heartStressItems = new ArrayList<>();
        // Same period check as the heart-rate history: zero, negative or over-60 periods give an
        // empty list.
        if (period <= 0 || period > 60) {
            return heartStressItems;
        }
        //数据从第10位开始
        int index = 9;
        //24小时内的心率次数
        int maxCnt = 24 * 60 / period;
        int cnt = 0;
        // Same bound as the heart-rate loop; here index moves on by 4 at the end of each pass
        // instead of with each read.
        while ((index + 4 < Math.min(length, dataLen + 4)) && cnt < maxCnt) {
            int stressValue = allData[index] & 0xff;
            Log.d("FF4332","handlerStressHistory_value："+stressValue);
            HealthHeartStressItem result = new HealthHeartStressItem();
            result.setOffsetMinute(period);
            result.setYear(year);
            result.setMonth(month);
            result.setDay(day);

            // Time of day is derived as in the heart-rate history: period 10 gives 6 per hour, so
            // cnt 8 is 01:20.
            int hourCnt = 60 / period;
            result.setHour(cnt / hourCnt);
            result.setMinuter((cnt % hourCnt) * period);

            result.setStress(calculateStress(stressValue));
            Log.d("FF4332","handlerStressHistory_calculateStress(value)："+calculateStress(stressValue));
            cnt++;
            heartStressItems.add(result);
            //每条记录占4个字节
            index += 4;
        }
        LogHolder.log("***************心率血压解析数据完毕*********************");
        return heartStressItems;
    }

    public void startHistoryPackets(byte[] bytes) {
        // Clearing first drops any partly collected reply, so a new first frame restarts
        // collection.
        packets.clear();
        // Declared data length from bytes 1-2; four more bytes make the frame total, split into
        // 20-byte packets rounded up: dataLen 36 → 40 → 2 packets, dataLen 37 → 41 → 3.
        int dataLen = ByteUtils.bytesToInt(Arrays.copyOfRange(bytes, 1, 3));
        int total = dataLen + 4;//数据总长度
        if (total % 20 == 0) {
            packetCount = total / 20;
        } else {
            packetCount = (total / 20) + 1;
        }
        // The first frame is kept as element 0 because the history parsers read the header from
        // packets.get(0).
        packets.add(bytes);
        LogHolder.log("数据长度:" + total + ",dataIndex:" + packetCount);
    }

    public BleOperationResult receiveHistoryPacket(byte[] packet, BleSdkWrapper.BLUETOOTH_CODE code) {
        packets.add(packet);

        BleOperationResult result = new BleOperationResult();
        // Completion is an equality test, so it is reported only by the call that brings the list
        // to exactly packetCount; until then data is not assigned and hasMorePackets is true.
        result.isComplete = packets.size() == packetCount;
        if (packets.size() == packetCount) {
            // Only these two request codes are parsed; any other code leaves data unassigned even
            // when the reply is complete.
            if (code == BleSdkWrapper.BLUETOOTH_CODE.CODE_GET_HEARTRATE_DETECTION_STATUS3) {
                result.data = getHistory(packets, code);
            } else if (code == BleSdkWrapper.BLUETOOTH_CODE.CODE_GET_HEARTRATE_DETECTION_STATUS13) {
                result.data = getStressHistory(packets, code);
            }
        }

        if (result.isComplete) {
            result.hasMorePackets = false;
        } else {
            result.hasMorePackets = true;
        }
        return result;
    }

    /**
     * 解析开关状态
     */
    public BleOperationResult parseStatus(byte[] bytes) {
        BleOperationResult result = new BleOperationResult();

        result.isComplete = true;
        result.hasMorePackets = false;
        // When byte 1 is 0x0B the frame is read as the longer status with fields in bytes 4 to 13;
        // otherwise only byte 4 (flag) and byte 5 (value) are read.
        if (bytes[1] == 0x0B) {
            ExtendedStatus status = new ExtendedStatus();
            // Flags are true only for exactly 0x01; any other byte reads as false.
            status.setEnabled(bytes[4] == 0x01 ? true : false);
            status.setMode(ByteUtils.byteToInt(bytes[5]));
            status.setLevel(ByteUtils.byteToInt(bytes[6]));
            status.setVibrate(bytes[7] == 0x01 ? true : false);
            status.setInterval(ByteUtils.byteToInt(bytes[8]));
            status.setThreshold(ByteUtils.byteToInt(bytes[9]));
            status.setDuration(ByteUtils.byteToInt(bytes[10]));
            status.setWindow(ByteUtils.byteToInt(bytes[11]));
            status.setAlert(bytes[12] == 0x01 ? true : false);
            status.setLimit(ByteUtils.byteToInt(bytes[13]));
            result.data = status;
            return result;
        } else {
            StatusInfo status = new StatusInfo();
            if (bytes[4] == 0x01) {
                status.enabled = true;
            } else {
                status.enabled = false;
            }
            status.value = ByteUtils.byteToInt(bytes[5]);
            result.data = status;
        }
        return result;
    }

}
