/*
 * Collects a record sent as fixed 20-byte packets and decodes its 2-byte entries into per-interval
 * step and sleep items. startPacket reads the declared length from the first packet and sets how
 * many packets to expect. receivePacket appends each later packet, runs decodeSleepPackets once
 * that count is reached, then clears the buffer. Entries whose top four bits are all ones become
 * sleep states, and the others become step counts with calories and distance. parseSummary
 * separately reads soft, deep and awake totals from a single packet.
 */
package unnamed;

import com.jaltania.bluetooth.zhjbluetoothsdk.ble.BleConnectionManager;
import com.jaltania.bluetooth.zhjbluetoothsdk.ble.BleOperationResult;
import com.jaltania.bluetooth.zhjbluetoothsdk.bean.HealthSleepItem;
import com.jaltania.bluetooth.zhjbluetoothsdk.bean.HealthSportItem;
import com.jaltania.bluetooth.zhjbluetoothsdk.bean.UserBean;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

/**
 * <pre>
 *     desc   : 睡眠解析模块
 * </pre>
 */
public class SleepParser {
    public static SleepParser mSleepParser;
    public List packets = new ArrayList();
    public int packetCount = 0;
    public int age;
    public int height;
    public int weight;
    /**
     * Starts at 0, so the profile calorie formula runs with zero age, height and weight until
     * setUserInfo is called; -1 selects the UserStore formula.
     */
    public int gender;

    public static SleepParser getInstance() {
        if (mSleepParser == null) {
            mSleepParser = new SleepParser();
        }
        return mSleepParser;
    }

    /**
     * @return 睡眠汇总数据
     */
    public SleepRecord parseSummary(byte[] b) {
        // Layout: byte 3, then 4-byte soft, deep and awake fields at offsets 4, 8 and 12;
        // copyOfRange zero-fills past the end, so a packet shorter than 16 bytes still decodes,
        // but one shorter than 4 throws.
        byte key = b[3];
        int soft = ByteUtils.bytesToInt(Arrays.copyOfRange(b, 4, 8));
        int deep = ByteUtils.bytesToInt(Arrays.copyOfRange(b, 8, 12));
        int awake = ByteUtils.bytesToInt(Arrays.copyOfRange(b, 12, 16));
        // The date comes from TimeUtils.getCurrentDate(), not from the packet, and the timestamp
        // is the parse time.
        int[] bytes = TimeUtils.getCurrentDate();
        SleepRecord record = new SleepRecord();
        record.setDeep(deep);
        record.setAwake(awake);
        record.setSoft(soft);
        record.setTimestamp(System.currentTimeMillis());
        record.setYear(bytes[0]);
        record.setMonth(bytes[1]);
        record.setDay(bytes[2]);
        return record;
    }

