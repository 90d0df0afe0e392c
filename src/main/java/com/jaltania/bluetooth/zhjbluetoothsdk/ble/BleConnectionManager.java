/*
 * Decodes notification frames from a BLE wearable into BleOperationResult objects, using one
 * shared instance that keeps all decoding state between calls. parse is the entry point: it
 * records the listeners and context, derives targetMode from listener tags and lets FrameBuffer
 * hold back split frames. While the static state is 0 it switches on the first byte as a command
 * ID. A reply that spans several notifications sets state to a stream code, and each later packet
 * goes to dispatchByState until the stream's handler sets state back to 0. Because packets,
 * packetCount, totalLength, healthData and currentResult are shared between the first packet and
 * its follow-ups, packets of one reply must be passed in arrival order with nothing else
 * interleaved.
 */
package com.jaltania.bluetooth.zhjbluetoothsdk.ble;

import android.content.Context;
import android.util.Log;

import com.jaltania.bluetooth.zhjbluetoothsdk.ble.bluetooth.GattManager;
import com.jaltania.bluetooth.zhjbluetoothsdk.bean.BLEDevice;
import com.jaltania.bluetooth.zhjbluetoothsdk.bean.UserBean;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import unnamed.SportItemParser;
import unnamed.TemperatureValue;
import unnamed.FrameBuffer;
import unnamed.ParsedFlags;
import unnamed.ByteUtils;
import unnamed.ResolverBase;
import unnamed.BloodPressureValue;
import unnamed.DrinkWaterParser;
import unnamed.DeviceState;
import unnamed.TargetFlags;
import unnamed.DialInfoParser;
import unnamed.DisturbPeriod;
import unnamed.DisturbSetting;
import unnamed.SensorData;
import unnamed.ByteFlagsDecoder;
import unnamed.HealthData;
import unnamed.ActivityPacketParser;
import unnamed.SleepParser;
import unnamed.HeartRateValue;
import unnamed.BleCharacteristicManager;
import unnamed.TargetParser;
import unnamed.TargetInfo;
import unnamed.EcgParser;
import unnamed.SedentaryParser;
import unnamed.BleListener;
import unnamed.BloodOxygenValue;
import unnamed.AlarmDataParser;

/**
 * Central decoder for wearable replies; a single instance routes every incoming frame either to a
 * per-command branch or to the multi-packet state machine, and holds one parser object per kind of
 * data.
 */
public class BleConnectionManager
{
    /**
     * Eagerly built shared instance returned by getInstance; the parsers and buffers below belong
     * to it, so every caller going through getInstance shares one decoding context.
     */
    public static final BleConnectionManager INSTANCE = new BleConnectionManager();
    /**
     * Used only for 0xA0 replies: parseSummary handles the reply whose byte 1 is 13, and
     * startPacket plus receivePacket carry the history stream that runs in state 1.
     */
    public final SleepParser sleepParser = SleepParser.getInstance();
    /**
     * Takes the first 0xA3 packet through parsePacket and every follow-up in state 3 through
     * appendPacket; its isComplete flag decides whether state moves to 3.
     */
    public final ActivityPacketParser activityParser = new ActivityPacketParser();

    /**
     * Receives the first multi-packet alarm reply in startAlarmPacket and the rest in state 5
     * through appendAndParse.
     */
    public final AlarmDataParser alarmParser = new AlarmDataParser();
    /**
     * Started by a 0xAE reply whose byte 3 is 1, then fed each packet of state 7.
     */
    public final DrinkWaterParser drinkWaterParser = new DrinkWaterParser();
    /**
     * Parses single-packet dial replies directly and buffers longer ones from startPackets until
     * state 8 delivers the rest.
     */
    public final DialInfoParser dialParser = new DialInfoParser();
    /**
     * Decodes the 0x86 read reply, recognised by byte 1 equal to 5.
     */
    public final SedentaryParser sedentaryParser = new SedentaryParser();
    /**
     * Shared by parseTarget for single-packet target replies and assembleTarget for the two-packet
     * form collected in state 12.
     */
    public final TargetParser targetParser = new TargetParser();
    /**
     * Backs parseFlags for the 0x89 read reply.
     */
    public final ByteFlagsDecoder flagsParser = new ByteFlagsDecoder();
    /**
     * Used both for the first 0x55 or 0xA2 packet and for every packet that arrives while state is
     * 85.
     */
    public final EcgParser ecgParser = new EcgParser();
    /**
     * Covers the 0xA1 family: status, settings, stress or heart-rate realtime values, and the
     * history stream of state 2.
     */
    public  final HealthDataParser healthParser=new HealthDataParser();
    /**
     * Covers the 0xAC family: current, realtime and setting replies directly, and the history
     * stream of state 6.
     */
    public  final  TemperatureParser temperatureParser=new TemperatureParser();
    public  final SportItemParser sportItemParser=new SportItemParser();
    /**
     * Checked before any command decoding; when shouldBuffer accepts a frame it is stored and
     * parse returns null without touching state or currentResult.
     */
    public FrameBuffer frameBuffer = new FrameBuffer(); // 分帧缓冲
    /**
     * Multi-packet stream selector, static and therefore shared class-wide. 0 means idle and
     * command bytes are decoded; the codes handled in dispatchByState are 1, 2, 3, 5, 6, 7, 8, 10,
     * 11, 12 and 85, and any other nonzero value ends in createNormalData, which puts it back to
     * 0.
     */
    public static int state = 0;
    /**
     * Appended to each result's flag string and incremented by most branches, so successive
     * replies get different suffixes; it starts at 1 and is never reset by reset().
     */
    public int sequence = 1; // 流水号缓存
    public List pendingList = new ArrayList();
    /**
     * Overwritten on every parse call.
     */
    public Context context;
    /**
     * Replaced on every parse call; the tag of element 0 usually becomes the result's
     * bluetooth_code, and an empty or null list makes the code clear the BleCharacteristicManager
     * queue and callbacks instead.
     */
    public CopyOnWriteArrayList listeners;
    /**
     * Result object reused across calls: created lazily, often replaced by a parser's result, and
     * set to null only by reset(). A branch that assigns only some fields leaves the others as the
     * previous reply left them.
     */
    public BleOperationResult currentResult;
    /**
     * Raw packets of the reply being assembled for 0xC9 health data (state 10), 0xA8 device
     * parameters (state 11) and 0x87 targets (state 12); each first packet clears it before adding
     * itself.
     */
    public List packets = new ArrayList();
    /**
     * Created from the 0xC9 header packet; buildHealthData reads its type and fills its samples,
     * so the header must have been seen before that method runs.
     */
    public HealthData healthData;
    /**
     * totalLength is the payload length from bytes 1 and 2 plus 4; packetCount is totalLength
     * divided by 20 rounded up and is only updated when totalLength exceeds 20. Example: payload
     * length 50 gives totalLength 54, and 54 / 20 = 2 remainder 14, so packetCount is 3.
     */
    public int packetCount, totalLength;
    /**
     * Set to false by most command branches; nothing in this class sets it back to true.
     */
    public boolean responsePending;
    /**
     * 0 or 1, chosen in parse from listener tags; it decides how a 0x87 reply is read. If no
     * listener carries a target tag, the value from an earlier call is kept.
     */
    public int targetMode;


    /**
     * Returns the eagerly created shared instance; there is no lazy initialisation or locking.
     */
    public static BleConnectionManager getInstance() {
        return INSTANCE;
    }

