/*
 * Reports an error on a connection state change to each ConnectionListener in the manager's list,
 * through a ConnBleException carrying the posted status, the value 1 and that listener's tag. The
 * separate connection listener gets no call. If the list holds no ConnectionListener, the
 * BleConnectionManager singleton is never reset.
 */
package com.jaltania.bluetooth.zhjbluetoothsdk.ble.bluetooth;

import com.jaltania.bluetooth.zhjbluetoothsdk.ble.BleConnectionManager;
import com.jaltania.bluetooth.zhjbluetoothsdk.ble.bluetooth.exception.ConnBleException;

import unnamed.BleListener;
import unnamed.ConnectionListener;

public class ConnectionErrorNotifier implements Runnable {

    public final GattCallback callback;
    public final int status;

    public ConnectionErrorNotifier(GattCallback callback, int status) {
        this.callback = callback;
        this.status = status;
    }


    @Override
    public void run() {
        for (BleListener leListener : GattManager.getListeners(callback.manager)) {

            if (leListener instanceof ConnectionListener) {
                // reset() runs once per matching listener, each time just before that listener's
                // onConnectFailed.
                BleConnectionManager.getInstance().reset();
                ((ConnectionListener) leListener).onConnectFailed(new ConnBleException(status, 1, leListener.getTag(), "Error on connection state change."));
            }

        }
    }
}
