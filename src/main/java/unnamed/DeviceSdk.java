package unnamed;

import android.app.Application;

import com.vallenix.android.log.logback.ExternalMarker;

/**
 * The device identity set-up, run once privacy is accepted: this device's id (DeviceIdProvider) is
 * made then, and logged when logEnabled.
 */
public final class DeviceSdk {
    private static final DeviceSdk instance = new DeviceSdk();

    private DeviceSdk() {
    }

    public static DeviceSdk get() {
        return instance;
    }

    public void setup(Application application, boolean logEnabled) {
        String deviceId = DeviceIdProvider.getInstance().getDeviceId();
        if (logEnabled) {
            LogHolder.logger.debug(ExternalMarker.create("device", "device_id", deviceId), "device id ready");
        }
    }
}