    /**
     * 入口方法：接收原始数据包
     * @return 解析结果；数据进入分帧缓冲时返回 null
     */
    public BleOperationResult parse(Context context, byte[] data, CopyOnWriteArrayList listeners) {

        // Stored before anything else because dispatchByState and the post-switch code read
        // this.listeners rather than the parameter.
        this.listeners=listeners;
        this.context =context;


        // Every listener is inspected and a later matching listener overrides the mode chosen by
        // an earlier one; each ResolverBase element is cast to BleListener, so such elements must
        // also implement that interface.
        for (Object obj : listeners) {
            if (obj instanceof ResolverBase) {
                // Cleared for every ResolverBase listener found, whether or not it carries a tag.
                BleSdkWrapper.resolverPending=false;
                BleListener leListener = (BleListener)obj;
                if (leListener.getTag()!=null){
                     Log.d("ttrte5","leListener.getTag():"+leListener.getTag());
                    // The one-target get/set tags select mode 0 and the "TWO" variants select mode
                    // 1; any other tag leaves targetMode unchanged.
                    if (leListener.getTag()== BleSdkWrapper.BLUETOOTH_CODE.CODE_GET_TARGET||
                            leListener.getTag()== BleSdkWrapper.BLUETOOTH_CODE.CODE_SET_TARGET){
                        targetMode=0;
                    }else if(leListener.getTag()== BleSdkWrapper.BLUETOOTH_CODE.CODE_GET_TARGET_TWO||
                            leListener.getTag()== BleSdkWrapper.BLUETOOTH_CODE.CODE_SET_TARGET_TWO) {
                        targetMode=1;
                    }
                }else {
                    Log.d("ttrte5","leListener.getTag() == null");
                }
            } else {
                // Reached for listeners that are not ResolverBase; they do not affect targetMode.
                Log.d("ttrte5","leListener == null");
            }
        }
        Log.d("ttrte5","mListenerList.size======():"+this.listeners.size());

        // 检查是否需要分帧传输
        if (frameBuffer.shouldBuffer(data)) {
            // Arrays.copyOf stores exactly 20 bytes, truncating a longer frame and zero-padding a
            // shorter one. Returning null tells the caller there is nothing to deliver yet, so
            // callers must null-check the result.
            frameBuffer.append(java.util.Arrays.copyOf(data, 20));
            // 需要等待更多分帧，返回 null 表示"暂无结果"
            return null;
        }

        // Masking makes the byte unsigned so the hex case labels match; for example byte 0xA5 is
        // -91 as a signed Java byte, and -91 & 0xFF = 165 = 0xA5.
        int command = data[0] & 0xFF;  // 获取第一个字节作为命令ID
        // Lazily created here and reused on later calls, so branches that only set some fields
        // build on the previous object.
        if(currentResult ==null){
            currentResult = new BleOperationResult();
        }
        // Command bytes are decoded only when idle; in any other state every frame, whatever its
        // first byte, goes straight to dispatchByState as part of the running stream.
        if (state == 0){// 空闲状态，按命令解析
            switch (command) {
                case 0x90:
                    // Device-control acknowledgement: data is always true and the code comes from
                    // the first listener's tag.
                    currentResult.flag= "FLAT_DEVICE_CONTROL_"+sequence;
                    sequence++;
                    if (listeners!=null && listeners.size()>0){
                        currentResult.bluetooth_code= (BleSdkWrapper.BLUETOOTH_CODE) ((BleListener) listeners.get(0)).getTag();
                    }
                    currentResult.hasMorePackets=false;
                    currentResult.isComplete=true;
                    currentResult.data=true;
                    break;
                case 0xA5:
                    // Weather acknowledgement; the success text is stored only when byte 1 is 1
                    // and byte 3 is 0, otherwise data keeps its earlier value.
                    currentResult.isComplete= true;
                    currentResult.hasMorePackets= false;
                    currentResult.bluetooth_code= BleSdkWrapper.BLUETOOTH_CODE.CODE_SET_WEATHER;
                    if (data[1]==0x01 && data[3]==0x00) {
                        currentResult.data= "设置成功";
                    }
                    break;
                case 0xAA:
                    // Sensor-data reply; the decoded SensorData comes from parseSettings below.
                    currentResult.bluetooth_code= BleSdkWrapper.BLUETOOTH_CODE.CODE_GET_SENSORDATA;
                    currentResult.flag= "FLAT_START_GET_SENSORDATA_"+sequence;
                    sequence++;
                    responsePending = false;

                    if (listeners!=null && listeners.size()>0){
                        currentResult.bluetooth_code= (BleSdkWrapper.BLUETOOTH_CODE) ((BleListener) listeners.get(0)).getTag();
                    }else {
                        BleCharacteristicManager.getInstance().clearQueue();
                        BleCharacteristicManager.getInstance().clearCallbacks();
                    }
                    if (listeners!=null && listeners.size()>0){
                        currentResult.bluetooth_code= (BleSdkWrapper.BLUETOOTH_CODE) ((BleListener) listeners.get(0)).getTag();
                    }else {
                        BleCharacteristicManager.getInstance().clearQueue();
                        BleCharacteristicManager.getInstance().clearCallbacks();
                    }
                    // parseSettings returns a brand-new complete result, so only fields assigned
                    // after this point, such as the listener tag below the switch, appear on the
                    // returned object.
                    currentResult = parseSettings(data);
                    break;
                case 0xAC:
                    // Temperature replies are split by the subtype in byte 3: 0 current, 1 history
                    // start, 5 settings, 6 realtime, and 3, 4, 7 or 8 plain acknowledgements with
                    // data true.
                    currentResult.flag= "FLAT_START_GET_TEMP_"+sequence;
                    sequence++;
                    responsePending = false;
                    currentResult.bluetooth_code= BleSdkWrapper.BLUETOOTH_CODE.CODE_GET_REALTIME_TEMP;
                    if(data[3]==0x00)
                    {
                        state = 0;
                        // parseCurrentTemp replaces the whole result object.
                        currentResult =temperatureParser.parseCurrentTemp(data);
                    }else if(data[3]==0x01){
                        // A history-start reply with a payload length of 2 ends the exchange with
                        // null data instead of starting the state-6 stream.
                        if (data[1] ==0x02) {
                            currentResult.isComplete= true;
                            currentResult.data= null;
                            currentResult.hasMorePackets= false;
                            state = 0;
                        }else{
                            if (listeners!=null && listeners.size()>0){
                                currentResult.bluetooth_code= (BleSdkWrapper.BLUETOOTH_CODE) ((BleListener) listeners.get(0)).getTag();
                            }else {
                                BleCharacteristicManager.getInstance().clearQueue();
                                BleCharacteristicManager.getInstance().clearCallbacks();
                            }
                            // Switches state to 6 and returns an incomplete result, so later
                            // packets reach temperatureParser.receiveHistoryPacket.
                            currentResult =  startTemperaturePacket(data);
                        }
                    }else if(data[3]==0x06){
                        if (listeners!=null && listeners.size()>0){
                            currentResult.bluetooth_code= (BleSdkWrapper.BLUETOOTH_CODE) ((BleListener) listeners.get(0)).getTag();
                        }else {
                            BleCharacteristicManager.getInstance().clearQueue();
                            BleCharacteristicManager.getInstance().clearCallbacks();
                        }
                        // Realtime reading; the parser's result replaces currentResult.
                        currentResult =temperatureParser.parseRealtimeTemp(data);
                    }else if(data[3]==0x05){
                        if (listeners!=null && listeners.size()>0){
                            currentResult.bluetooth_code= (BleSdkWrapper.BLUETOOTH_CODE) ((BleListener) listeners.get(0)).getTag();
                        }else {
                            BleCharacteristicManager.getInstance().clearQueue();
                            BleCharacteristicManager.getInstance().clearCallbacks();
                        }
                        // Setting reply; the parser's result replaces currentResult.
                        currentResult =temperatureParser.parseTempSetting(data);
                    }else if(data[3]==0x07||data[3]==0x08){
                        currentResult.isComplete= true;
                        currentResult.data= true;
                        currentResult.hasMorePackets= false;
                        state = 0;

                    }else if(data[3]==0x04||data[3]==0x03){
                        currentResult.isComplete= true;
                        currentResult.data= true;
                        currentResult.hasMorePackets= false;
                        state = 0;
                    }
                    break;
                case 0xC4:
                    // Dial replies use byte 3: 0 carries dial data, 1 and 4 are acknowledgements,
                    // and any other value is reported as CODE_SEND_DAIL_CENTER_P.
                    currentResult.flag= "FLAT_GET_DIAL_INFO_"+sequence;
                    sequence++;
                    responsePending = false;
                    currentResult.bluetooth_code= BleSdkWrapper.BLUETOOTH_CODE.CODE_GET_DIAL_INFO;
                    if (data[3]==0x00) {
                        // Payload length plus 4 header bytes is the full reply size; more than 20
                        // needs several notifications. Example: payload length 30 gives 34 > 20,
                        // so the multi-packet path and state 8 are used, while payload length 10
                        // gives 14 and is parsed at once.
                        if (ByteUtils.bytesToInt(Arrays.copyOfRange(data, 1, 3)) + 4 > 20) {
                            // 表盘信息分多包，后续包由状态机接收
                            dialParser.startPackets(data);
                            currentResult.hasMorePackets= true;
                            currentResult.isComplete= false;
                            state = 8;
                        } else {
                            // The single-packet reply is wrapped in a list so the same
                            // parsePackets routine serves both cases.
                            List dialPackets = new ArrayList<>();
                            dialPackets.add(data);
                            if (listeners!=null && listeners.size()>0){
                                currentResult.bluetooth_code= (BleSdkWrapper.BLUETOOTH_CODE) ((BleListener) listeners.get(0)).getTag();
                                Log.d("ttrte7","result.bluetooth_code:"+currentResult.bluetooth_code);
                            }else {
                                Log.d("ttrte7","没有code的所有清除队列");
                                BleCharacteristicManager.getInstance().clearQueue();
                                BleCharacteristicManager.getInstance().clearCallbacks();
                            }
                            currentResult = dialParser.parsePackets(dialPackets);
                        }
                    } else if (data[3]==0x01 || data[3]==0x04) {
                        currentResult.isComplete= true;
                        state = 0;
                        currentResult.data= true;
                        currentResult.hasMorePackets= false;
                    } else {
                        currentResult.bluetooth_code= BleSdkWrapper.BLUETOOTH_CODE.CODE_SEND_DAIL_CENTER_P;
                        currentResult.isComplete= true;
                        state = 0;
                        currentResult.data= true;
                        currentResult.hasMorePackets= false;
                    }
                    break;
                case 0xC6:
                    // GattManager.settingPending is cleared for every 0xC6 reply, whatever its
                    // status bytes.
                    GattManager.settingPending = false;
                    currentResult.isComplete= true;
                    currentResult.hasMorePackets= false;
                    // Success text only when byte 1 is 1 and bytes 2 and 3 are 0; otherwise data
                    // is left as it was.
                    if (data[1]==0x01 && data[2]==0x00 && data[3]==0x00) {
                        currentResult.data= "设置成功";
                    }
                    break;
                case 0xC9: {
                    // Bytes 1 and 2 hold the payload length; a length of exactly 2 marks the
                    // delete-record acknowledgement rather than health data.
                    byte[] lengthBytes = {data[1], data[2]};
                    if (ByteUtils.bytesToInt(lengthBytes) == 2) {
                        // 删除健康记录的应答
                        state = 0;
                        currentResult.bluetooth_code= BleSdkWrapper.BLUETOOTH_CODE.CODE_DEL_HEALTH_DATA;
                        currentResult.flag= "FLAG_SET_GET_HEALTHDATA_"+sequence;
                        sequence++;
                        // Deletion counts as successful only for length bytes 2,0 and a zero
                        // status in byte 4.
                        if (data[1]==0x02 && data[2]==0x00 && data[4]==0x00) {
                            currentResult.data= "删除记录成功";
                        } else {
                            currentResult.data= "删除记录失败";
                        }
                        currentResult.isComplete= true;
                        break;
                    }
                    // Full reply size in bytes; packetCount is derived only for replies that do
                    // not fit in one 20-byte packet.
                    totalLength = ByteUtils.bytesToInt(Arrays.copyOfRange(data, 1, 3)) + 4;
                    if (totalLength > 20) {
                        // Ceiling division: 40 bytes give exactly 2 packets, 41 bytes give 2 + 1 =
                        // 3.
                        if (totalLength % 20 == 0) {
                            packetCount = totalLength / 20;
                        } else {
                            packetCount = totalLength / 20 + 1;
                        }
                    }
                    packets.clear();
                    packets.add(data);
                    // A fresh HealthData per header; byte 3 is the record type that
                    // buildHealthData later uses to choose how each sample value is read.
                    healthData = new HealthData();
                    healthData.setType(data[3]);
                    // Record counters are read only when the payload is longer than 3 and the
                    // frame has at least 10 bytes, which keeps indices 4 to 9 inside the array.
                    if (ByteUtils.bytesToInt(Arrays.copyOfRange(data, 1, 3)) > 3 && data.length >= 10) {
                        healthData.setTotalCount(ByteUtils.bytesToInt(new byte[]{data[4], data[5]}));
                        healthData.setStartIndex(ByteUtils.bytesToInt(new byte[]{data[6], data[7]}));
                        healthData.setEndIndex(ByteUtils.bytesToInt(new byte[]{data[8], data[9]}));
                    }
                    packets.clear();
                    // Health-data code and flag are assigned for both the single-packet and
                    // multi-packet forms.
                    currentResult.bluetooth_code= BleSdkWrapper.BLUETOOTH_CODE.CODE_SEND_HEALTH_DATA;
                    currentResult.flag= "FLAG_SET_GET_HEALTHDATA_"+sequence;
                    sequence++;
                    // Multi-packet form: packets now holds only this header, and state 10 adds
                    // each follow-up until packets.size() equals packetCount. Example: totalLength
                    // 54 gives packetCount 3, so two more packets complete the reply.
                    if (ByteUtils.bytesToInt(lengthBytes) + 4 > 20) {
                        // 健康数据分多包，后续包由状态机接收
                        state = 10;
                        currentResult.isComplete= false;
                        packets.add(data);
                        break;
                    }
                    state = 0;
                    currentResult.hasMorePackets= false;
                    currentResult.isComplete= true;
                    // totalLength 7 is a payload of 3, which is only the header fields, so the
                    // result has counters but a null sample list.
                    if (totalLength == 7) {
                        healthData.setSamples(null);
                        currentResult.data= healthData;
                    } else if (totalLength == 18) {
                        packets.clear();
                        packets.add(data);
                        currentResult.data= buildHealthData(packets);
                        currentResult.hasMorePackets= false;
                        currentResult.isComplete= true;
                    }
                    break;
                }
                case 0xA7:
                    // Battery reply; data becomes the level from parseBattery, capped at 100.
                    currentResult.flag= "FLAT_START_GET_POWER_"+sequence;
                    sequence++;
                    responsePending = false;
                    currentResult.isComplete= true;
                    if (listeners!=null && listeners.size()>0){
                        currentResult.bluetooth_code= (BleSdkWrapper.BLUETOOTH_CODE) ((BleListener) listeners.get(0)).getTag();
                    }else {
                        BleCharacteristicManager.getInstance().clearQueue();
                        BleCharacteristicManager.getInstance().clearCallbacks();
                    }
                    currentResult.data= parseBattery(data);
                    break;
                case 0xA8: {
                    // A payload length of 2 is the acknowledgement of a parameter write; any other
                    // length is a parameter read.
                    byte[] lengthBytes = {data[1], data[2]};
                    if (ByteUtils.bytesToInt(lengthBytes) == 2) {
                        currentResult.bluetooth_code= BleSdkWrapper.BLUETOOTH_CODE.CODE_SET_DEVICE_PARAMETER;
                        currentResult.flag= "FLAG_GET_UID_"+sequence;
                        currentResult.isComplete= true;
                        currentResult.hasMorePackets= false;
                        currentResult.data= "设置设备uid参数成功";
                        break;
                    }
                    currentResult.bluetooth_code= BleSdkWrapper.BLUETOOTH_CODE.CODE_GET_DEVICE_PARAMETER;
                    currentResult.flag= "FLAG_GET_UID_"+sequence;
                    // Same size and packet-count derivation as the health-data branch: payload
                    // length plus 4, rounded up to 20-byte packets.
                    totalLength = ByteUtils.bytesToInt(Arrays.copyOfRange(data, 1, 3)) + 4;
                    if (totalLength > 20) {
                        if (totalLength % 20 == 0) {
                            packetCount = totalLength / 20;
                        } else {
                            packetCount = totalLength / 20 + 1;
                        }
                    }
                    // Oversized reply: the first packet is stored and state 11 collects the rest
                    // until packets.size() reaches packetCount.
                    if (ByteUtils.bytesToInt(lengthBytes) + 4 > 20) {
                        Log.d("ttr5d","代表有多包uid参数数据");
                        state = 11;
                        sequence++;
                        currentResult.isComplete= false;
                        packets.clear();
                        packets.add(data);
                        break;
                    }
                    sequence++;
                    currentResult.isComplete= true;
                    packets.clear();
                    packets.add(data);
                    if (listeners!=null && listeners.size()>0){
                        currentResult.bluetooth_code= (BleSdkWrapper.BLUETOOTH_CODE) ((BleListener) listeners.get(0)).getTag();
                    }else {
                        BleCharacteristicManager.getInstance().clearQueue();
                        BleCharacteristicManager.getInstance().clearCallbacks();
                    }
                    // Single-packet read: assembleDataPackets strips the 4 header bytes and the
                    // final byte and also writes the trimmed bytes into currentResult.data.
                    currentResult.data= assembleDataPackets(packets);
                    break;
                }
                case 0xAE:
                    // Drink-water replies: byte 3 equal to 1 starts a multi-packet read, and every
                    // other value is treated as a write acknowledgement.
                    currentResult.flag= "FLAT_START_GET_DRINKWATER_"+sequence;
                    sequence++;
                    responsePending = false;
                    // 判断是否需要启动“多包读取”
                    if(data[3]==0x01){
                        // Hands the first packet to drinkWaterParser and moves to state 7 for the
                        // rest.
                        drinkWaterParser.startPackets(data);
                        state = 7;
                        currentResult.isComplete= false;
                        currentResult.hasMorePackets= true;
                        currentResult.bluetooth_code= BleSdkWrapper.BLUETOOTH_CODE.CODE_GET_DRINK_WATER_WARM;
                    }else
                    {
                        state = 0;
                        currentResult.isComplete= true;
                        currentResult.data= null;
                        currentResult.hasMorePackets= false;
                        currentResult.bluetooth_code= BleSdkWrapper.BLUETOOTH_CODE.CODE_SET_DRINK_WATER_WARM;
                        // A write acknowledgement also clears GattManager.settingPending.
                        GattManager.settingPending =false;
                    }
                    break;
                case 0xAF:
                    Log.d("yty6","case FLAT_START_GET_SPORTMODE111:");
                    currentResult.flag= "FLAT_START_GET_SPORTMODE_"+sequence;
                    currentResult.bluetooth_code= BleSdkWrapper.BLUETOOTH_CODE.CODE_GET_SPORTMODE;
                    sequence++;
                    responsePending = false;
                    currentResult.isComplete= true;
                    currentResult.hasMorePackets= false;
                    // Bytes 1, 3 and 4 equal to 2, 2 and 0 mark a successful write; anything else
                    // is parsed as the list of sport items.
                    if ((data[1] & 0xFF) == 0x02
                            && (data[3] & 0xFF) == 0x02
                            && (data[4] & 0xFF) == 0x00) {
                        currentResult.data= "设置成功";
                    }else {
                        if (listeners!=null && listeners.size()>0){
                            currentResult.bluetooth_code= (BleSdkWrapper.BLUETOOTH_CODE) ((BleListener) listeners.get(0)).getTag();
                        }else {
                            BleCharacteristicManager.getInstance().clearQueue();
                            BleCharacteristicManager.getInstance().clearCallbacks();
                        }
                        currentResult.data =sportItemParser.parseItems(data);
                    }

                    break;
                case 0x81:
                    responsePending = false;
                    if (listeners!=null && listeners.size()>0){
                        currentResult.bluetooth_code= (BleSdkWrapper.BLUETOOTH_CODE) ((BleListener) listeners.get(0)).getTag();
                        Log.d("ttrte7","result.bluetooth_code:"+currentResult.bluetooth_code);
                    }else {
                        Log.d("ttrte7","没有code的所有清除队列");
                        BleCharacteristicManager.getInstance().clearQueue();
                        BleCharacteristicManager.getInstance().clearCallbacks();
                    }
                    // parseDeviceInfo reads a product name, a version and a MAC address from fixed
                    // offsets.
                    currentResult.data = parseDeviceInfo(data);
                    currentResult.isComplete= true;
                    currentResult.flag= "FLAT_START_GET_DEVICE_"+sequence;
                    sequence++;
                    Log.d("ttr5d","0x81_收到_getDeviceInfo");
                    break;
                case 0x82:
                    Log.d("ttr2d","0x82_收到_getDeviceState");
                    currentResult.flag= "FLAT_START_GET_DEVICE_STATE_"+sequence;
                    sequence++;
                    responsePending = false;
                    // Byte 1 equal to 0x10 is a full device-state read; any other length is
                    // treated as a write acknowledgement.
                    if ((data[1] & 0xFF) == 0x10) {
                        currentResult.isComplete= true;
                        if (listeners!=null && listeners.size()>0){
                            currentResult.bluetooth_code= (BleSdkWrapper.BLUETOOTH_CODE) ((BleListener) listeners.get(0)).getTag();
                        }else {
                            BleCharacteristicManager.getInstance().clearQueue();
                            BleCharacteristicManager.getInstance().clearCallbacks();
                        }
                        currentResult.data = parseDeviceState(data);
                    } else {
                        state = 0;
                        currentResult.isComplete= true;
                        currentResult.data= "设置成功";
                        currentResult.bluetooth_code= BleSdkWrapper.BLUETOOTH_CODE.CODE_SET_DEVICE_STATE;
                        currentResult.hasMorePackets= false;
                    }
                    break;
                case 0x83:
                    currentResult.flag= "FLAT_SET_USERINFO_"+sequence;
                    sequence++;
                    responsePending = false;
                    // Byte 1 equal to 1 marks a write acknowledgement; any other length is decoded
                    // as user info.
                    if (data[1]!=0x01) {
                        currentResult.isComplete= true;
                        currentResult.bluetooth_code= BleSdkWrapper.BLUETOOTH_CODE.CODE_GET_USER_INFO;
                        currentResult.data= parseUserInfo(data);
                    } else {
                        currentResult.bluetooth_code= BleSdkWrapper.BLUETOOTH_CODE.CODE_SET_USER_INFO;
                        state = 0;
                        currentResult.isComplete= true;
                        currentResult.data= "设置成功";
                        currentResult.hasMorePackets= false;
                    }
                    break;
                case 0x84:
                    responsePending = false;
                    currentResult.flag= "FLAG_SET_TIME_"+sequence;
                    sequence++;
                    currentResult.hasMorePackets= false;
                    currentResult.isComplete= true;
                    currentResult.bluetooth_code= BleSdkWrapper.BLUETOOTH_CODE.CODE_SET_DEVICE_DATE;
                    // Time setting is acknowledged unconditionally; data is always true.
                    currentResult.data= true;
                    break;
                case 0x85:
                    currentResult.flag= "FLAG_SET_ALARM_"+sequence;
                    sequence++;
                    responsePending = false;
                    currentResult.isComplete= true;
                    // Byte 1 equal to 1 is a write acknowledgement; otherwise startAlarmPacket
                    // loads the first alarm packet and switches to state 5.
                    if (data[1]==0x01) {
                        currentResult.bluetooth_code= BleSdkWrapper.BLUETOOTH_CODE.CODE_SET_ALARM_CLOCK;
                        state = 0;
                        currentResult.data= null;
                        currentResult.hasMorePackets= false;
                    } else {
                        if (listeners!=null && listeners.size()>0){
                            currentResult.bluetooth_code= (BleSdkWrapper.BLUETOOTH_CODE) ((BleListener) listeners.get(0)).getTag();
                        }else {
                            BleCharacteristicManager.getInstance().clearQueue();
                            BleCharacteristicManager.getInstance().clearCallbacks();
                        }
                        currentResult = startAlarmPacket(data);
                    }
                    break;
                case 0x86:
                    currentResult.flag= "FLAG_SET_LONGSIT_"+sequence;
                    sequence++;
                    responsePending = false;
                    // Byte 1 equal to 5 is a read whose payload sedentaryParser decodes; other
                    // lengths are write acknowledgements with null data.
                    if (data[1]==0x05) {
                        currentResult.isComplete= true;
                        currentResult.bluetooth_code= BleSdkWrapper.BLUETOOTH_CODE.CODE_GET_SEDENTARY;
                        if (listeners!=null && listeners.size()>0){
                            currentResult.bluetooth_code= (BleSdkWrapper.BLUETOOTH_CODE) ((BleListener) listeners.get(0)).getTag();
                        }else {
                            BleCharacteristicManager.getInstance().clearQueue();
                            BleCharacteristicManager.getInstance().clearCallbacks();
                        }
                        currentResult.data= sedentaryParser.parse(data);
                    } else {
                        currentResult.bluetooth_code= BleSdkWrapper.BLUETOOTH_CODE.CODE_SET_SEDENTARY;
                        state = 0;
                        currentResult.isComplete= true;
                        currentResult.data= null;
                        currentResult.hasMorePackets= false;
                    }
                    break;
                case 0x87:
                    currentResult.flag= "FLAG_GET_TARGE_"+sequence;
                    sequence++;
                    responsePending = false;
                    // Mode 1 reads always span two packets, so the first is kept and state 12
                    // completes on the next packet.
                    if (targetMode == 1) {
                        if (data[1]==0x01) {
                            currentResult.bluetooth_code= BleSdkWrapper.BLUETOOTH_CODE.CODE_SET_TARGET_TWO;
                            state = 0;
                            currentResult.data= "设置成功";
                            currentResult.hasMorePackets= false;
                            currentResult.isComplete= true;
                        } else {
                            // 目标数据分多包，后续包由状态机接收
                            state = 12;
                            currentResult.bluetooth_code= BleSdkWrapper.BLUETOOTH_CODE.CODE_GET_TARGET_TWO;
                            currentResult.isComplete= false;
                            packets.clear();
                            packets.add(data);
                        }
                    } else if (targetMode == 0) {
                        if (data[1]==0x01) {
                            currentResult.bluetooth_code= BleSdkWrapper.BLUETOOTH_CODE.CODE_SET_TARGET;
                            state = 0;
                            currentResult.data= "设置成功";
                            currentResult.hasMorePackets= false;
                            currentResult.isComplete= true;
                        } else {
                            currentResult.bluetooth_code= BleSdkWrapper.BLUETOOTH_CODE.CODE_GET_TARGET;
                            // In mode 0 the static TargetFlags.multiPacket decides between the
                            // two-packet form via state 12 and an immediate single-packet parse.
                            if (TargetFlags.multiPacket) {
                                state = 12;
                                currentResult.isComplete= false;
                                packets.clear();
                                packets.add(data);
                            } else {
                                state = 0;
                                currentResult.flag= "FLAG_GET_TARGE_"+sequence;
                                currentResult.isComplete= true;
                                currentResult.hasMorePackets= false;
                                if (listeners!=null && listeners.size()>0){
                                    currentResult.bluetooth_code= (BleSdkWrapper.BLUETOOTH_CODE) ((BleListener) listeners.get(0)).getTag();
                                }else {
                                    BleCharacteristicManager.getInstance().clearQueue();
                                    BleCharacteristicManager.getInstance().clearCallbacks();
                                }
                                currentResult.data= parseTarget(data);
                            }
                        }
                    }
                    break;
                case 0x88:
                    currentResult.flag= "FLAG_GET_SLEEP_"+sequence;
                    sequence++;
                    responsePending = false;
                    currentResult.isComplete= true;
                    state = 0;
                    currentResult.hasMorePackets= false;
                    // Do-not-disturb: byte 1 equal to 1 is a write acknowledgement; otherwise
                    // parseDisturbSettings decodes three periods and an overall switch.
                    if (data[1]==0x01) {
                        currentResult.bluetooth_code= BleSdkWrapper.BLUETOOTH_CODE.CODE_SET_DISTURB;
                        currentResult.data= null;
                    } else {
                        currentResult.bluetooth_code= BleSdkWrapper.BLUETOOTH_CODE.CODE_GET_DISTURB;
                        if (listeners!=null && listeners.size()>0){
                            currentResult.bluetooth_code= (BleSdkWrapper.BLUETOOTH_CODE) ((BleListener) listeners.get(0)).getTag();
                        }else {
                            BleCharacteristicManager.getInstance().clearQueue();
                            BleCharacteristicManager.getInstance().clearCallbacks();
                        }
                        // parseDisturbSettings returns a new result object, replacing the flag and
                        // code set just above.
                        currentResult = parseDisturbSettings(data);
                    }
                    break;
                case 0x89:
                    currentResult.flag= "FLAG_GET_NOTICE_"+sequence;
                    sequence++;
                    responsePending = false;
                    // Byte 1 equal to 4 is the notification-switch read; other lengths are write
                    // acknowledgements.
                    if (data[1]==0x04) {
                        currentResult.isComplete= true;
                        currentResult.bluetooth_code= BleSdkWrapper.BLUETOOTH_CODE.CODE_GET_NOTICE;
                        currentResult.data= parseFlags(data);
                    } else {
                        state = 0;
                        currentResult.isComplete= true;
                        currentResult.bluetooth_code= BleSdkWrapper.BLUETOOTH_CODE.CODE_SET_NOTICE;
                        currentResult.data= null;
                        currentResult.hasMorePackets= false;
                    }
                    break;
                case 0x8A:
                    currentResult.flag= "FLAG_SEND_MESSAGE_"+sequence;
                    sequence++;
                    currentResult.isComplete= true;
                    currentResult.hasMorePackets= false;
                    // Byte 3 numbers the acknowledged message part 0 to 3; data becomes 1 to 4,
                    // and the GattManager part flags are updated for parts 0 to 2. Part 3 leaves
                    // those flags unchanged.
                    if ((data[0] & 0xFF) == 0x8A && (data[3] & 0xFF) == 0x00) {
                        currentResult.bluetooth_code= BleSdkWrapper.BLUETOOTH_CODE.CODE_SEND_MESSAGE_P;
                        currentResult.data= 1;
                        Log.d("ttr5d","type1:"+currentResult.data);
                        GattManager.messagePart1Acked = true;
                    } else if ((data[0] & 0xFF) == 0x8A && (data[3] & 0xFF) == 0x01) {
                        currentResult.bluetooth_code= BleSdkWrapper.BLUETOOTH_CODE.CODE_SEND_MESSAGE_P2;
                        currentResult.data= 2;
                        GattManager.messagePart1Acked = false;
                        GattManager.messagePart2Acked = true;
                        Log.d("ttr5d","type2:"+currentResult.data);
                    } else if ((data[0] & 0xFF) == 0x8A && (data[3] & 0xFF) == 0x02) {
                        currentResult.bluetooth_code= BleSdkWrapper.BLUETOOTH_CODE.CODE_SEND_MESSAGE_P3;
                        currentResult.data= 3;
                        GattManager.messagePart1Acked = false;
                        GattManager.messagePart2Acked = false;
                        Log.d("ttr5d","type3:"+currentResult.data);
                    } else if ((data[0] & 0xFF) == 0x8A && (data[3] & 0xFF) == 0x03) {
                        currentResult.bluetooth_code= BleSdkWrapper.BLUETOOTH_CODE.CODE_SEND_MESSAGE_P4;
                        currentResult.data= 4;
                        Log.d("ttr5d","type4:"+currentResult.data);
                    } else {
                        Log.d("ttr5d","type_null:");
                        currentResult.data= null;
                    }
                    break;
                case 0x8B:
                    currentResult.bluetooth_code= BleSdkWrapper.BLUETOOTH_CODE.CODE_ENTER_OTA;
                    currentResult.flag= "FLAG_ENTER_UPDATE_"+sequence;
                    // OTA entry succeeds only when byte 1 is 1 and byte 3 is 0.
                    if (data[1]==0x01 && data[3]==0x00) {
                        currentResult.data= "进入升级成功";
                    } else {
                        currentResult.data= "进入升级失败";
                    }
                    sequence++;
                    currentResult.isComplete= true;
                    currentResult.hasMorePackets= false;
                    break;
                case 0x8C:
                    currentResult.flag= "FLAG_SEND_PAIRING_"+sequence;
                    sequence++;
                    // Byte 1 equal to 5 is the pairing-code reply and any other length is the exit
                    // acknowledgement; data is the raw status byte 3 boxed as a Byte.
                    if (data[1]==0x05) {
                        currentResult.bluetooth_code= BleSdkWrapper.BLUETOOTH_CODE.CODE_SEND_PAIRING_CODE;
                    } else {
                        currentResult.bluetooth_code= BleSdkWrapper.BLUETOOTH_CODE.CODE_EXIT_PAIRING;
                    }
                    responsePending = false;
                    currentResult.hasMorePackets= false;
                    currentResult.isComplete= true;
                    currentResult.data= data[3];
                    break;
                case 0xA0:
                    responsePending = false;
                    Log.d("ttrtr5","data:"+ByteUtils.bytesToHex(data));
                    // Byte 1 selects the form: 13 is a summary parsed at once, 2 an empty reply,
                    // and 38 the first packet of a history stream in state 1. Other lengths only
                    // receive the flag below.
                    if (data[1]==13) {
                        state = 0;
                        currentResult.isComplete= true;
                        if (listeners!=null && listeners.size()>0){
                            currentResult.bluetooth_code= (BleSdkWrapper.BLUETOOTH_CODE) ((BleListener) listeners.get(0)).getTag();
                        }else {
                            BleCharacteristicManager.getInstance().clearQueue();
                            BleCharacteristicManager.getInstance().clearCallbacks();
                        }
                        currentResult.data= sleepParser.parseSummary(data);
                    } else if (data[1]==0x02) {
                        currentResult.isComplete= true;
                        currentResult.data= null;
                        currentResult.hasMorePackets= false;
                        state = 0;
                    } else if (data[1]==38) {
                        currentResult.bluetooth_code= BleSdkWrapper.BLUETOOTH_CODE.CODE_GET_REALTIME_HISTORY_STEPS;
                        sleepParser.startPacket(data);
                        state = 1;
                        currentResult.isComplete= false;
                        currentResult.hasMorePackets= true;
                    }
                    currentResult.flag= "FLAT_START_GET_CURRENT_STEP_"+sequence;
                    sequence++;
                    break;
                case 0xA1:
                    Log.e("ttrte8","FLAT_START_GET_HEART_RATE:"+ByteUtils.bytesToHex(data));
                    currentResult.flag= "FLAT_START_GET_HEART_RATE_"+sequence;
                    sequence++;
                    responsePending = false;
                    // Tests run in this order and the first match wins: status (bytes 2,3 = 0,7),
                    // boolean (0,8), settings (byte 3 = 0x0A), seven-value map (byte 3 = 0x20),
                    // realtime (byte 1 = 5), acknowledgements (byte 1 = 2), and otherwise the
                    // history start.
                    if((data[2]==0x00)&&(data[3]==0x07)){
                        currentResult = healthParser.parseStatus(data);
                        Log.e("ttrte8","11111");
                    }else if ((data[2]==0x00)&&(data[3]==0x08)){
                        currentResult.isComplete= true;
                        // Data is true only when byte 4 is 1.
                        currentResult.data= (data[4]==0x01);

                    }else if ((data[3]==0x0A)){
                        if (listeners!=null && listeners.size()>0){
                            currentResult.bluetooth_code= (BleSdkWrapper.BLUETOOTH_CODE) ((BleListener) listeners.get(0)).getTag();
                        }else {
                            BleCharacteristicManager.getInstance().clearQueue();
                            BleCharacteristicManager.getInstance().clearCallbacks();
                        }
                        currentResult = healthParser.parseSettingsResponse(data);
                    }else if ((data[3]==0x20)){
                        if (listeners!=null && listeners.size()>0){
                            Log.e("ttrte8","5555555");
                            currentResult.bluetooth_code= (BleSdkWrapper.BLUETOOTH_CODE) ((BleListener) listeners.get(0)).getTag();
                           Log.d("ttrte7","result.bluetooth_code:"+currentResult.bluetooth_code);
                        }else {
                            Log.e("ttrte8","66666666");
                            Log.d("ttrte7","没有code的所有清除队列");
                            BleCharacteristicManager.getInstance().clearQueue();
                            BleCharacteristicManager.getInstance().clearCallbacks();
                        }
                        // parseValueMap returns a new result holding seven two-byte values keyed 0
                        // to 6.
                        currentResult = parseValueMap(data);
                    }else if ((data[1]==0x05)){
                        Log.e("ttrte8","7777777");
                        state = 0;
                        currentResult.isComplete= true;
                        currentResult.hasMorePackets= false;
                        if (listeners!=null && listeners.size()>0){
                            currentResult.bluetooth_code= (BleSdkWrapper.BLUETOOTH_CODE) ((BleListener) listeners.get(0)).getTag();
                        }else {
                            BleCharacteristicManager.getInstance().clearQueue();
                            BleCharacteristicManager.getInstance().clearCallbacks();
                        }
                        Log.d("FF4332","tag:"+currentResult.bluetooth_code);
                        // The realtime packet is read as stress data when the first listener's tag
                        // is CODE_GET_REALTIME_STRESS, and as heart rate otherwise.
                        if (listeners!=null && listeners.size()>0 && BleSdkWrapper.BLUETOOTH_CODE.CODE_GET_REALTIME_STRESS==(BleSdkWrapper.BLUETOOTH_CODE) ((BleListener) listeners.get(0)).getTag()){
                            currentResult.data = healthParser.parseStressData(data);
                        }else{
                            currentResult.data = healthParser.parseRealtimeHeartRate(data);
                        }
                    }else if ((data[1]==0x02)){
                        // Acknowledgements: subtype 5 reports true, subtypes 3, 4 and 6 report
                        // null, and any other subtype completes with null data.
                        if ((data[3]==0x03)||(data[3]==0x04)){
                                state = 0;
                                currentResult.isComplete= true;
                                currentResult.data= null;
                                currentResult.bluetooth_code= BleSdkWrapper.BLUETOOTH_CODE.CODE_START_HEART_TEST;
                                currentResult.hasMorePackets= false;
                        }else if((data[3]==0x05)){
                            state = 0;
                            currentResult.isComplete= true;
                            currentResult.data= true;
                            currentResult.bluetooth_code= BleSdkWrapper.BLUETOOTH_CODE.CODE_START_HEART_TEST;
                            currentResult.hasMorePackets= false;

                        }else if((data[3]==0x06)){
                            state = 0;
                            currentResult.isComplete= true;
                            currentResult.data= null;
                            currentResult.bluetooth_code= BleSdkWrapper.BLUETOOTH_CODE.CODE_START_HEART_TEST;
                            currentResult.hasMorePackets= false;
                        }
                        else{
                            currentResult.isComplete= true;
                            currentResult.hasMorePackets= false;
                            currentResult.data= null;
                            state = 0;
                        }
                    } else
                    {
                        // 心率历史数据分多包，后续包由状态机接收
                        healthParser.startHistoryPackets(data);
                        // History start: isComplete and hasMorePackets are both false here, and
                        // state 2 passes later packets to healthParser.receiveHistoryPacket.
                        state = 2;
                        currentResult.isComplete= false;
                        currentResult.hasMorePackets= false;
                    }
                    break;
                case 0xA3:
                    currentResult.flag= "FLAT_START_GET_ACTIVITY_"+sequence;
                    sequence++;
                    responsePending = false;
                    if (listeners!=null && listeners.size()>0){
                        currentResult.bluetooth_code= (BleSdkWrapper.BLUETOOTH_CODE) ((BleListener) listeners.get(0)).getTag();
                    }else {
                        BleCharacteristicManager.getInstance().clearQueue();
                        BleCharacteristicManager.getInstance().clearCallbacks();
                    }
                    // activityParser decides whether more packets follow; an incomplete result
                    // switches to state 3 so the next frames continue the stream.
                    currentResult = activityParser.parsePacket(data);
                    if (!currentResult.isComplete){
                        state = 3;
                    }else {
                        state = 0;
                    }


                    break;
                // 心电数据
                case 0x55:
                // 0x55 and 0xA2 share ECG handling; state becomes 85 before parsing, so later
                // frames go to ecgParser through dispatchByState until something sets state back
                // to 0.
                case 0xA2:
                    responsePending = false;
                    state = 85;
                    if (listeners!=null && listeners.size()>0){
                        currentResult.bluetooth_code= (BleSdkWrapper.BLUETOOTH_CODE) ((BleListener) listeners.get(0)).getTag();
                    }else {
                        BleCharacteristicManager.getInstance().clearQueue();
                        BleCharacteristicManager.getInstance().clearCallbacks();
                    }
                    currentResult =  ecgParser.parse(data);
                    // The flag is assigned after parse because ecgParser.parse replaces
                    // currentResult.
                    currentResult.flag= "FLAT_START_GET_ECG_"+sequence;
                    sequence++;
                    break;
                default:
                    // An unrecognised command while idle reaches the default case of
                    // dispatchByState, which returns a fresh empty complete result through
                    // createNormalData.
                    currentResult= dispatchByState(data); // 启动状态机处理
            }

            // 用首个监听器的 tag 作为结果的 bluetooth_code
            if (listeners!=null && listeners.size()>0){
                // Whenever there is a listener, its tag overwrites the code any branch above
                // assigned, so fixed codes such as CODE_SET_WEATHER reach the caller only when the
                // list is empty.
                currentResult.bluetooth_code= (BleSdkWrapper.BLUETOOTH_CODE) ((BleListener) listeners.get(0)).getTag();
                for (int i = 0; i < listeners.size(); i++) {
                }
            }else {
                // With no listeners, the characteristic manager's pending queue and callbacks are
                // dropped after every idle-state reply.
                BleCharacteristicManager.getInstance().clearQueue();
                BleCharacteristicManager.getInstance().clearCallbacks();
            }
        }
        else
        {
// 多包数据由状态机处理
            currentResult =  dispatchByState(data);
        }

        // May be the same object returned by earlier calls, since currentResult is reused.
        return currentResult;
    }

