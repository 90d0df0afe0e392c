package unnamed;

import android.bluetooth.BluetoothGattCharacteristic;

import com.jaltania.bluetooth.zhjbluetoothsdk.ble.BleOperationResult;
import com.jaltania.bluetooth.zhjbluetoothsdk.ble.bluetooth.exception.WriteBleException;

/**
 * The callback of one band command: the parsed answer with the band's address and the written
 * data, or the failure.
 */
public abstract class ResolverBase extends BleListener {

    public abstract void onSuccess(BleOperationResult result, String deviceAddress, String characteristicData, BluetoothGattCharacteristic characteristic);

    public abstract void onFailed(WriteBleException e);
}
