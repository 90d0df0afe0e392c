/*
 * Reports that the phone lost its bonding information as a failure. Each ResolverBase in the
 * manager's listener list gets onFailed first, then the manager's write listener if one is set.
 * Each failure is a WriteBleException carrying the posted status, the value 2, that listener's own
 * tag and the same message.
 */
package com.jaltania.bluetooth.zhjbluetoothsdk.ble.bluetooth;

import com.jaltania.bluetooth.zhjbluetoothsdk.ble.bluetooth.exception.WriteBleException;

import unnamed.BleListener;
import unnamed.ResolverBase;

public class BondingLostNotifier implements Runnable {

    public final GattCallback callback;
    public final int status;

    public BondingLostNotifier(GattCallback callback, int status) {
        this.callback = callback;
        this.status = status;
    }

    @Override
    public void run() {
        for (BleListener leListener : GattManager.getListeners(callback.manager)) {
            if (leListener instanceof ResolverBase) {
                ((ResolverBase) leListener).onFailed(new WriteBleException(status, 2, leListener.getTag(), "Phone has lost of bonding information."));
            }
        }
        // A write listener that is also a ResolverBase in the list gets onFailed twice.
        if (GattManager.getWriteListener(callback.manager) != null) {
            GattManager.getWriteListener(callback.manager).onFailed(new WriteBleException(status, 2, GattManager.getWriteListener(callback.manager).getTag(), "Phone has lost of bonding information."));
        }
    }
}
