package unnamed;

import com.jaltania.bluetooth.zhjbluetoothsdk.bean.HealthActivity;
import com.jaltania.bluetooth.zhjbluetoothsdk.ble.BleConnectionManager;
import com.jaltania.bluetooth.zhjbluetoothsdk.ble.BleOperationResult;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

public class ActivityPacketParser {

    public byte[] endMarker = { (byte) 0xA3, (byte) 2, (byte) 0, (byte) 3, (byte) 0, (byte) 0xca };
    public byte[] finishMarker = { (byte) 0xA3, (byte) 2, (byte) 0, (byte) 2, (byte) 0, (byte) 0x74 };

    public byte[] dataMarker = { (byte) 0xA3, (byte) 0x1A, (byte) 0, (byte) 0 };

    public List dataBlocks = new ArrayList<>();

    public List rawBlocks = new ArrayList<>();

    public List pendingBlocks = new ArrayList<>();

    public List packetBuffer = new ArrayList<>();

    public List activities = new ArrayList<>();

    public int packetCount;

    public int sequenceNumber = 0;

    public boolean active = false;

    public BleOperationResult parsePacket(byte[] packet) {
        BleOperationResult baseInfo = new BleOperationResult();

        if (packet[0] == endMarker[0] && packet[1] == endMarker[1] && packet[2] == endMarker[2] && packet[3] == endMarker[3]) {
            LogHolder.log("没有活动数据了..");

            baseInfo.complete = true;
            List list = new ArrayList<>();
            if (activities != null && activities.size() > 0) {
                list.addAll(activities);
                baseInfo.data = list;
            }
            baseInfo.hasMore = false;
            return baseInfo;
        }


        if (packet[0] == finishMarker[0] && packet[1] == finishMarker[1] && packet[2] == finishMarker[2] && packet[3] == finishMarker[3] && packet[4] == finishMarker[4]) {
            LogHolder.log("本次活动接收完毕");
            BleConnectionManager.state = 0;
            baseInfo.complete = true;
            baseInfo.hasMore = true;
            activities.add(buildActivity());
            baseInfo.data = activities;
            return baseInfo;
        }


        if (packet[0] == dataMarker[0] && packet[1] == dataMarker[1] && packet[2] == dataMarker[2] && packet[3] == dataMarker[3]) {
            rawBlocks.clear();
            dataBlocks.clear();
            packetBuffer.clear();
            sequenceNumber = 1;
            packetCount = 1;

            baseInfo.complete = false;
            baseInfo.hasMore = true;

            packetBuffer.add(packet);

        }
        return baseInfo;
    }


    public BleOperationResult appendPacket(byte[] packet) {
        BleOperationResult baseInfo = new BleOperationResult();
        BleConnectionManager.state = 3;
        packetBuffer.add(packet);
        packetCount++;

        return parsePacket(packet);
    }

    public HealthActivity buildActivity() {
        int l = packetBuffer.size() * 20;
        byte[] buffArr = new byte[l];
        for (int i = 0; i < packetBuffer.size(); i++) {
            byte[] bufArr_temp = (byte[]) packetBuffer.get(i);
            for (int j = 0; j < bufArr_temp.length; j++) {
                buffArr[i * 20 + j] = bufArr_temp[j];
            }
        }

        LogHolder.log("接收到的原始数据：" + ByteUtils.toHexString(buffArr));

        int type = buffArr[3];
        int subType = buffArr[4];
        byte[] year = Arrays.copyOfRange(buffArr, 5, 7);
        int years = ByteUtils.bytesToInt(year);
        int month = buffArr[7];
        int day = buffArr[8];
        int hour = buffArr[9];
        int min = buffArr[10];
        byte[] durationBytes = Arrays.copyOfRange(buffArr, 11, 13);
        int duration = ByteUtils.bytesToInt(durationBytes);
        byte[] stepBytes = Arrays.copyOfRange(buffArr, 13, 17);
        int step = ByteUtils.bytesToInt(stepBytes);
        int hr_avg = buffArr[17];
        int avg_hex = ByteUtils.byteToInt((byte) hr_avg);
        byte[] avgSpBytes = Arrays.copyOfRange(buffArr, 18, 20);
        int avgSpString = ByteUtils.bytesToInt(avgSpBytes);
        byte[] calorysBytes = Arrays.copyOfRange(buffArr, 20, 24);
        int calorys = ByteUtils.bytesToInt(calorysBytes);
        byte[] distanceBytes = Arrays.copyOfRange(buffArr, 24, 28);
        int distance = ByteUtils.bytesToInt(distanceBytes);
        int typeId = buffArr[28];

        HealthActivity healthActivity = new HealthActivity();
        healthActivity.setDurations(duration);
        healthActivity.setStep(step);
        healthActivity.setCalories(calorys);
        healthActivity.setAvg_hr_value(avg_hex);
        healthActivity.setHour((byte) hour);
        healthActivity.setMinute((byte) min);
        healthActivity.setSecond((byte) 0);
        healthActivity.setAvgSpeed("" + (avgSpString / 60) + "'" + (avgSpString % 60) + "\"");
        Calendar startCa = Calendar.getInstance();
        startCa.set(Calendar.YEAR, years);
        startCa.set(Calendar.MONTH, month - 1);
        startCa.set(Calendar.DATE, day);
        startCa.set(Calendar.HOUR_OF_DAY, hour);
        startCa.set(Calendar.MINUTE, min);
        startCa.set(Calendar.SECOND, 0);
        startCa.set(Calendar.MILLISECOND, 0);
        healthActivity.setYear(years);
        healthActivity.setMonth((byte) month);
        healthActivity.setDay((byte) day);
        healthActivity.setDate(startCa.getTimeInMillis());
        healthActivity.setType((byte) subType);
        healthActivity.setDistance(distance);
        if (l > 40) {
            List<ActivityItem> listHr = new ArrayList<>();
            byte[] temp1 = Arrays.copyOfRange(buffArr, 41, 43);
            int hr_size = 0;
            hr_size = ByteUtils.bytesToInt(temp1);
            // Pairs of (heart rate, steps) start at offset 44
            for (int i = 44; i + 2 < hr_size + 44 && i + 1 < buffArr.length; i = i + 2) {
                int hr_item = buffArr[i] & 0xff;
                int hr_steps = buffArr[i + 1] & 0xff;
                ActivityItem activityItem = new ActivityItem();
                activityItem.heartRate = hr_item;
                activityItem.steps = hr_steps;
                listHr.add(activityItem);
            }
            healthActivity.setHritems(listHr);
        }
        return healthActivity;
    }
}