    /**
     * Loads the first history-temperature packet into temperatureParser and switches to state 6;
     * the returned placeholder is incomplete with hasMorePackets false.
     */
    private BleOperationResult startTemperaturePacket(byte[] data) {
        temperatureParser.startHistoryPackets(data);
        state = 6;
        // 初始化历史体温数据接收
        BleOperationResult bleOperationResult = new BleOperationResult();
        bleOperationResult.isComplete= false;
        bleOperationResult.hasMorePackets= false;
        return bleOperationResult;
    }

    /**
     * Loads the first alarm packet and switches to state 5; unlike the temperature start, the
     * placeholder reports hasMorePackets true.
     */
    public final BleOperationResult startAlarmPacket(byte[] data) {
        alarmParser.loadBuffer(data);
        state = 5;
        // 初始化闹钟数据接收
        BleOperationResult bleOperationResult = new BleOperationResult();
        bleOperationResult.isComplete=  false;
        bleOperationResult.hasMorePackets=     true;
        return bleOperationResult;
    }


    /**
     * Arrays.copyOfRange zero-fills any range that runs past the end, so a short frame yields zero
     * bytes instead of an exception as long as each range start lies within the array.
     */
    public final BLEDevice parseDeviceInfo(byte[] data){
        BLEDevice bleDevice = new BLEDevice();
        // Bytes 3 to 10 become the product string, decoded with the platform default charset.
        bleDevice.mDeviceProduct = new String(Arrays.copyOfRange(data,3,11));
        // Bytes 11 and 12 form the version, printed as major.minor with the minor part padded to
        // two digits: {1, 5} gives "1.05" and {2, 12} gives "2.12".
        byte[] bV= Arrays.copyOfRange(data,11,13);
        StringBuilder version = new StringBuilder();
        version.append(bV[0] & 0xFF);
        version.append(".");

        if( (bV[1] & 0xFF) < 10)
        {
            version.append("0");
        }
        version.append(bV[1] & 0xFF);
        bleDevice.mDeviceVersion = version.toString();
        // MAC 地址
        byte[] bM= Arrays.copyOfRange(data,13,19);
        StringBuilder mac = new StringBuilder();
        for (byte cn: bM) {
            int v =cn&0xFF;//byte默认-128~127所以这里转换成0~255
            if (v<16)
            {
                mac.append("0");//如果小于16前面补零
            }
            mac.append(Integer.toHexString(v).toUpperCase());
            mac.append(":");

        }
        // Removes the colon after the last byte; there are always six bytes, so the builder is
        // never empty here.
        mac.deleteCharAt(mac.length()-1);
        bleDevice.mDeviceAddress = mac.toString();
        return bleDevice;
    }

