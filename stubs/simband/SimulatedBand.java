/*
 * Stand-in for the health band (a device): a simulated BLE band under Robolectric's Bluetooth
 * shadows. It advertises under NAME, accepts the GATT connection, offers the band's service (the
 * SDK's BleUuids: a data characteristic commands are written to, a notify characteristic answers
 * come on), takes the command frames the SDK writes and answers each with frames it encodes from
 * the records it holds (set by the test or the start). The app reaches it only through
 * android.bluetooth; tests and the start install it.
 */
package simband;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothClass;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothProfile;
import android.bluetooth.le.ScanRecord;
import android.bluetooth.le.ScanResult;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import org.robolectric.shadows.ShadowBluetoothGatt;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import unnamed.BleUuids;

import static org.robolectric.Shadows.shadowOf;

public class SimulatedBand {
    public static final String ADDRESS = "C0:4B:19:00:00:01";
    public static final String NAME = "Q19 Band";
    /** The band keeps every day in slots of this many minutes. */
    public static final int SLOT_MINUTES = 10;
    private static final int SLOTS = 24 * 60 / SLOT_MINUTES;
    private static final int PACKET_SIZE = 20;
    private static final UUID CCC_UUID = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");

    public final BluetoothDevice device;
    private final Handler handler = new Handler(Looper.getMainLooper());

    /** Per day (yyyymmdd): heart rate, systolic, diastolic, oxygen of each slot. */
    private final Map<Integer, int[][]> heart = new HashMap<>();
    /** Per day: each slot's entry, steps (type 0) or sleep state (type 15 in the top four bits). */
    private final Map<Integer, int[]> activity = new HashMap<>();
    /** Per day: each slot's body temperature in hundredths of a degree. */
    private final Map<Integer, int[]> temperature = new HashMap<>();

    private int[] clock;
    private int weatherUnit;
    private final int[][] weather = new int[3][];

    private boolean inRange = true;
    private int writeStatus = BluetoothGatt.GATT_SUCCESS;

    private BluetoothGatt gatt;
    private BluetoothGattCallback app;
    private BluetoothGattCharacteristic notifyCharacteristic;
    private boolean connected;
    private boolean notifying;
    private final ByteArrayOutputStream incoming = new ByteArrayOutputStream();

    private SimulatedBand(BluetoothDevice device) {
        this.device = device;
    }

    /** Switches Bluetooth on and puts the band in range: it advertises and takes connections. */
    public static SimulatedBand install() {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        shadowOf(adapter).setEnabled(true);
        BluetoothDevice device = adapter.getRemoteDevice(ADDRESS);
        SimulatedBand band = new SimulatedBand(device);
        shadowOf(device).setName(NAME);
        shadowOf(device).setBluetoothClass(new BluetoothClass(BluetoothClass.Device.WEARABLE_WRIST_WATCH));
        shadowOf(device).setGattConnectionInterceptor(band::onNewGattConnection);
        byte[] name = NAME.getBytes(StandardCharsets.UTF_8);
        byte[] advertisement = new byte[3 + 2 + name.length];
        advertisement[0] = 2;
        advertisement[1] = 0x01; // flags
        advertisement[2] = 0x06; // general discoverable, no BR/EDR
        advertisement[3] = (byte) (name.length + 1);
        advertisement[4] = 0x09; // complete local name
        System.arraycopy(name, 0, advertisement, 5, name.length);
        shadowOf(adapter.getBluetoothLeScanner()).addScanResult(
                new ScanResult(device, ScanRecord.parseFromBytes(advertisement), -58, SystemClock.elapsedRealtimeNanos()));
        return band;
    }

    // ---- records the band holds ----

    public void addHeartRate(int year, int month, int day, int hour, int minute, int heartRate, int systolic, int diastolic, int oxygen) {
        int[][] slots = heart.computeIfAbsent(dayKey(year, month, day), k -> new int[SLOTS][4]);
        slots[slot(hour, minute)] = new int[]{heartRate, systolic, diastolic, oxygen};
    }

    public void addSteps(int year, int month, int day, int hour, int minute, int steps) {
        activity.computeIfAbsent(dayKey(year, month, day), k -> new int[SLOTS])[slot(hour, minute)] = steps & 0x0FFF;
    }

    /** A sleep slot: state 1 to 15 (the band's sleep stages). */
    public void addSleep(int year, int month, int day, int hour, int minute, int state) {
        activity.computeIfAbsent(dayKey(year, month, day), k -> new int[SLOTS])[slot(hour, minute)] = 0xF000 | (state & 0x0F) << 8;
    }

    public void addTemperature(int year, int month, int day, int hour, int minute, int hundredths) {
        temperature.computeIfAbsent(dayKey(year, month, day), k -> new int[SLOTS])[slot(hour, minute)] = hundredths;
    }

