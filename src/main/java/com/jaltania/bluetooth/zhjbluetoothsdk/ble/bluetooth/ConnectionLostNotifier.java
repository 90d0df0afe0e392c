/*
 * Every failure goes out before GattManager.resetState runs, so those listeners are called while
 * the old state is still in place. The disconnect notices come only after the reset, first to each
 * ConnectionListener in the list and then to the separate connection listener.
 */
package com.jaltania.bluetooth.zhjbluetoothsdk.ble.bluetooth;

import com.jaltania.bluetooth.zhjbluetoothsdk.ble.bluetooth.exception.WriteBleException;

import unnamed.BleListener;
import unnamed.ConnectionListener;
import unnamed.ResolverBase;

/**
 * On link loss, fails each resolver with code 233 and "device is not connected", resets the
 * manager state, then sends onDisconnected.
 */
public class ConnectionLostNotifier implements Runnable {

    public final GattCallback callback;

    public ConnectionLostNotifier(GattCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        for (BleListener leListener : GattManager.getListeners(callback.manager)) {
            if (leListener instanceof ResolverBase) {
                ((ResolverBase) leListener).onFailed(new WriteBleException(233, 2, leListener.getTag(), "device is not connected"));
            }
        }
        // The write listener gets the same 233 failure as the resolvers, with its own tag. If it
        // is also a ResolverBase in the list, it gets the failure twice.
        if (GattManager.getWriteListener(callback.manager) != null) {
            GattManager.getWriteListener(callback.manager).onFailed(new WriteBleException(233, 2, GattManager.getWriteListener(callback.manager).getTag(), "device is not connected"));
        }
        // Sits between the two passes, so the second pass fetches the listener list again after
        // the reset and walks whatever list the reset leaves behind.
        GattManager.resetState(callback.manager);
        for (BleListener leListener : GattManager.getListeners(callback.manager)) {
            if (leListener instanceof ConnectionListener) {
                ((ConnectionListener) leListener).onDisconnected();
            }
        }
        // A listener that is both in the list and set as the connection listener gets
        // onDisconnected twice.
        if (GattManager.getConnectionListener(callback.manager) != null) {
            GattManager.getConnectionListener(callback.manager).onDisconnected();
        }
    }
}
