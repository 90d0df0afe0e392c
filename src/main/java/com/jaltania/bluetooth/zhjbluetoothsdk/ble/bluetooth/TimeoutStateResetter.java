package com.jaltania.bluetooth.zhjbluetoothsdk.ble.bluetooth;

import unnamed.BleListener;

/**
 * Clears the manager's pending operation. The status is stored but not read, and listeners get no
 * call.
 */
public class TimeoutStateResetter implements Runnable {

    public final GattCallback callback;
    public final int status;

    public TimeoutStateResetter(GattCallback callback, int status) {
        this.callback = callback;
        this.status = status;
    }

    @Override
    public void run() {

        for (BleListener leListener : GattManager.getListeners(callback.manager)) {
        }
        callback.manager.resetOperation();
    }
}
