/*
 * Drives one band over Android's GATT API through two queues. A command enters through send, which
 * posts to the main-thread handler and appends to pendingCommands. sendNext starts one only while
 * BleSdkWrapper.busy is clear: it sets busy, registers the resolver in listeners, arms the
 * response timeout and cuts the frame into WRITE requests for OperationQueue, which runs GATT
 * requests one after another. Within this class busy is cleared only by dropCurrent, resetState
 * and onServicesReady, so resetOperation alone leaves later commands waiting.
 */
package com.jaltania.bluetooth.zhjbluetoothsdk.ble.bluetooth;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanResult;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.jaltania.bluetooth.zhjbluetoothsdk.ble.BleOperationResult;
import com.jaltania.bluetooth.zhjbluetoothsdk.ble.BleSdkWrapper;
import com.jaltania.bluetooth.zhjbluetoothsdk.ble.bluetooth.exception.ConnBleException;
import com.jaltania.bluetooth.zhjbluetoothsdk.ble.bluetooth.exception.ScanBleException;
import com.jaltania.bluetooth.zhjbluetoothsdk.ble.bluetooth.exception.WriteBleException;

import java.util.ArrayDeque;
import java.util.Arrays;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

import unnamed.BleListener;
import unnamed.BleScanCallback;
import unnamed.ByteUtils;
import unnamed.ConnectionListener;
import unnamed.ResolverBase;

/**
 * The link to one band: scan, connect (with timeout and reconnect after a lost link), the GATT
 * operation queue (notification switches and writes, one at a time), and the commands, sent one
 * after another: a command's frame is written in packets to the data characteristic and its
 * resolver waits in the listener list for the answer, which GattCallback parses and hands on.
 * All of it runs on the main thread; GattCallback reaches the state through the static accessors.
 */
public class GattManager {
    private static final String TAG = "GattManager";
    /** GAP peripheral preferred connection parameters. */
    private static final UUID CONN_PARAMS_UUID = UUID.fromString("00002a04-0000-1000-8000-00805f9b34fb");
    /**
     * Client characteristic configuration descriptor (0x2902); runNext writes the notify on/off
     * value into it, because setCharacteristicNotification alone changes only the phone's side.
     */
    private static final UUID CCC_UUID = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");
    /**
     * ATT default MTU; less its 3 header bytes it leaves 20 bytes of payload, so sendNext's
     * min(PACKET_SIZE, mtu - 3) gives 20 at this value, and still 20 at any larger one.
     */
    public static final int DEFAULT_MTU = 23;
    /** Frames go out and come in as packets of at most 20 bytes. */
    public static final int PACKET_SIZE = 20;
    public static final long CONNECT_TIMEOUT = 15_000L;
    /**
     * Milliseconds from sendNext queueing a command's packets until responseTimeoutRunnable fails
     * it; the time spent writing counts too.
     */
    public static final long RESPONSE_TIMEOUT = 10_000L;
    /**
     * Delay in milliseconds before reconnectRunnable runs, both after a lost link and after a
     * timed-out attempt while reconnecting.
     */
    public static final long RECONNECT_DELAY = 10_000L;

    /** A write is on its way to the band; a successful write releases it. */
    public static boolean isWriting;
    public static boolean isSending;
    public static boolean releaseOnAnyWrite = true;
    public static boolean settingPending;
    public static boolean messagePart1Acked;
    public static boolean messagePart2Acked;

    public Context context;
    public boolean logEnabled = true;
    /**
     * Bound to the main looper, so every posted runnable, timeout and queued send runs on the main
     * thread in posting order.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final GattCallback gattCallback = new GattCallback(this);
    /**
     * Copy-on-write: a loop over it sees a snapshot, so adding or removing a resolver while
     * answers are delivered cannot throw ConcurrentModificationException.
     */
    public final CopyOnWriteArrayList<BleListener> listeners = new CopyOnWriteArrayList<>();
    public ResolverBase writeListener;
    public ConnectionListener connectionListener;

