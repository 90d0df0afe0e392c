package unnamed;

import android.bluetooth.BluetoothGatt;

import com.jaltania.bluetooth.zhjbluetoothsdk.ble.bluetooth.exception.ConnBleException;

/**
 * Connection events of the band: connecting, connected, services discovered (the link is ready
 * for commands), disconnected, and a failed connection.
 */
public abstract class ConnectionListener extends BleListener {

    public abstract void onConnectFailed(ConnBleException e);

    public abstract void onConnecting();

    public abstract void onConnected();

    public abstract void onDisconnected();

    public abstract void onServicesDiscovered(BluetoothGatt gatt);
}