    /**
     * 解析设备状态数据
     */
    public final DeviceState parseDeviceState(byte[] datas) {
        // Copies bytes 3 to 13 into the bean one field each; the frame needs at least 14 bytes,
        // and values stay signed bytes, so a byte above 127 reads as negative.
        DeviceState deviceStateBean = new DeviceState();

        byte battery = datas[3];
        byte charging = datas[4];
        byte page = datas[5];
        byte status = datas[6];
        byte reserved7 = datas[7];
        byte reserved8 = datas[8];
        byte reserved9 = datas[9];
        byte reserved10 = datas[10];
        byte brightness = datas[11];
        byte screenOnTime = datas[12];
        byte reserved13 = datas[13];
        deviceStateBean.batteryLevel = battery;
        deviceStateBean.chargingState = charging;
        deviceStateBean.currentPage = page;
        deviceStateBean.deviceStatus = status;
        deviceStateBean.reserved7 = reserved7;
        deviceStateBean.reserved8 = reserved8;
        deviceStateBean.reserved9 = reserved9;
        deviceStateBean.reserved10 = reserved10;
        deviceStateBean.brightness = brightness;
        deviceStateBean.screenOnTime = screenOnTime;
        deviceStateBean.reserved13 = reserved13;

        return deviceStateBean;
    }

