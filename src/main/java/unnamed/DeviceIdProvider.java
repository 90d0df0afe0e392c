/*
 * Singleton that gives a persistent device id and a few live readings: the API level, the current
 * network type, a local IPv4 address and whether external storage is mounted. The id is resolved
 * lazily, from memory first, then from preferences. A new id is generated and stored only when
 * both are empty. The other methods read system state on each call and keep nothing.
 */
package unnamed;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Build;
import android.os.Environment;
import android.util.Base64;

import com.blankj.utilcode.util.Utils;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.nio.ByteBuffer;
import java.util.Collections;
import java.util.UUID;

/**
 * This device's id and facts about it. The id is made once (16 random bytes, Base64) and kept in the
 * app's preferences, so it stays the same across starts.
 */
public final class DeviceIdProvider {
    /**
     * Created eagerly at class load, so getInstance needs no locking.
     */
    private static final DeviceIdProvider instance = new DeviceIdProvider();
    private static final String SP = "app";
    private static final String KEY = "app.device.id";

    private String deviceId;

    private DeviceIdProvider() {
    }

    public static DeviceIdProvider getInstance() {
        return instance;
    }

    /**
     * Synchronized so that two threads calling first at the same time cannot each generate and
     * store a different id.
     */
    public synchronized String getDeviceId() {
        if (deviceId == null) {
            String stored = PreferenceStore.get(SP, KEY, (String) null);
            if (stored == null) {
                UUID uuid = UUID.randomUUID();
                ByteBuffer bytes = ByteBuffer.allocate(16);
                // The UUID's two longs fill the 16-byte buffer big-endian; NO_WRAP keeps the
                // Base64 text on one line, 24 characters with padding.
                bytes.putLong(uuid.getMostSignificantBits()).putLong(uuid.getLeastSignificantBits());
                stored = Base64.encodeToString(bytes.array(), Base64.NO_WRAP);
                PreferenceStore.put(SP, KEY, stored, true);
            }
            deviceId = stored;
        }
        return deviceId;
    }

    public String getSdkVersion() {
        return String.valueOf(Build.VERSION.SDK_INT);
    }

    /** "wifi", "mobile", "ethernet", "other" or "none". */
    public String getNetworkType() {
        ConnectivityManager cm = (ConnectivityManager) Utils.getApp().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkCapabilities caps = cm == null ? null : cm.getNetworkCapabilities(cm.getActiveNetwork());
        // Both a missing connectivity service and missing capabilities for the active network read
        // as "none".
        if (caps == null) {
            return "none";
        }
        // Transports are tested in this order, so a network with several of them reports the first
        // match: wifi before mobile before ethernet.
        if (caps.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) {
            return "wifi";
        }
        if (caps.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)) {
            return "mobile";
        }
        if (caps.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)) {
            return "ethernet";
        }
        return "other";
    }

    /** The first IPv4 address of an interface that is up and not loopback; "" when there is none. */
    public String getIpAddress() {
        try {
            // Interfaces and addresses are walked in the order the system lists them, so the
            // result is the first match, not a preferred one.
            for (NetworkInterface ni : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                if (!ni.isUp() || ni.isLoopback()) {
                    continue;
                }
                for (InetAddress address : Collections.list(ni.getInetAddresses())) {
                    if (address instanceof Inet4Address) {
                        return address.getHostAddress();
                    }
                }
            }
        } catch (Exception e) {
            // Any failure while enumerating is logged and also ends in "".
            LogHolder.logger.warn("ip address", e);
        }
        return "";
    }

    public boolean isSdCardAvailable() {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }
}