    // ---- what reached the band ----

    /** The clock the phone set: year, month, day, hour, minute, second; null if never set. */
    public int[] getClock() {
        return clock;
    }

    /** The weather the phone sent for today and the next two days: per day mode, source, type, current, max, min (null without forecast). */
    public int[][] getWeather() {
        return weather;
    }

    public int getWeatherUnit() {
        return weatherUnit;
    }

    public boolean isConnected() {
        return connected;
    }

    /** The phone switched on notifications of the answer characteristic. */
    public boolean isNotifying() {
        return notifying;
    }

    // ---- the band's behaviour ----

    /** Out of range the band takes no connection. */
    public void setInRange(boolean inRange) {
        this.inRange = inRange;
    }

    /** The GATT status the band answers writes with (a failure status: it refuses them). */
    public void setWriteStatus(int status) {
        this.writeStatus = status;
    }

    /** The link breaks (the band leaves range). */
    public void disconnect() {
        if (gatt != null && connected) {
            shadowOf(gatt).notifyDisconnection(ADDRESS);
        }
    }

    private void onNewGattConnection(BluetoothGatt gatt) {
        ShadowBluetoothGatt shadow = shadowOf(gatt);
        this.gatt = gatt;
        this.app = shadow.getGattCallback();
        shadow.setGattCallback(new Link());
        BluetoothGattService service = new BluetoothGattService(BleUuids.SERVICE_UUID, BluetoothGattService.SERVICE_TYPE_PRIMARY);
        BluetoothGattCharacteristic data = new BluetoothGattCharacteristic(BleUuids.DATA_UUID,
                BluetoothGattCharacteristic.PROPERTY_WRITE | BluetoothGattCharacteristic.PROPERTY_WRITE_NO_RESPONSE,
                BluetoothGattCharacteristic.PERMISSION_WRITE);
        notifyCharacteristic = new BluetoothGattCharacteristic(BleUuids.NOTIFY_UUID,
                BluetoothGattCharacteristic.PROPERTY_NOTIFY, BluetoothGattCharacteristic.PERMISSION_READ);
        notifyCharacteristic.addDescriptor(new BluetoothGattDescriptor(CCC_UUID,
                BluetoothGattDescriptor.PERMISSION_READ | BluetoothGattDescriptor.PERMISSION_WRITE));
        service.addCharacteristic(data);
        service.addCharacteristic(notifyCharacteristic);
        shadow.addDiscoverableService(service);
        shadow.allowCharacteristicNotification(notifyCharacteristic);
        if (inRange) {
            handler.post(() -> shadow.notifyConnection(ADDRESS));
        }
    }

    /** Sits between the phone's GATT and the SDK's callback: what the phone does reaches the band. */
    private class Link extends BluetoothGattCallback {
        @Override
        public void onConnectionStateChange(BluetoothGatt g, int status, int newState) {
            connected = newState == BluetoothProfile.STATE_CONNECTED;
            if (!connected) {
                notifying = false;
                incoming.reset();
            }
            app.onConnectionStateChange(g, status, newState);
        }

        @Override
        public void onServicesDiscovered(BluetoothGatt g, int status) {
            app.onServicesDiscovered(g, status);
        }

        @Override
        public void onDescriptorWrite(BluetoothGatt g, BluetoothGattDescriptor descriptor, int status) {
            if (descriptor.getCharacteristic() == notifyCharacteristic && CCC_UUID.equals(descriptor.getUuid())) {
                notifying = Arrays.equals(descriptor.getValue(), BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE);
            }
            app.onDescriptorWrite(g, descriptor, status);
        }

        @Override
        public void onCharacteristicWrite(BluetoothGatt g, BluetoothGattCharacteristic characteristic, int status) {
            // taken before the SDK's callback, which may already write the next packet
            if (writeStatus == BluetoothGatt.GATT_SUCCESS && BleUuids.DATA_UUID.equals(characteristic.getUuid())) {
                receive(characteristic.getValue().clone());
            }
            app.onCharacteristicWrite(g, characteristic, writeStatus);
        }

        @Override
        public void onCharacteristicRead(BluetoothGatt g, BluetoothGattCharacteristic characteristic, int status) {
            app.onCharacteristicRead(g, characteristic, status);
        }

        @Override
        public void onMtuChanged(BluetoothGatt g, int mtu, int status) {
            app.onMtuChanged(g, mtu, status);
        }

        @Override
        public void onReadRemoteRssi(BluetoothGatt g, int rssi, int status) {
            app.onReadRemoteRssi(g, rssi, status);
        }
    }