    /**
     * 构建完整的健康数据模型
     */
    public final Object buildHealthData(List packtes) {
        // 将数据包列表转换为字节数组（拼接所有分包）
        byte[] byte_s = new byte[packtes.size() * 20];
        // Lays each packet into its own 20-byte slot; longer packets are cut at 20 bytes and
        // shorter ones leave zeros in the rest of their slot.
        for (int i = 0; i < packtes.size(); i++) {
            byte[] bytes = (byte[]) packtes.get(i);
            System.arraycopy(bytes, 0, byte_s, 20 * i, Math.min(bytes.length, 20));
        }
        // 提取样本区数据（跳过头部10字节）
        int dataBlockLength = Math.max(0, Math.min(totalLength - 11, byte_s.length - 10));
        // Sample bytes run from offset 10, limited by totalLength - 11 and by the concatenated
        // size minus 10, and never negative. Example: 3 packets with totalLength 54 give min(43,
        // 50) = 43 bytes, which hold 6 whole records, and the leftover byte is ignored.
        byte[] dataBuffer = new byte[dataBlockLength];

        List sampleList = new ArrayList<>(); // 样本列表
        sampleList.clear();
        // 从第10字节开始复制有效数据
        if (dataBlockLength > 0) {
            System.arraycopy(byte_s, 10, dataBuffer, 0, dataBlockLength);
        }

        if (dataBlockLength > 0) {
            // 按7字节为单位解析每个样本
            for (int i = 0; i + 7 <= dataBlockLength; i += 7) {
                // Each 7-byte record is a flag byte, two value bytes and a four-byte timestamp;
                // the loop condition drops any trailing partial record.
                HealthData.Sample sample = new HealthData.Sample();

                sample.setFlag(dataBuffer[i]);

                // Both bytes are used only for type 4; the other types read single bytes straight
                // from dataBuffer.
                byte[] valueBytes = {
                        dataBuffer[i + 1],
                        dataBuffer[i + 2],
                };

                // 根据类型解析不同健康数据
                if(healthData.getType()==3){
                    // Type 3 stores two single-byte pressures, type 4 a two-byte value, and types
                    // 2 and 1 one byte each; any other type leaves the sample value unset but
                    // still records its flag and timestamp.
                    BloodPressureValue bloodBean = new BloodPressureValue();
                    bloodBean.setSystolic(dataBuffer[i + 1]);
                    bloodBean.setDiastolic(dataBuffer[i + 2]);
                    sample.setValue(bloodBean);

                }else if (healthData.getType()==4){
                    TemperatureValue temperatureBean = new TemperatureValue();
                    temperatureBean.setValue(ByteUtils.bytesToInt(valueBytes));
                    sample.setValue(temperatureBean);
                } else if(healthData.getType()==2){
                    BloodOxygenValue hRawDataValue = new BloodOxygenValue();
                    hRawDataValue.setValue(dataBuffer[i+1]);
                    sample.setValue(hRawDataValue);
                }else if(healthData.getType()==1 ){
                    HeartRateValue cRawDataValue = new HeartRateValue();
                    cRawDataValue.setValue(dataBuffer[i+1]);
                    sample.setValue(cRawDataValue);
                }

                // 解析4字节时间戳
                byte[] timeBytes = {
                        dataBuffer[i + 3],
                        dataBuffer[i + 4],
                        dataBuffer[i + 5],
                        dataBuffer[i + 6]
                };
                // Four bytes combined by ByteUtils.bytesToInt give the sample time.
                sample.setTimestamp(ByteUtils.bytesToInt(timeBytes));

                sampleList.add(sample);
            }
        }

        // 填充完整数据结构
        healthData.setSamples(sampleList);

        // Returns the shared healthData field itself, so the object a caller receives is the one
        // the next 0xC9 header replaces.
        return healthData;
    }

