package com.jaltania.bluetooth.zhjbluetoothsdk.ble;

import java.util.List;

/**
 * What the connection parser makes of the band's packets: the command the answer belongs to,
 * whether it is complete or more packets follow, and the parsed data (for the step and sleep
 * history also the sleep records).
 */
public class BleOperationResult {
    public String flag;
    public BleSdkWrapper.BLUETOOTH_CODE bluetooth_code;
    public boolean hasMorePackets;
    public boolean isComplete;
    public boolean success;
    public Object data;
    public List activityRecords;

    /** A device-control packet (0x90): the band reports a button or gesture, it answers no command. */
    public static boolean isDeviceControl(byte[] data) {
        return (data[0] & 0xFF) == 0x90;
    }
}
