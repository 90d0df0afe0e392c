package com.jaltania.bluetooth.zhjbluetoothsdk.ble.bluetooth;

import unnamed.BleListener;
import unnamed.ConnectionListener;

/**
 * Posted when the link is up: calls onConnected on every ConnectionListener in the list, then on
 * the separate connection listener. A listener registered both ways is called twice.
 */
public class DisconnectNotifier implements Runnable {

    public final GattCallback callback;

    public DisconnectNotifier(GattCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        for (BleListener leListener : GattManager.getListeners(callback.manager)) {
            if (leListener instanceof ConnectionListener) {
                ((ConnectionListener) leListener).onConnected();
            }
        }
        if (GattManager.getConnectionListener(callback.manager) != null) {
            GattManager.getConnectionListener(callback.manager).onConnected();
        }
    }
}
