/*
 * When run, walks the manager's listener list without calling any listener, then calls
 * resetOperation on the manager, so the operation reset is the only effect.
 */
package com.jaltania.bluetooth.zhjbluetoothsdk.ble.bluetooth;

import android.bluetooth.BluetoothGattCharacteristic;

import unnamed.BleListener;

public class CharacteristicStateResetter implements Runnable {

    public final GattCallback callback;
    public final BluetoothGattCharacteristic characteristic;

    public CharacteristicStateResetter(GattCallback callback, BluetoothGattCharacteristic characteristic) {
        this.callback = callback;
        this.characteristic = characteristic;
    }

    @Override
    public void run() {

        for (BleListener leListener : GattManager.getListeners(callback.manager)) {
        }
        callback.manager.resetOperation();
    }
}