    /**
     * Kept after a lost link so reconnect can dial its address again; disconnect clears it, which
     * makes a later reconnect call do nothing.
     */
    public BluetoothDevice device;
    public BluetoothGattService mainService;
    /**
     * While null, send fails each command at once and sendNext starts none; releaseResources
     * clears it.
     */
    public BluetoothGattCharacteristic dataCharacteristic;
    public boolean connected;
    public boolean servicesDiscovered;
    public boolean isPairSuccess;
    public boolean waitingResponse;
    /**
     * Set by onDisconnected; while set, a connect timeout schedules another attempt, so retries
     * repeat until a link comes up or disconnect or clearReconnecting clears it.
     */
    public boolean reconnecting;
    /** Set while the app closes the link itself, so no reconnect follows. */
    public boolean userDisconnected;
    public int mtu = DEFAULT_MTU;

    public BleScanCallback scanCallback;
    public boolean scanning;
    public long scanDuration = 10_000L;

    public final ArrayDeque<Command> pendingCommands = new ArrayDeque<>();
    public Command current;
    public final OperationQueue operationQueue = new OperationQueue();

    public double connIntervalMin;
    public double connIntervalMax;
    public int slaveLatency;
    public int supervisionTimeout;
    public int sendInterval;
    public final ConnParams connParams = new ConnParams();

    /**
     * Each runnable is built once and kept in a field because Handler.removeCallbacks matches by
     * identity; a fresh lambda could never be removed.
     */
    private final Runnable reconnectRunnable = this::reconnect;

    /**
     * With connected false, closeGatt closes the gatt outright. When reconnecting is not set, a
     * timed-out attempt is only reported; otherwise the next try is chained, and that try arms its
     * own timeout again.
     */
    private final Runnable connectTimeoutRunnable = () -> {
        closeGatt();
        notifyConnectFailed(new ConnBleException(-1, 1, null, "connect timeout"));
        if (reconnecting) {
            handler.postDelayed(reconnectRunnable, RECONNECT_DELAY);
        }
    };

    /**
     * Fails the command in flight, if any, then dropCurrent frees busy so the queued commands are
     * not stuck behind it.
     */
    private final Runnable responseTimeoutRunnable = () -> {
        Command command = current;
        if (command != null) {
            command.resolver.onFailed(new WriteBleException(-1, 2, command.code, "response timeout"));
        }
        dropCurrent();
    };

    private final Runnable scanTimeoutRunnable = () -> {
        BleScanCallback callback = scanCallback;
        stopScan();
        if (callback != null) {
            callback.onScanFailed(new ScanBleException(ScanBleException.SCAN_FINISHED));
        }
    };

    /**
     * One instance for the life of the manager, since BluetoothLeScanner.stopScan must get the
     * same callback object that startScan got.
     */
    private final ScanCallback leScanCallback = new ScanCallback() {
        @Override
        public void onScanResult(int callbackType, ScanResult result) {
            if (scanCallback != null) {
                scanCallback.onDeviceFound(result.getDevice(), result.getRssi(), result.getScanRecord());
            }
        }

        @Override
        public void onBatchScanResults(List<ScanResult> results) {
            if (scanCallback != null) {
                scanCallback.onBatchScanResults(results);
            }
        }

        @Override
        public void onScanFailed(int errorCode) {
            // The scan is over: clearing scanning and the timeout keeps stopScan and the timeout
            // from acting on it later.
            scanning = false;
            handler.removeCallbacks(scanTimeoutRunnable);
            if (scanCallback != null) {
                scanCallback.onScanFailed(new ScanBleException(errorCode));
            }
        }
    };

    /** A command waiting to be sent or waiting for its answer. */
    public static class Command {
        public final BleSdkWrapper.BLUETOOTH_CODE code;
        public final byte[] frame;
        public final ResolverBase resolver;

        public Command(BleSdkWrapper.BLUETOOTH_CODE code, byte[] frame, ResolverBase resolver) {
            this.code = code;
            this.frame = frame;
            this.resolver = resolver;
        }
    }

    /** The preferred connection parameters the band reports. */
    public static class ConnParams {
        public UUID uuid;
        public double connIntervalMin;
        public double connIntervalMax;
        public String properties;
        public int slaveLatency;
        public int supervisionTimeout;

        public void setUUID(UUID uuid) {
            this.uuid = uuid;
        }

