package unnamed;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.le.ScanRecord;

import com.jaltania.bluetooth.zhjbluetoothsdk.ble.bluetooth.exception.ScanBleException;

import java.util.List;

/**
 * Scan events: the scan started, a device was seen (with its signal strength and advertisement),
 * a batch of results, and the end of the scan (a failure, or the end of the scan window).
 */
public abstract class BleScanCallback {

    public abstract void onScanStart();

    public abstract void onScanFailed(ScanBleException e);

    public abstract void onBatchScanResults(List<?> results);

    public abstract void onDeviceFound(BluetoothDevice device, int rssi, ScanRecord record);
}
