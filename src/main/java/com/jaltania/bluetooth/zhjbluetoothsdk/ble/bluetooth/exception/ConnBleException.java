package com.jaltania.bluetooth.zhjbluetoothsdk.ble.bluetooth.exception;

/**
 * A connection to the band failed or broke: the GATT status, the kind of failure (1 for
 * connection), the listener's tag and what happened.
 */
public class ConnBleException extends Exception {
    public final int status;
    public final int type;
    public final Object tag;
    public final String detailMessage;

    public ConnBleException(int status, int type, Object tag, String detailMessage) {
        super(detailMessage);
        this.status = status;
        this.type = type;
        this.tag = tag;
        this.detailMessage = detailMessage;
    }
}
