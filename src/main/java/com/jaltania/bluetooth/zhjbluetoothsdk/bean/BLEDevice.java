package com.jaltania.bluetooth.zhjbluetoothsdk.bean;

/**
 * The band's own description, as its device-info answer (0x81) gives it: product name, firmware
 * version and MAC address.
 */
public class BLEDevice {
    public String mDeviceProduct;
    public String mDeviceVersion;
    public String mDeviceAddress;
}
