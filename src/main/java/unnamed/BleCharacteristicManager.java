package unnamed;

import android.app.Activity;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;
import android.content.Context;

import com.jaltania.bluetooth.zhjbluetoothsdk.ble.BleSdkWrapper;
import com.jaltania.bluetooth.zhjbluetoothsdk.ble.bluetooth.GattManager;
import com.jaltania.bluetooth.zhjbluetoothsdk.ble.bluetooth.Request;

import java.util.UUID;

/**
 * Entry point of the band SDK: init, scan, connect and unbind, the connection listener, and the
 * notification switches of the band's characteristics. The link itself is the GattManager.
 */
public class BleCharacteristicManager {
    private static final BleCharacteristicManager INSTANCE = new BleCharacteristicManager();

    public final GattManager manager = new GattManager();
    /** Notifications of the extra characteristic are on. */
    public boolean notifyEnabled;

    public static BleCharacteristicManager getInstance() {
        return INSTANCE;
    }

    /** Readies the SDK for the app; the callback gets code 0. */
    public void init(Context app, String key, BaseInitCallback callback) {
        manager.context = app.getApplicationContext();
        callback.onResult(0, null);
    }

    public void setConnectionListener(ConnectionListener listener) {
        manager.connectionListener = listener;
    }

    public void connect(String mac) {
        manager.connect(mac);
    }

    /** Length of the next scan window in milliseconds. */
    public BleCharacteristicManager scanDuration(long millis) {
        manager.scanDuration = millis;
        return this;
    }

    public void startScan(Activity activity, BleScanCallback callback) {
        manager.startScan(activity, callback);
    }

    public void stopScan() {
        manager.stopScan();
    }

    public void setScanCallback(BleScanCallback callback) {
        manager.scanCallback = callback;
    }

    /** Drops the commands waiting to be sent. */
    public void clearQueue() {
        manager.clearPendingCommands();
    }

    /** Drops the callbacks of the commands waiting for an answer. */
    public void clearCallbacks() {
        manager.listeners.removeIf(l -> l instanceof ResolverBase);
    }

    public void setNotifyEnabled(boolean enabled) {
        notifyEnabled = enabled;
    }

    /** Switches notifications of one characteristic of the connected band on or off. */
    public void setCharacteristicNotification(boolean enabled, UUID serviceUuid, UUID characteristicUuid) {
        BluetoothGatt gatt = BleSdkWrapper.bluetoothGatt;
        BluetoothGattService service = gatt != null ? gatt.getService(serviceUuid) : null;
        BluetoothGattCharacteristic characteristic = service != null ? service.getCharacteristic(characteristicUuid) : null;
        if (characteristic != null) {
            manager.operationQueue.add(Request.enableNotifications(enabled, characteristic));
        }
    }

    public void setCharacteristicNotifications(boolean enabled, UUID serviceUuid, UUID[] characteristicUuids) {
        for (UUID uuid : characteristicUuids) {
            setCharacteristicNotification(enabled, serviceUuid, uuid);
        }
    }

    /** The write listener's command got its answer (step 4: delivered): it is no longer in flight. */
    public void notifyResult(BleSdkWrapper.BLUETOOTH_CODE tag, int step) {
        if (manager.current != null && manager.current.code == tag) {
            manager.resetOperation();
        }
    }

    /** Forgets the band: closes the link and does not reconnect. */
    public void unbindWatch(Context context) {
        manager.disconnect();
    }
}