        public void setConnIntervalMin(double connIntervalMin) {
            this.connIntervalMin = connIntervalMin;
        }

        public void setConnIntervalMax(double connIntervalMax) {
            this.connIntervalMax = connIntervalMax;
        }

        public void setProperties(String properties) {
            this.properties = properties;
        }

        public void setSlaveLatency(int slaveLatency) {
            this.slaveLatency = slaveLatency;
        }

        public void setSupervisionTimeout(int supervisionTimeout) {
            this.supervisionTimeout = supervisionTimeout;
        }
    }

    /**
     * GATT operations one at a time: each starts when the callback of the one before has come
     * (next()). A write the band did not take (isWriting not released) ends its command.
     */
    public class OperationQueue {
        private final ArrayDeque<Request> requests = new ArrayDeque<>();
        /**
         * Non-null while a GATT request waits for its callback; add starts work only when it is
         * null.
         */
        private Request running;

        public void add(Request request) {
            requests.add(request);
            if (running == null) {
                runNext();
            }
        }

        /**
         * Ends the running request and starts the next. If it was a WRITE and isWriting is still
         * set, the band did not take the packet: every queued WRITE is dropped and dropCurrent is
         * posted, so it runs after the next request has been started.
         */
        public void next() {
            Request done = running;
            running = null;
            if (done != null && done.type == Request.Type.WRITE && isWriting) {
                isWriting = false;
                requests.removeIf(r -> r.type == Request.Type.WRITE);
                handler.post(GattManager.this::dropCurrent);
            }
            runNext();
        }

        /**
         * Forgets the running request without waiting for its callback; if that callback still
         * arrives, next() finds running null and simply starts whatever is queued.
         */
        public void clear() {
            requests.clear();
            running = null;
        }

        /**
         * With no gatt the polled request is discarded and the queue stays idle until the next
         * add.
         */
        private void runNext() {
            BluetoothGatt gatt = BleSdkWrapper.bluetoothGatt;
            Request request = requests.poll();
            if (request == null || gatt == null) {
                return;
            }
            running = request;
            BluetoothGattCharacteristic characteristic = request.getCharacteristic();
            if (request.type == Request.Type.WRITE) {
                // Set before writing, so next() can tell a write that was never confirmed.
                isWriting = true;
                // Write with response: the band acknowledges each packet, so a callback follows
                // each write and the next request waits for it.
                characteristic.setWriteType(BluetoothGattCharacteristic.WRITE_TYPE_DEFAULT);
                characteristic.setValue(request.getValue());
                // Refused at once, so no callback will come. Example: a 23-byte weather frame (19
                // body bytes plus 4) is two packets of 20 and 3; if the first is refused, onFailed
                // is posted, next() sees the unconfirmed write, drops the 3-byte packet and posts
                // dropCurrent.
                if (!gatt.writeCharacteristic(characteristic)) {
                    Command command = current;
                    if (command != null) {
                        handler.post(() -> command.resolver.onFailed(new WriteBleException(-1, 2, command.code, "write characteristic failed")));
                    }
                    next();
                }
            } else if (request.type == Request.Type.ENABLE_NOTIFICATIONS) {
                // Only switches delivery on the phone; the band's side changes once the descriptor
                // below is written.
                gatt.setCharacteristicNotification(characteristic, request.isEnabled());
                BluetoothGattDescriptor descriptor = characteristic.getDescriptor(CCC_UUID);
                // Without the descriptor there is nothing to write and no callback to wait for, so
                // the queue moves on instead of stalling.
                if (descriptor == null) {
                    next();
                    return;
                }
                descriptor.setValue(request.isEnabled() ? BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE : BluetoothGattDescriptor.DISABLE_NOTIFICATION_VALUE);
                // A refused descriptor write brings no callback, so the queue moves on at once.
                if (!gatt.writeDescriptor(descriptor)) {
                    next();
                }
            } else {
                next();
            }
        }
    }

    // ---- scan ----