    /** Collects written packets into frames (by their length field) and answers each frame. */
    private void receive(byte[] packet) {
        incoming.write(packet, 0, packet.length);
        byte[] bytes = incoming.toByteArray();
        while (bytes.length >= 3) {
            int total = (bytes[1] & 0xFF | (bytes[2] & 0xFF) << 8) + 4;
            if (bytes.length < total) {
                break;
            }
            byte[] frame = Arrays.copyOf(bytes, total);
            bytes = Arrays.copyOfRange(bytes, total, bytes.length);
            if ((byte) checksum(frame, total - 1) == frame[total - 1]) {
                answer(frame);
            }
        }
        incoming.reset();
        incoming.write(bytes, 0, bytes.length);
    }

    private void answer(byte[] frame) {
        int command = frame[0] & 0xFF;
        if (command == 0xA1 && frame[3] == 0x03) {
            int[][] slots = heart.get(dayKeyOf(frame));
            if (slots == null) {
                send(0xA1, 0x03, 0x00);
                return;
            }
            int[] body = historyHeader(0x03, frame, 4);
            for (int i = 0; i < SLOTS; i++) {
                System.arraycopy(slots[i], 0, body, 6 + i * 4, 4);
            }
            send(0xA1, body);
        } else if (command == 0xA0) {
            sendDay(0xA0, activity.get(dayKeyOf(frame)), frame);
        } else if (command == 0xAC && frame[3] == 0x01) {
            sendDay(0xAC, temperature.get(dayKeyOf(frame)), frame);
        } else if (command == 0x84) {
            clock = new int[]{(frame[3] & 0xFF) | (frame[4] & 0xFF) << 8, frame[5], frame[6], frame[7], frame[8], frame[9]};
            send(0x84, 0x00);
        } else if (command == 0xA5) {
            weatherUnit = frame[3];
            for (int i = 0; i < 3; i++) {
                int at = 4 + i * 6;
                boolean none = true;
                int[] day = new int[6];
                for (int j = 0; j < 6; j++) {
                    day[j] = frame[at + j];
                    none &= (frame[at + j] & 0xFF) == 0xFF;
                }
                weather[i] = none ? null : day;
            }
            send(0xA5, 0x00);
        }
    }

    /** A day of two-byte slots (little-endian), or the short answer for a day without records. */
    private void sendDay(int command, int[] slots, byte[] request) {
        int op = request[3] & 0xFF;
        if (slots == null) {
            send(command, op, 0x00);
            return;
        }
        int[] body = historyHeader(op, request, 2);
        for (int i = 0; i < SLOTS; i++) {
            body[6 + i * 2] = slots[i] & 0xFF;
            body[7 + i * 2] = slots[i] >> 8 & 0xFF;
        }
        send(command, body);
    }

    /** Operation, year (two bytes), month, day, slot length, then room for the day's slots. */
    private static int[] historyHeader(int op, byte[] request, int slotBytes) {
        int[] body = new int[6 + SLOTS * slotBytes];
        body[0] = op;
        body[1] = request[4] & 0xFF;
        body[2] = request[5] & 0xFF;
        body[3] = request[6];
        body[4] = request[7];
        body[5] = SLOT_MINUTES;
        return body;
    }

    /** Encodes a frame (command, length, body, check byte) and notifies it in 20-byte packets. */
    private void send(int command, int... body) {
        byte[] frame = new byte[body.length + 4];
        frame[0] = (byte) command;
        frame[1] = (byte) body.length;
        frame[2] = (byte) (body.length >> 8);
        for (int i = 0; i < body.length; i++) {
            frame[3 + i] = (byte) body[i];
        }
        frame[frame.length - 1] = (byte) checksum(frame, frame.length - 1);
        for (int i = 0; i < frame.length; i += PACKET_SIZE) {
            byte[] packet = Arrays.copyOfRange(frame, i, Math.min(i + PACKET_SIZE, frame.length));
            handler.post(() -> notifyPacket(packet));
        }
    }

    private void notifyPacket(byte[] packet) {
        if (!connected || !notifying) {
            return;
        }
        notifyCharacteristic.setValue(packet);
        app.onCharacteristicChanged(gatt, notifyCharacteristic, packet);
    }

    private static int checksum(byte[] frame, int length) {
        int sum = 0;
        for (int i = 0; i < length; i++) {
            sum += frame[i] & 0xFF;
        }
        return sum & 0xFF;
    }

    private static int dayKey(int year, int month, int day) {
        return year * 10000 + month * 100 + day;
    }

    private static int dayKeyOf(byte[] request) {
        return dayKey((request[4] & 0xFF) | (request[5] & 0xFF) << 8, request[6], request[7]);
    }

    private static int slot(int hour, int minute) {
        return (hour * 60 + minute) / SLOT_MINUTES;
    }
}
