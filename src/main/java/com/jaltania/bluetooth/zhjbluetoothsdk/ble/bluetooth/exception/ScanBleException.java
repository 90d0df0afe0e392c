package com.jaltania.bluetooth.zhjbluetoothsdk.ble.bluetooth.exception;

/**
 * A scan ended: the ScanCallback error code, or {@link #SCAN_FINISHED} when the scan window ran
 * out.
 */
public class ScanBleException extends Exception {
    public static final int SCAN_FINISHED = 6;

    public final int status;

    public ScanBleException(int status) {
        super("scan ended with status " + status);
        this.status = status;
    }
}