    public void startScan(Activity activity, BleScanCallback callback) {
        // Any earlier scan and its timeout are stopped first, so this manager runs at most one
        // scan and one scan timeout.
        stopScan();
        scanCallback = callback;
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        BluetoothLeScanner scanner = adapter != null && adapter.isEnabled() ? adapter.getBluetoothLeScanner() : null;
        if (scanner == null) {
            // Reported at once when Bluetooth is off or has no LE scanner; scanning stays false
            // and no timeout is armed.
            callback.onScanFailed(new ScanBleException(ScanCallback.SCAN_FAILED_INTERNAL_ERROR));
            return;
        }
        scanning = true;
        callback.onScanStart();
        handler.postDelayed(scanTimeoutRunnable, scanDuration);
        scanner.startScan(leScanCallback);
    }

    public void stopScan() {
        // The timeout is removed even when no scan runs, so a stale one cannot fire.
        handler.removeCallbacks(scanTimeoutRunnable);
        if (!scanning) {
            return;
        }
        scanning = false;
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        BluetoothLeScanner scanner = adapter != null && adapter.isEnabled() ? adapter.getBluetoothLeScanner() : null;
        if (scanner != null) {
            scanner.stopScan(leScanCallback);
        }
    }

    // ---- connection ----

    public void connect(String mac) {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        if (adapter == null || !adapter.isEnabled()) {
            // Posted rather than called, so the failure reaches the listener after connect has
            // returned.
            handler.post(() -> notifyConnectFailed(new ConnBleException(-1, 1, null, "bluetooth is off")));
            return;
        }
        // a link still open is closed first; closing it must not start a reconnect
        userDisconnected = true;
        closeGatt();
        userDisconnected = false;
        // A timeout left from an earlier attempt would close the gatt this call is about to open.
        handler.removeCallbacks(connectTimeoutRunnable);
        device = adapter.getRemoteDevice(mac);
        ConnectionListener listener = connectionListener;
        if (listener != null) {
            handler.post(listener::onConnecting);
        }
        // autoConnect false makes a direct attempt over LE; the gatt goes into the static field
        // that OperationQueue and the accessors read.
        BleSdkWrapper.bluetoothGatt = device.connectGatt(context, false, gattCallback, BluetoothDevice.TRANSPORT_LE);
        // getConnectTimeoutRunnable hands this runnable out so it can be removed once the link is
        // up; if it fires first, the attempt counts as failed.
        handler.postDelayed(connectTimeoutRunnable, CONNECT_TIMEOUT);
    }

    /** Closes the link at the app's wish: no reconnect follows. */
    public void disconnect() {
        // userDisconnected stays set until the next connect clears it, so onDisconnected schedules
        // no retry in the meantime.
        userDisconnected = true;
        reconnecting = false;
        handler.removeCallbacks(connectTimeoutRunnable);
        handler.removeCallbacks(reconnectRunnable);
        closeGatt();
        device = null;
    }

    private void closeGatt() {
        BluetoothGatt gatt = BleSdkWrapper.bluetoothGatt;
        if (gatt != null && connected) {
            // a connected gatt reports the disconnection to GattCallback, which closes it
            gatt.disconnect();
        } else if (gatt != null) {
            // Not connected, so no disconnect callback will come: the gatt is closed here and the
            // static field cleared.
            gatt.close();
            BleSdkWrapper.bluetoothGatt = null;
        }
        connected = false;
    }

    /**
     * Runs from the handler after RECONNECT_DELAY; each guard covers a case where a retry is no
     * longer wanted: device cleared, link closed by the app, or already connected.
     */
    private void reconnect() {
        if (device != null && !userDisconnected && !connected) {
            connect(device.getAddress());
        }
    }

    private void notifyConnectFailed(ConnBleException e) {
        if (connectionListener != null) {
            connectionListener.onConnectFailed(e);
        }
    }

    /** The link is gone; unless the app closed it, the band is connected again after a while. */
    public void onDisconnected() {
        connected = false;
        servicesDiscovered = false;
        // A lost link is retried only when the app did not close it and a device is known;
        // reconnecting also makes later connect timeouts retry.
        if (!userDisconnected && device != null) {
            reconnecting = true;
            handler.postDelayed(reconnectRunnable, RECONNECT_DELAY);
        }
    }

    public void onReconnected() {
        // Drops a pending retry; the reconnecting flag stays set until clearReconnecting.
        handler.removeCallbacks(reconnectRunnable);
    }