    /**
     * 组装分包数据
     * @param packtes
     * @return
     */
    public final Object assembleDataPackets(List packtes) {
        int requiredSize = packtes.size() * 20;
        byte[] array = new byte[requiredSize];
        for (int i = 0; i < packtes.size(); i++) {
            byte[] bytes = (byte[]) packtes.get(i);
            System.arraycopy(bytes, 0, array, 20 * i, bytes.length);
        }

        // Total size assumes every packet but the last fills a 20-byte slot. Example: three
        // packets with an 8-byte last packet give 2 * 20 + 8 = 48 bytes.
        int lastPacketSize = ((byte[]) packtes.get(packtes.size() - 1)).length;
        int totalSize = (packtes.size() - 1) * 20 + lastPacketSize;
        byte[] values = new byte[totalSize];

        for (int i = 0; i < packtes.size(); i++) {
            byte[] currentPacket = (byte[]) packtes.get(i);
            for (int i2 = 0; i2 < currentPacket.length; i2++) {
                // Each packet is copied to index i * 20, so all packets except the last must be at
                // most 20 bytes or the copy overlaps the next slot or runs past the array.
                values[(i * 20) + i2] = currentPacket[i2];
            }
        }
        // Besides returning the trimmed payload, this writes it into currentResult.data; 4 bytes
        // or fewer give null, and exactly 5 give an empty array from trimHeader.
        if (totalSize>4){
            currentResult.data = trimHeader(values);
        }else {
            currentResult.data =null;
        }
        return currentResult.data;
    }


