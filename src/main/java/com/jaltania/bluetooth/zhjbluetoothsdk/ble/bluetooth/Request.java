/*
 * Describes one GATT operation on a characteristic: its kind, the target characteristic, and data
 * that only some kinds use. Each static factory picks the constructor for its kind, so
 * notification requests carry an enabled flag, reads carry only the characteristic, and writes
 * carry bytes plus a name and description.
 */
package com.jaltania.bluetooth.zhjbluetoothsdk.ble.bluetooth;

import android.bluetooth.BluetoothGattCharacteristic;

public class Request {

    /**
     * ENABLE_INDICATIONS has no factory here, so such requests must be built with a constructor
     * directly.
     */
    public enum Type {
        WRITE,
        READ,
        ENABLE_NOTIFICATIONS,
        ENABLE_INDICATIONS
    }

    public final Type type;
    public final BluetoothGattCharacteristic characteristic;
    /**
     * Set only by the three-argument constructor; for reads and writes it stays false.
     */
    public boolean enabled;
    /**
     * Set only by the five-argument constructor; value, name and description stay null for the
     * other kinds.
     */
    public byte[] value;
    public String name;
    public String description;


    public static Request enableNotifications(final boolean enabled, final BluetoothGattCharacteristic characteristic) {
        return new Request(Request.Type.ENABLE_NOTIFICATIONS, characteristic, enabled);
    }

    public static Request read(final BluetoothGattCharacteristic characteristic) {
        return new Request(Request.Type.READ, characteristic);
    }

    public static Request write(final BluetoothGattCharacteristic characteristic, final byte[] value, final String name, final String description) {
        return new Request(Request.Type.WRITE, characteristic, value, name, description);
    }

    /**
     * Returns the stored array itself, so changes to it show up in this request.
     */
    public byte[] getValue() {
        return value;
    }

    public BluetoothGattCharacteristic getCharacteristic() {
        return characteristic;
    }

    public String getDescription() {
        return description;
    }

    public String getName() {
        return name;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public Request(final Type type, final BluetoothGattCharacteristic characteristic) {
        this.type = type;
        this.characteristic = characteristic;
    }

    public Request(final Type type, final BluetoothGattCharacteristic characteristic, final boolean enabled) {
        this.type = type;
        this.characteristic = characteristic;
        this.enabled = enabled;
    }

    public Request(final Type type, final BluetoothGattCharacteristic characteristic, final byte[] value, final String name, final String description) {
        this.type = type;
        this.characteristic = characteristic;
        this.value = value;
        this.name = name;
        this.description = description;
    }
}
