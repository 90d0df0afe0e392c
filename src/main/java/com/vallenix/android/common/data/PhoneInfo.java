/*
 * Captures a snapshot of the device's build properties, plus the app version name, SDK version,
 * network type and IP address, at the moment build() creates an instance. All values are set by
 * field initialisers, which run inside the private constructor. The public final fields are what
 * the inherited writeJson hands to JsonMapper.
 */
package com.vallenix.android.common.data;

import android.os.Build;

import com.vallenix.android.common.FbAppConfig;

import java.util.Date;

import unnamed.DeviceIdProvider;

public class PhoneInfo extends BaseData {

    public final String BOARD = Build.BOARD;
    public final String BOOTLOADER = Build.BOOTLOADER;
    public final String BRAND = Build.BRAND;
    public final String CPU_ABI = Build.CPU_ABI;
    public final String CPU_ABI2 = Build.CPU_ABI2;
    public final String DEVICE = Build.DEVICE;
    public final String DISPLAY = Build.DISPLAY;
    public final String FINGERPRINT = Build.FINGERPRINT;
    public final String HARDWARE = Build.HARDWARE;
    public final String HOST = Build.HOST;
    public final String ID = Build.ID;
    public final String MANUFACTURER = Build.MANUFACTURER;
    public final String MODEL = Build.MODEL;
    public final String PRODUCT = Build.PRODUCT;
    public final String RADIO = Build.RADIO;
    public final String TAGS = Build.TAGS;
    /**
     * Build.TIME is in milliseconds since the epoch; it is wrapped in a Date and formatted as a
     * GMT string.
     */
    public final String TIME = new Date(Build.TIME).toGMTString();
    public final String TYPE = Build.TYPE;
    public final String USER = Build.USER;
    public final String VERSION = FbAppConfig.getInstance().getVersionName();
    public final String SDK = DeviceIdProvider.getInstance().getSdkVersion();
    public final String NETWORK = DeviceIdProvider.getInstance().getNetworkType();
    public final String IP = DeviceIdProvider.getInstance().getIpAddress();

    /**
     * Private, so build() is the only way to get an instance, and each call reads every value
     * again.
     */
    private PhoneInfo() {
    }

    public static PhoneInfo build() {
        return new PhoneInfo();
    }
}