    /**
     * Reads seven two-byte values from bytes 4 to 17 into a map keyed 0 to 6, in a fresh complete
     * result that does not carry the caller's flag or code.
     */
    public final BleOperationResult parseValueMap(byte[] data) {

        BleOperationResult bleOperationResult = new BleOperationResult();
        Map map = new HashMap<>();

        map.put(0, ByteUtils.bytesToInt((Arrays.copyOfRange(data, 4, 6))));
        map.put(1, ByteUtils.bytesToInt((Arrays.copyOfRange(data, 6, 8))));
        map.put(2, ByteUtils.bytesToInt((Arrays.copyOfRange(data, 8, 10))));
        map.put(3, ByteUtils.bytesToInt((Arrays.copyOfRange(data, 10, 12))));
        map.put(4, ByteUtils.bytesToInt((Arrays.copyOfRange(data, 12, 14))));
        map.put(5, ByteUtils.bytesToInt((Arrays.copyOfRange(data, 14, 16))));
        map.put(6, ByteUtils.bytesToInt((Arrays.copyOfRange(data, 16, 18))));
        bleOperationResult.data = map;
        bleOperationResult.isComplete= true;
        bleOperationResult.hasMorePackets= false;
        return bleOperationResult;
    }


    /**
     * Drops the first 4 header bytes and the final byte. Example: a 10-byte array becomes the 5
     * bytes at indices 4 to 8; null or 5 bytes or fewer give an empty array.
     */
    public static byte[] trimHeader(byte[] origin) {
        // 如果数组为空或长度不足，直接返回空数组
            if (origin == null || origin.length <= 5) return new byte[]{};

        byte[] result = new byte[origin.length - 5];
        System.arraycopy(origin, 4, result, 0, origin.length - 5);
        return result;
    }


    /**
     * 解析通知开关标志位数据
     * @param data 原始数据
     * @return 结构化标志位数据
     */
    public final ParsedFlags parseFlags(byte[] data) {
        // Delegates to flagsParser; the frame is passed unchanged.
        return flagsParser.parseFlags(data);
    }


    /**
     * 电池电量，最大取 100
     */
    public final int parseBattery(byte[] datas){
        // The level is byte 3, capped at 100; the frame needs at least 4 bytes, and since the byte
        // is signed, a raw value above 127 comes out negative rather than capped.
        byte[] b= Arrays.copyOfRange(datas,3,datas.length);
        return Math.min(b[0], 100);
    }


    /**
     * 用于传感器数据获取的
     * @param datas
     * @return
     */
    public final BleOperationResult parseSettings(byte[] datas){
        // Builds a complete result whose SensorData takes single-byte goals from bytes 4 to 7, a
        // four-byte value from bytes 8 to 11 and a two-byte value from bytes 12 and 13.
        BleOperationResult BleOperationResult = new BleOperationResult();
        BleOperationResult.isComplete= true;
        BleOperationResult.hasMorePackets= false;
        SensorData settingsBean= new SensorData();
        settingsBean.setStepGoal(ByteUtils.byteToInt(datas[4]));
        settingsBean.setDurationGoal(ByteUtils.byteToInt(datas[5]));
        settingsBean.setCalorieGoal(ByteUtils.byteToInt(datas[6]));
        settingsBean.setDistanceGoal(ByteUtils.byteToInt(datas[7]));
        settingsBean.setLastStepDuration(ByteUtils.bytesToInt(Arrays.copyOfRange(datas,8,12)));
        settingsBean.setSportState(ByteUtils.bytesToInt(Arrays.copyOfRange(datas,12,14)));
        BleOperationResult.data= settingsBean;
        return BleOperationResult;
    }


    /**
     * 勿扰模式解析
     * @param data
     * @return
     */
    public final BleOperationResult parseDisturbSettings(byte[] data) {
        // Three periods of five bytes start at offsets 3, 8 and 13: an enable flag taken as
        // element 0 of the bit array, then start hour, start minute, end hour and end minute. Byte
        // 18 equal to 1 turns on the overall switch, so the frame needs 19 bytes.
        BleOperationResult BleOperationResult = new BleOperationResult();
        List list= new ArrayList<>();
        Rd0Fields:
        {
        }
        DisturbPeriod disturbBean = new DisturbPeriod();
        disturbBean.setEnabled(ByteUtils.toBitArray(ByteUtils.byteToInt(data[3]))[0] == 1);
        disturbBean.setStartHour(ByteUtils.byteToInt(data[4]));
        disturbBean.setStartMinute(ByteUtils.byteToInt(data[5]));
        disturbBean.setEndHour(ByteUtils.byteToInt(data[6]));
        disturbBean.setEndMinute(ByteUtils.byteToInt(data[7]));

        DisturbPeriod disturbBean2 = new DisturbPeriod();
        disturbBean2.setEnabled(ByteUtils.toBitArray(ByteUtils.byteToInt(data[8]))[0] == 1);
       disturbBean2.setStartHour(ByteUtils.byteToInt(data[9]));
        disturbBean2.setStartMinute(ByteUtils.byteToInt(data[10]));
       disturbBean2.setEndHour(ByteUtils.byteToInt(data[11]));
        disturbBean2.setEndMinute(ByteUtils.byteToInt(data[12]));

        DisturbPeriod disturbBean3 = new DisturbPeriod();
        disturbBean3.setEnabled(ByteUtils.toBitArray(ByteUtils.byteToInt(data[13]))[0] == 1);
        disturbBean3.setStartHour(ByteUtils.byteToInt(data[14]));
        disturbBean3.setStartMinute(ByteUtils.byteToInt(data[15]));
        disturbBean3.setEndHour(ByteUtils.byteToInt(data[16]));
        disturbBean3.setEndMinute(ByteUtils.byteToInt(data[17]));
        disturbBean3.setEnabled(ByteUtils.toBitArray(ByteUtils.byteToInt(data[13]))[0] == 1);


        list.add(disturbBean);
        list.add(disturbBean2);
        list.add(disturbBean3);

        DisturbSetting sdisturbBean= new DisturbSetting();
        sdisturbBean.setPeriods(list);
        sdisturbBean.setEnabled(ByteUtils.byteToInt(data[18]) ==1);
        BleOperationResult.data= sdisturbBean;
        BleOperationResult.isComplete= true;
        BleOperationResult.hasMorePackets= false;
       return BleOperationResult;
    }
    public final TargetInfo parseTarget(byte[] data) {
        return targetParser.parse(data);
    }


    /**
     * Concatenates the packets like assembleDataPackets but passes the full bytes, header
     * included, to targetParser instead of trimming them.
     */
    public final TargetInfo assembleTarget(List packtes) {
        int requiredSize = packtes.size() * 20;
        byte[] array = new byte[requiredSize];
        for (int i = 0; i < packtes.size(); i++) {
            byte[] bytes = (byte[]) packtes.get(i);
            System.arraycopy(bytes, 0, array, 20 * i, bytes.length);
        }

        int lastPacketSize = ((byte[]) packtes.get(packtes.size() - 1)).length;
        int totalSize = (packtes.size() - 1) * 20 + lastPacketSize;
        byte[] values = new byte[totalSize];

        for (int i = 0; i < packtes.size(); i++) {
            byte[] currentPacket = (byte[]) packtes.get(i);
            for (int i2 = 0; i2 < currentPacket.length; i2++) {
                values[(i * 20) + i2] = currentPacket[i2];
            }
        }

        return targetParser.parse(values);
    }

    /**
     * 用户信息解析
     * @param bytes
     * @return
     */
    public final UserBean parseUserInfo(byte[] bytes){
       // Gender comes from byte 3, age from byte 4, height from bytes 5 and 6 and weight from
       // bytes 7 and 8.
       UserBean infoBean=  new UserBean();
        infoBean.setAge(ByteUtils.byteToInt(bytes[4]));
        infoBean.setGender(ByteUtils.byteToInt(bytes[3]));
        infoBean.setHeight( ByteUtils.bytesToInt(Arrays.copyOfRange(bytes, 5, 7)));
        infoBean.setWeight(ByteUtils.bytesToInt(Arrays.copyOfRange(bytes, 7, 9)));
        return   infoBean;
    }


