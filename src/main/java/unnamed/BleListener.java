package unnamed;

import com.jaltania.bluetooth.zhjbluetoothsdk.ble.BleSdkWrapper;

/**
 * A listener of the band SDK. Its tag is the command it waits for (null for connection
 * listeners); answers are handed to the listeners whose tag matches the answer's code.
 */
public abstract class BleListener {
    public BleSdkWrapper.BLUETOOTH_CODE tag;

    public BleSdkWrapper.BLUETOOTH_CODE getTag() {
        return tag;
    }
}
