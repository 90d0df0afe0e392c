package com.jaltania.bluetooth.zhjbluetoothsdk.ble.bluetooth.exception;

/**
 * A command to the band failed: the GATT status, the kind of failure (2 for a write), the tag of
 * the command's listener and what happened.
 */
public class WriteBleException extends Exception {
    public final int status;
    public final int type;
    public final Object tag;
    public final String detailMessage;

    public WriteBleException(int status, int type, Object tag, String detailMessage) {
        super(detailMessage);
        this.status = status;
        this.type = type;
        this.tag = tag;
        this.detailMessage = detailMessage;
    }
}