    /**
     * Leaves pendingCommands, current and busy untouched; with dataCharacteristic null, sendNext
     * starts nothing until it is set again.
     */
    public void releaseResources() {
        operationQueue.clear();
        dataCharacteristic = null;
        mainService = null;
        isWriting = false;
    }

    // ---- commands ----

    /** Queues a command; it goes out when the commands before it are answered. */
    public void send(BleSdkWrapper.BLUETOOTH_CODE code, byte[] frame, ResolverBase resolver) {
        // The tag is set on the caller's thread; the connection check and queueing run later on
        // the main thread, so a link lost meanwhile still fails the command.
        resolver.tag = code;
        handler.post(() -> {
            if (!connected || dataCharacteristic == null) {
                resolver.onFailed(new WriteBleException(233, 2, code, "device is not connected"));
                return;
            }
            pendingCommands.add(new Command(code, frame, resolver));
            sendNext();
        });
    }

    public void sendNext() {
        // Starts nothing while a command is in flight or before the data characteristic is known;
        // queued commands wait for a later call.
        if (BleSdkWrapper.busy || dataCharacteristic == null) {
            return;
        }
        Command command = pendingCommands.poll();
        if (command == null) {
            return;
        }
        current = command;
        BleSdkWrapper.busy = true;
        BleSdkWrapper.resolverPending = true;
        waitingResponse = true;
        // The resolver joins listeners before any packet is written, so it is registered before an
        // answer can come in.
        listeners.add(command.resolver);
        handler.postDelayed(responseTimeoutRunnable, RESPONSE_TIMEOUT);
        // At the default MTU of 23, min(20, 20) = 20, so the 11-byte clock frame (7 body bytes
        // plus 4) goes as one packet.
        int size = Math.min(PACKET_SIZE, mtu - 3);
        String description = ByteUtils.toHexString(command.frame);
        for (int i = 0; i < command.frame.length; i += size) {
            byte[] packet = Arrays.copyOfRange(command.frame, i, Math.min(i + size, command.frame.length));
            operationQueue.add(Request.write(dataCharacteristic, packet, command.code.name(), description));
        }
    }

    /** The command in flight is answered: its resolver leaves the list. */
    public void resetOperation() {
        // Frees the answered command but leaves BleSdkWrapper.busy set, so a sendNext after this
        // alone starts nothing.
        handler.removeCallbacks(responseTimeoutRunnable);
        waitingResponse = false;
        if (current != null) {
            listeners.remove(current.resolver);
            current = null;
        }
    }

    /** The command in flight failed: the next one goes out. */
    private void dropCurrent() {
        // Order matters: timeout and resolver go first, then busy and isWriting are cleared, so
        // the sendNext at the end can start the next command.
        resetOperation();
        BleSdkWrapper.busy = false;
        isWriting = false;
        sendNext();
    }

    public void clearPendingCommands() {
        // The dropped commands' resolvers are never called.
        pendingCommands.clear();
    }

    public void handleSent(BleSdkWrapper.BLUETOOTH_CODE code) {
        // The code argument is not used; this is only a sendNext attempt.
        sendNext();
    }

    // ---- accessors GattCallback and the notifiers use ----

    public static CopyOnWriteArrayList<BleListener> getListeners(GattManager m) {
        return m.listeners;
    }

    public static ResolverBase getWriteListener(GattManager m) {
        return m.writeListener;
    }

    public static ConnectionListener getConnectionListener(GattManager m) {
        return m.connectionListener;
    }

    public static Handler getHandler(GattManager m) {
        return m.handler;
    }

    public static void post(GattManager m, Runnable runnable) {
        m.handler.post(runnable);
    }

    public static Runnable getConnectTimeoutRunnable(GattManager m) {
        return m.connectTimeoutRunnable;
    }

    public static Runnable getResponseTimeoutRunnable(GattManager m) {
        return m.responseTimeoutRunnable;
    }

    public static boolean isLogEnabled(GattManager m) {
        return m.logEnabled;
    }

    public static String getTag() {
        return TAG;
    }

    public static Context getContext(GattManager m) {
        return m.context;
    }

