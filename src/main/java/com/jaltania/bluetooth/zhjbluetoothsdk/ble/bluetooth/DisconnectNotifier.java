package com.jaltania.bluetooth.zhjbluetoothsdk.ble.bluetooth;

import unnamed.BleListener;
import unnamed.ConnectionListener;

/**
 * Calls onDisconnect on every ConnectionListener in the list, then on the separate connection
 * listener. A listener registered both ways is called twice.
 */
public class DisconnectNotifier implements Runnable {

    public final GattManager.GattCallback callback;

    public DisconnectNotifier(GattManager.GattCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        for (BleListener leListener : GattManager.getListeners(callback.manager)) {
            if (leListener instanceof ConnectionListener) {
                ((ConnectionListener) leListener).onDisconnect();
            }
        }
        if (GattManager.getConnectionListener(callback.manager) != null) {
            GattManager.getConnectionListener(callback.manager).onDisconnect();
        }
    }
}
