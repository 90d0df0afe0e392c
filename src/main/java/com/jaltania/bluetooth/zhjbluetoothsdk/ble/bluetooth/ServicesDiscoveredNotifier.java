/*
 * Handles a finished service discovery. For each ConnectionListener in the manager's list, it
 * notifies the listener, scans the services for the pairing UUID, requests notifications on the
 * notify characteristic and pauses 400 ms. A second pass then notifies every ConnectionListener in
 * the list again, and the separate connection listener last. With no ConnectionListener in the
 * list, the pairing check and the notification request never happen.
 */
package com.jaltania.bluetooth.zhjbluetoothsdk.ble.bluetooth;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattService;
import android.util.Log;

import java.util.List;
import java.util.UUID;

import unnamed.BleCharacteristicManager;
import unnamed.BleListener;
import unnamed.BleUuids;
import unnamed.ConnectionListener;

public class ServicesDiscoveredNotifier implements Runnable {

    public final GattCallback callback;
    public final BluetoothGatt gatt;

    public ServicesDiscoveredNotifier(GattCallback callback, BluetoothGatt gatt) {
        this.callback = callback;
        this.gatt = gatt;
    }

    @Override
    public void run() {
        for (BleListener leListener : GattManager.getListeners(callback.manager)) {
            if (leListener instanceof ConnectionListener) {
                ((ConnectionListener) leListener).onServicesDiscovered(gatt);
                Log.d("FFDf34e", "onServicesDiscovered:");
                List<BluetoothGattService> services = gatt.getServices();
                Log.d("hftf35ftg", "services.size:" + services.size());

                for (BluetoothGattService temp : services) {
                    Log.d("hftf35t", "services.get(i).getUuid():" + temp.getUuid());
                    // Once any service's UUID equals PAIR_UUID, pair success is set, and later
                    // matches skip the setter. Nothing here sets the flag back to false, so a
                    // device without that service leaves it as it was.
                    if (!callback.manager.isPairSuccess && temp.getUuid().equals(BleUuids.PAIR_UUID)) {
                        GattManager.setPairSuccess(callback.manager, true);
                    }
                }

                Log.d("ffr3ddf5ft", "BluetoothUUID.READ_111_isPairSuccess:" + callback.manager.isPairSuccess);

                // Requested once per ConnectionListener in the list, so with two such listeners
                // the notify characteristic under SERVICE_UUID is enabled twice.
                BleCharacteristicManager.getInstance().setCharacteristicNotifications(true, BleUuids.SERVICE_UUID, new UUID[]{
                        BleUuids.NOTIFY_UUID});

                try {
                    // Blocks the running thread for 400 ms per ConnectionListener. On interrupt
                    // the stack trace is printed and the loop carries on; the interrupt status
                    // stays cleared, because throwing InterruptedException clears it.
                    Thread.sleep(400);

                } catch (InterruptedException e) {
                    e.printStackTrace();
                }

            }
        }
        // Second pass: every ConnectionListener in the list gets onServicesDiscovered again, so
        // each one receives it twice in one run.
        for (BleListener leListener : GattManager.getListeners(callback.manager)) {

            if (leListener instanceof ConnectionListener) {
                ((ConnectionListener) leListener).onServicesDiscovered(gatt);
            }

        }
        if (GattManager.getConnectionListener(callback.manager) != null) {
            GattManager.getConnectionListener(callback.manager).onServicesDiscovered(gatt);
        }
    }
}