    public static BluetoothDevice getDevice(GattManager m) {
        return m.device;
    }

    public static String getDeviceAddress(GattManager m) {
        return m.device != null ? m.device.getAddress() : null;
    }

    /** The bytes last written to the band, as hex. */
    public static String getCharacteristicData(GattManager m) {
        return m.dataCharacteristic != null ? ByteUtils.toHexString(m.dataCharacteristic.getValue()) : null;
    }

    public static BluetoothGatt getBluetoothGatt(GattManager m) {
        // Ignores m: the gatt lives in a static field, so every instance shares it.
        return BleSdkWrapper.bluetoothGatt;
    }

    public static void setBluetoothGatt(GattManager m, BluetoothGatt gatt) {
        BleSdkWrapper.bluetoothGatt = gatt;
    }

    public static void setConnected(GattManager m, boolean connected) {
        m.connected = connected;
    }

    public static void setServicesDiscovered(GattManager m, boolean servicesDiscovered) {
        m.servicesDiscovered = servicesDiscovered;
    }

    /** Services are there: a new link starts with no command in flight and the default MTU. */
    public static void onServicesReady(GattManager m) {
        // mtu returns to 23, so packets are 20 bytes until setMtu changes it.
        m.mtu = DEFAULT_MTU;
        BleSdkWrapper.busy = false;
    }

    public static void setMtu(GattManager m, int mtu) {
        m.mtu = mtu;
    }

    public static boolean isScanning(GattManager m) {
        return m.scanning;
    }

    public static boolean isReconnecting(GattManager m) {
        return m.reconnecting;
    }

    public static void clearReconnecting(GattManager m) {
        m.reconnecting = false;
    }

    public static void setMainService(GattManager m, BluetoothGattService service) {
        m.mainService = service;
    }

    public static BluetoothGattService getMainService(GattManager m) {
        return m.mainService;
    }

    public static void setPairSuccess(GattManager m, boolean pairSuccess) {
        m.isPairSuccess = pairSuccess;
    }

    public static OperationQueue getOperationQueue(GattManager m) {
        return m.operationQueue;
    }

    public static UUID getWriteCharacteristicUuid(GattManager m) {
        return m.dataCharacteristic != null ? m.dataCharacteristic.getUuid() : null;
    }

    /** After a delivered answer the next command goes out. */
    public static void notifyNextStep(GattManager m, String step, BleOperationResult result, int source) {
        // Parameters are ignored; like handleSent this only tries sendNext, which waits while busy
        // is set.
        m.sendNext();
    }

    /** The link is lost: commands in flight and queued are dropped, connection listeners stay. */
    public static void resetState(GattManager m) {
        m.handler.removeCallbacks(m.responseTimeoutRunnable);
        // The in-flight and queued resolvers are removed without onFailed being called.
        m.listeners.removeIf(l -> l instanceof ResolverBase);
        m.pendingCommands.clear();
        m.operationQueue.clear();
        m.current = null;
        m.waitingResponse = false;
        BleSdkWrapper.busy = false;
        isWriting = false;
    }

    public static UUID getConnParamsUuid() {
        return CONN_PARAMS_UUID;
    }

    public static ConnParams getConnParams(GattManager m) {
        return m.connParams;
    }

    public static double getConnIntervalMin(GattManager m) {
        return m.connIntervalMin;
    }

    public static void setConnIntervalMin(GattManager m, double value) {
        m.connIntervalMin = value;
    }

    public static double getConnIntervalMax(GattManager m) {
        return m.connIntervalMax;
    }

    public static void setConnIntervalMax(GattManager m, double value) {
        m.connIntervalMax = value;
    }

    public static int getSlaveLatency(GattManager m) {
        return m.slaveLatency;
    }

    public static void setSlaveLatency(GattManager m, int value) {
        m.slaveLatency = value;
    }

    public static int getSupervisionTimeout(GattManager m) {
        return m.supervisionTimeout;
    }

    public static void setSupervisionTimeout(GattManager m, int value) {
        m.supervisionTimeout = value;
    }

    public static void setSendInterval(GattManager m, int value) {
        m.sendInterval = value;
    }
}
