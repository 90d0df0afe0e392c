/*
 * When run, walks the manager's listener list without calling any listener; the held status has no
 * effect on what happens.
 */
package com.jaltania.bluetooth.zhjbluetoothsdk.ble.bluetooth;

import unnamed.BleListener;

public class ListenerDrainer implements Runnable {

    public final GattCallback callback;
    public final int status;

    public ListenerDrainer(GattCallback callback, int status) {
        this.callback = callback;
        this.status = status;
    }

    @Override
    public void run() {
        for (BleListener leListener : GattManager.getListeners(callback.manager)) {
        }
    }
}
