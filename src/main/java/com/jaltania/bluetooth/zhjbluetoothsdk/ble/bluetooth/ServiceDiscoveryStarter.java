/*
 * Starts GATT service discovery unless the device is still bonding. The captured gatt only
 * supplies the device whose bond state is checked.
 */
package com.jaltania.bluetooth.zhjbluetoothsdk.ble.bluetooth;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;

public class ServiceDiscoveryStarter implements Runnable {

    public final GattCallback callback;
    public final BluetoothGatt gatt;

    public ServiceDiscoveryStarter(GattCallback callback, BluetoothGatt gatt) {
        this.callback = callback;
        this.gatt = gatt;
    }

    @Override
    public void run() {
        // no service discovery while bonding is still in progress
        BluetoothDevice device = gatt.getDevice();
        boolean isBonding = device.getBondState() == BluetoothDevice.BOND_BONDING;
        if (isBonding == true)
            return;
        // Discovery runs on the manager's current BluetoothGatt, not the captured one; if the
        // manager holds none, nothing happens.
        if (GattManager.getBluetoothGatt(callback.manager) != null)
            GattManager.getBluetoothGatt(callback.manager).discoverServices();
    }
}
