/*
 * Reports a failed characteristic read. Each ResolverBase in the manager's listener list gets
 * onFailed first, then the manager's write listener if one is set. Each failure is a
 * WriteBleException carrying the posted status, the value 2 and that listener's tag, the same
 * shape the bonding-loss notifier uses.
 */
package com.jaltania.bluetooth.zhjbluetoothsdk.ble.bluetooth;

import com.jaltania.bluetooth.zhjbluetoothsdk.ble.bluetooth.exception.WriteBleException;

import unnamed.BleListener;
import unnamed.ResolverBase;

public class ReadErrorNotifier implements Runnable {

    public final GattCallback callback;
    public final int status;

    public ReadErrorNotifier(GattCallback callback, int status) {
        this.callback = callback;
        this.status = status;
    }

    @Override
    public void run() {
        for (BleListener leListener : GattManager.getListeners(callback.manager)) {
            if (leListener instanceof ResolverBase) {
                ((ResolverBase) leListener).onFailed(new WriteBleException(status, 2, leListener.getTag(), "Error on reading characteristic."));
            }
        }
        // A write listener that is also a ResolverBase in the list is failed twice.
        if (GattManager.getWriteListener(callback.manager) != null) {
            GattManager.getWriteListener(callback.manager).onFailed(new WriteBleException(status, 2, GattManager.getWriteListener(callback.manager).getTag(), "Error on reading characteristic."));
        }
    }
}