    public final BleOperationResult decodeSleepPackets(List packets) {
        // The shared connection state is reset to 0 before decoding, whether or not decoding
        // succeeds.
        BleConnectionManager.state = 0;
        BleOperationResult result = new BleOperationResult();
        List<HealthSportItem> sleeps = new ArrayList<>();
        try {
            byte[] array = (byte[]) packets.get(0);
            // Packet j is copied to offset j*20, so a packet shorter than 20 leaves zeros at the
            // end of its slot.
            byte[] totalbyte = new byte[packets.size() * 20];
            for (int j = 0; j < packets.size(); j++) {
                byte[] value = (byte[]) packets.get(j);
                for (int k = 0; k < value.length; k++) {
                    int value2 = value[k];
                    totalbyte[j * 20 + k] = (byte) value2;
                }
            }
            int cmdIndex = 0;

            // Header from the first packet: bytes 1-2 data length, 3 action, 4-5 year, 6 month, 7
            // day, 8 minutes per entry (feq); entries start at byte 9.
            int dataLen = ByteUtils.bytesToInt(Arrays.copyOfRange(array, 1, 3));
            byte action = array[3];
            int offset = 4;

            int year = ByteUtils.bytesToInt(Arrays.copyOfRange(array, offset, offset + 2));

            byte month = array[6];
            byte day = array[7];
            byte feq = array[8];


            cmdIndex = 9;

            int[] bytes = TimeUtils.getCurrentDate();

            Date date = TimeUtils.toDate(year, month, day);
            List<HealthSportItem> segments = new ArrayList<HealthSportItem>();
            List<HealthSleepItem> activitys = new ArrayList<HealthSleepItem>();

            int sleeoffset = 11;

            // One entry per feq minutes over a day, so feq 15 gives 96 entries; feq 0 throws
            // ArithmeticException, which the catch turns into an unfilled result.
            int cnt = 1440 / feq;

            // Each 2-byte entry covers cmdIndex to sleeoffset. The loop stops at the end of the
            // declared data or after one day of entries.
            for (int index = 0; sleeoffset < Math.min(totalbyte.length, dataLen + 4) & index < cnt; index++, sleeoffset += 2, cmdIndex += 2) {
                byte[] bytes2 = Arrays.copyOfRange(totalbyte, cmdIndex, sleeoffset);
                // The pair is read little-endian: bytes 0x05 then 0xF3 give 0xF305.
                String sleep = ByteUtils.bytesToHex(new byte[]{bytes2[1], bytes2[0]});
                int sleeps1 = Integer.parseInt(sleep, 16);

                //10进制转2进制
                String binaryStr = Integer.toBinaryString(sleeps1);
                String formatStr = "%016d";//补齐为16位
                // Padding to 16 digits keeps the splits below aligned; 0xF305 becomes
                // 1111001100000101.
                binaryStr = String.format(formatStr, Long.parseLong(binaryStr));
                //前4位为类型，后12位为数值
                int segl = Integer.parseInt(binaryStr.substring(0, 4), 2);
                // For 0xF305 the type is 15 and the 12-bit value is 773; for 0x0064 the type is 0
                // and the value 100.
                int seglen = Integer.parseInt(binaryStr.substring(4), 2);
                HealthSportItem segment = new HealthSportItem();
                segment.setYear(year);
                segment.setMonth(month);
                segment.setDay(day);
                segment.setTimestamp(date.getTime());
                // With feq 15, index 5 gives hour 1, minute 15; feq above 60 makes 60/feq zero and
                // throws.
                segment.setHour(index / (60 / feq));
                segment.setMinute(index % (60 / feq) * feq);

                HealthSleepItem record = new HealthSleepItem();
                record.setTimestamp(date.getTime());
                record.setYear(year);
                record.setMonth(month);
                record.setDay(day);
                record.setHour(index / (60 / feq));
                record.setMinute(index % (60 / feq) * feq);

                if (segl == 15) {
                    // Type 15 is a sleep entry: its state is bits 11-8 (3 for 0xF305) and it lasts
                    // feq minutes, while the step segment keeps only date and time.
                    record.setState(Integer.parseInt(binaryStr.substring(4, 8), 2));
                    record.setDuration(feq);
                } else {
                    UserBean userBean = UserStore.getUser();
                    int stepL;
                    int weight;
                    if (userBean == null) {
                        weight = 60;//kg
                        stepL = 75;// cm
                    } else {
                        stepL = userBean.getStepDistance();
                        weight = userBean.getWeight() / 10;
                    }

                    float cal = 0;
                    if (gender != -1) {
                        int rom;
                        if (gender == 0) {
                            rom = 5;
                        } else {
                            rom = -161;
                        }
                        // Uses the setUserInfo fields, not the locals: weight 60, height 170, age
                        // 30, gender 0, feq 15 and 100 steps give 18.18 + 9.945, truncated to 28.
                        cal = (int) ((this.weight * 10 + this.height * 6.25 - this.age * 5 + rom) * 1.15 * feq / 1440 + (this.height * 75) * seglen * 0.78 / 100000);
                    } else {
                        // With the 60 and 75 defaults and 100 steps: 60*75*100*0.78/100000 = 3.51.
                        cal = (float) (weight * stepL * seglen * 0.78 / 100000);
                    }
                    // 100 steps with a step distance of 75 give 75.0.
                    float sportKm = seglen * stepL / 100.0F;
                    segment.setSteps(seglen);
                    segment.setCalories(cal);
                    segment.setDistance(sportKm);
                    segment.setSteps(seglen);
                }

                // Both lists gain one item per entry, so index i in each describes the same
                // interval.
                sleeps.add(segment);
                activitys.add(record);
            }

            LogHolder.log("****************步数睡眠解析完毕*************");
            result.data = sleeps;
            result.activityRecords = activitys;
            result.success = true;
            result.isComplete = true;
            return result;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    //睡眠专门处理
    public void startPacket(byte[] bytes) {
        packets.clear();
        // Adds the 4 header bytes and rounds up to whole 20-byte packets: length 200 gives 204
        // bytes and 11 packets.
        int valueSize = ByteUtils.bytesToInt(Arrays.copyOfRange(bytes, 1, 3)) + 4;
        if (valueSize % 20 == 0) {
            packetCount = valueSize / 20;
        } else {
            packetCount = valueSize / 20 + 1;
        }
        packets.add(bytes);
    }

    public BleOperationResult receivePacket(byte[] bytes) {
        packets.add(bytes);
        BleOperationResult result = new BleOperationResult();
        // Completion needs an exact size match; without a prior startPacket, packetCount is 0 and
        // nothing ever decodes.
        result.isComplete = packets.size() == packetCount;
        if (result.isComplete) {
            BleOperationResult decodeResult = decodeSleepPackets(packets);
            packets.clear();
            return decodeResult;
        }
        result.success = true;
        return result;
    }

    //用户信息更新
    public void setUserInfo(int age, int height, int weight, int gender) {
        // Stored for the decode calorie formula: gender 0 adds 5, any other value except -1 adds
        // -161, and -1 uses the UserStore fallback.
        this.weight = weight;
        this.age = age;
        this.height = height;
        this.gender = gender;
    }
}
