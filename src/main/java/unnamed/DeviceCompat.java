package unnamed;

import android.content.Context;
import android.os.Build;

/**
 * Phones whose Bluetooth stack needs the small MTU of 20 (the models GattCallback lists for its
 * MTU request).
 */
public class DeviceCompat {

    public static boolean needsSmallMtu(Context context) {
        return ("Xiaomi".equals(Build.MANUFACTURER) && "Mi-4c".equals(Build.MODEL))
                || ("QiKU".equals(Build.MANUFACTURER) && "8692-M02".equals(Build.MODEL));
    }
}