    /**
     * Routes a frame to the handler of the stream named by state; most cases replace currentResult
     * with the parser's result, and the code after the switch applies the listener tag or clears
     * the queue.
     */
    public final BleOperationResult dispatchByState(byte[] data) {
        if (currentResult ==null){
            currentResult = new BleOperationResult();
        }
        switch (state) {
            // Step-history packet; sleepParser.receivePacket returns the whole result, replacing
            // the flag set just above.
            case 1://正在处理步数历史数据
                    Log.d("ttrtr5","历史:"+ByteUtils.bytesToHex(data));
                    currentResult.flag= "FLAT_HISOTY_STEP_" + sequence;
                    sequence++;
                    if (listeners!=null && listeners.size()>0){
                        currentResult.bluetooth_code= (BleSdkWrapper.BLUETOOTH_CODE) ((BleListener) listeners.get(0)).getTag();
                        Log.d("ttrte7","result.bluetooth_code:"+currentResult.bluetooth_code);
                    }else {
                        Log.d("ttrte7","没有code的所有清除队列");
                        BleCharacteristicManager.getInstance().clearQueue();
                        BleCharacteristicManager.getInstance().clearCallbacks();
                    }
                    currentResult = sleepParser.receivePacket(data);
                break;
            case 3:
                // Activity stream; appendPacket returns the result for this packet.
                currentResult.flag= "FLAT_HISTORY_ACTIVITY_" + sequence;
                sequence++;
                if (listeners!=null && listeners.size()>0){
                    currentResult.bluetooth_code= (BleSdkWrapper.BLUETOOTH_CODE) ((BleListener) listeners.get(0)).getTag();
                    Log.d("ttrte7","result.bluetooth_code:"+currentResult.bluetooth_code);
                }else {
                    Log.d("ttrte7","没有code的所有清除队列");
                    BleCharacteristicManager.getInstance().clearQueue();
                    BleCharacteristicManager.getInstance().clearCallbacks();
                }
                currentResult = activityParser.appendPacket(data);
                break;
            case 2:
                currentResult.flag= "FLAT_HISTORY_HEART_RATE_" + sequence;
                sequence++;
                // CODE_GET_DEVICE_INFO is the fallback code passed to the parser when there is no
                // listener tag.
                BleSdkWrapper.BLUETOOTH_CODE bleCode=BleSdkWrapper.BLUETOOTH_CODE.CODE_GET_DEVICE_INFO;
                if (listeners!=null && listeners.size()>0){
                    bleCode= (BleSdkWrapper.BLUETOOTH_CODE) ((BleListener) listeners.get(0)).getTag();
                }else {
                    BleCharacteristicManager.getInstance().clearQueue();
                    BleCharacteristicManager.getInstance().clearCallbacks();
                }
                    BleOperationResult moduleView = healthParser.receiveHistoryPacket(data,bleCode);
                // A parser result with null data is discarded, so currentResult, with its new
                // flag, is returned instead.
                if (moduleView.data!=null){
                    currentResult=moduleView;
                }

                break;
            case 5:
                    // Alarm stream; appendAndParse returns the result for this packet.
                    currentResult.flag= "FLAT_ALARM_" + sequence;
                    sequence++;
                if (listeners!=null && listeners.size()>0){
                    currentResult.bluetooth_code= (BleSdkWrapper.BLUETOOTH_CODE) ((BleListener) listeners.get(0)).getTag();
                    Log.d("ttrte7","result.bluetooth_code:"+currentResult.bluetooth_code);
                }else {
                    Log.d("ttrte7","没有code的所有清除队列");
                    BleCharacteristicManager.getInstance().clearQueue();
                    BleCharacteristicManager.getInstance().clearCallbacks();
                }
                currentResult = alarmParser.appendAndParse(data);
                break;
            case 6:
                // History-temperature stream; the parser returns the result for this packet.
                currentResult.flag= "FLAT_HISTORY_TEMP_" + sequence;
                sequence++;
                if (listeners!=null && listeners.size()>0){
                    currentResult.bluetooth_code= (BleSdkWrapper.BLUETOOTH_CODE) ((BleListener) listeners.get(0)).getTag();
                    Log.d("ttrte7","result.bluetooth_code:"+currentResult.bluetooth_code);
                }else {
                    Log.d("ttrte7","没有code的所有清除队列");
                    BleCharacteristicManager.getInstance().clearQueue();
                    BleCharacteristicManager.getInstance().clearCallbacks();
                }
                currentResult = temperatureParser.receiveHistoryPacket(data);
                break;
            case 7:
                // Drink-water stream; the parser returns the result for this packet.
                currentResult.flag= "FLAT_DRINK_WATER_" + sequence;
                sequence++;
                if (listeners!=null && listeners.size()>0){
                    currentResult.bluetooth_code= (BleSdkWrapper.BLUETOOTH_CODE) ((BleListener) listeners.get(0)).getTag();
                    Log.d("ttrte7","result.bluetooth_code:"+currentResult.bluetooth_code);
                }else {
                    Log.d("ttrte7","没有code的所有清除队列");
                    BleCharacteristicManager.getInstance().clearQueue();
                    BleCharacteristicManager.getInstance().clearCallbacks();
                }
                currentResult = drinkWaterParser.receivePacket(data);
                break;
            case 8:
                // Dial stream; dialParser returns the result for this packet.
                currentResult.flag= "FLAT_DIAL_INFO_" + sequence;
                sequence++;
                if (listeners!=null && listeners.size()>0){
                    currentResult.bluetooth_code= (BleSdkWrapper.BLUETOOTH_CODE) ((BleListener) listeners.get(0)).getTag();
                    Log.d("ttrte7","result.bluetooth_code:"+currentResult.bluetooth_code);
                }else {
                    Log.d("ttrte7","没有code的所有清除队列");
                    BleCharacteristicManager.getInstance().clearQueue();
                    BleCharacteristicManager.getInstance().clearCallbacks();
                }
                currentResult = dialParser.receivePacket(data);
                break;
            case 85://处理历史心电包
                // ECG stream; this case does not change state, so it stays 85 after this call.
                currentResult.flag= "FLAT_HISTORY_ECG_" + sequence;
                sequence++;
                if (listeners!=null && listeners.size()>0){
                    currentResult.bluetooth_code= (BleSdkWrapper.BLUETOOTH_CODE) ((BleListener) listeners.get(0)).getTag();
                    Log.d("ttrte7","result.bluetooth_code:"+currentResult.bluetooth_code);
                }else {
                    Log.d("ttrte7","没有code的所有清除队列");
                    BleCharacteristicManager.getInstance().clearQueue();
                    BleCharacteristicManager.getInstance().clearCallbacks();
                }
                currentResult = ecgParser.parse(data);
                break;
            case 10:
                currentResult.bluetooth_code= BleSdkWrapper.BLUETOOTH_CODE.CODE_SEND_HEALTH_DATA;
                currentResult.flag= "FLAG_SET_GET_HEALTHDATA_" + sequence;
                sequence++;
                // The header was stored first, so the count here includes it; with packetCount 3
                // the reply completes on the second follow-up packet.
                packets.add(data);
                Log.d("ttr5d","listHealthdatas.size():"+packets.size()+"    dataIndex:"+packetCount);
                if (packets.size()==packetCount) {
                    // 数据接收完成
                    if (listeners!=null && listeners.size()>0){
                        currentResult.bluetooth_code= (BleSdkWrapper.BLUETOOTH_CODE) ((BleListener) listeners.get(0)).getTag();
                        Log.d("ttrte7","result.bluetooth_code:"+currentResult.bluetooth_code);
                    }else {
                        Log.d("ttrte7","没有code的所有清除队列");
                        BleCharacteristicManager.getInstance().clearQueue();
                        BleCharacteristicManager.getInstance().clearCallbacks();
                    }
                    currentResult.data = buildHealthData(packets);
                    currentResult.hasMorePackets=false;
                    currentResult.isComplete=true;
                    // 状态机复位
                    state = 0;
                }else {
                    // 数据未完成，继续接收
                    BleOperationResult bleOperationResult = new BleOperationResult();
                    bleOperationResult.hasMorePackets=true;
                    bleOperationResult.isComplete=false;
                    bleOperationResult.data=null;
                    return bleOperationResult;
                }
                break;
            case 12:
                // The target stream has exactly two packets: the first stored by the 0x87 branch
                // and this one, so it completes and resets state at once.
                state = 0;
                currentResult.flag= "FLAG_GET_TARGE_" + sequence;
                currentResult.isComplete=true;
                currentResult.hasMorePackets=false;
                packets.add(data);
                if (listeners!=null && listeners.size()>0){
                    currentResult.bluetooth_code= (BleSdkWrapper.BLUETOOTH_CODE) ((BleListener) listeners.get(0)).getTag();
                    Log.d("ttrte7","result.bluetooth_code:"+currentResult.bluetooth_code);
                }else {
                    Log.d("ttrte7","没有code的所有清除队列");
                    BleCharacteristicManager.getInstance().clearQueue();
                    BleCharacteristicManager.getInstance().clearCallbacks();
                }
                currentResult.data = assembleTarget(packets);
                break;
            case 11:
                // Same completion rule as state 10, but sequence is not incremented while
                // collecting.
                currentResult.flag= "FLAT_GET_DEVICE_UID_PAREMS_" + sequence;
                packets.add(data);
                Log.d("ttr5d","listHealthdatas.size():"+packets.size()+"    dataIndex:"+packetCount);
                if (packets.size()==packetCount) {
                    Log.d("ttr5d","表示全部数据加载完成");
                    // 数据接收完成
                    if (listeners!=null && listeners.size()>0){
                        currentResult.bluetooth_code= (BleSdkWrapper.BLUETOOTH_CODE) ((BleListener) listeners.get(0)).getTag();
                        Log.d("ttrte7","result.bluetooth_code:"+currentResult.bluetooth_code);
                    }else {
                        Log.d("ttrte7","没有code的所有清除队列");
                        BleCharacteristicManager.getInstance().clearQueue();
                        BleCharacteristicManager.getInstance().clearCallbacks();
                    }
                    // assembleDataPackets strips the header and last byte and stores the result in
                    // currentResult.data as well.
                    currentResult.data = assembleDataPackets(packets);
                    currentResult.hasMorePackets=false;
                    currentResult.isComplete=true;
                    // 状态机复位
                    state = 0;
                }else {
                    Log.d("ttr5d","表示数据还在加载中");
                    // 数据未完成，继续接收
                    BleOperationResult bleOperationResult = new BleOperationResult();
                    bleOperationResult.hasMorePackets=true;
                    bleOperationResult.isComplete=false;
                    bleOperationResult.data=null;
                    return bleOperationResult;
                }
                break;
            default:
// 默认情况，创建普通数据包
                currentResult= createNormalData();
        }
        // 用首个监听器的 tag 作为结果的 bluetooth_code
        if (listeners!=null && listeners.size()>0){
            // Runs for every completed or replaced result in this method; only the early
            // placeholders of states 10 and 11 bypass it.
            currentResult.bluetooth_code= (BleSdkWrapper.BLUETOOTH_CODE) ((BleListener) listeners.get(0)).getTag();
            Log.d("ttrte7","result.bluetooth_code:"+currentResult.bluetooth_code);
        }else {
            Log.d("ttrte7","没有code的所有清除队列");
            BleCharacteristicManager.getInstance().clearQueue();
            BleCharacteristicManager.getInstance().clearCallbacks();
        }
        return currentResult;
    }

    /**
     * Complete empty result used for unknown commands and unknown states; it puts state back to 0
     * so the next frame is decoded as a command again.
     */
    public final BleOperationResult createNormalData() {
         BleOperationResult opRes = new BleOperationResult();
        opRes.isComplete=true;
        opRes.data=null;
        opRes.hasMorePackets=false;

        state = 0;
        opRes.flag= "FLAT_NORMAL_DATA_"+sequence;
        sequence++;
        return opRes;
    }

    /**
     * Only drops the reused result, so the next parse creates a new one; state, packets,
     * healthData and sequence keep their values.
     */
    public void reset() {
        currentResult = null;
    }

}
