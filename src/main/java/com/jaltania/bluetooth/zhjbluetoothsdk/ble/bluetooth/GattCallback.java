/*
 * Receives the platform's GATT events for the one link a GattManager owns and turns them into
 * manager state, listener notifications and queue progress. A connect schedules service discovery
 * 600 ms later, while a disconnect or any other state closes the link and clears the manager's
 * stored gatt. Discovery then finds the main service and data characteristic and enables
 * notifications. Incoming notifications go through BleConnectionManager's parser, with readState
 * tracking an answer that spans several packets. Read, write and descriptor-write completions each
 * advance the manager's operation queue, and writes also clear the SDK's static flags that hold
 * back the next command.
 */
package com.jaltania.bluetooth.zhjbluetoothsdk.ble.bluetooth;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.os.Build;
import android.util.Log;

import com.jaltania.bluetooth.zhjbluetoothsdk.ble.BleConnectionManager;
import com.jaltania.bluetooth.zhjbluetoothsdk.ble.BleOperationResult;
import com.jaltania.bluetooth.zhjbluetoothsdk.ble.BleSdkWrapper;

import java.util.List;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

import unnamed.BleCharacteristicManager;
import unnamed.BleListener;
import unnamed.BleUuids;
import unnamed.ByteArrays;
import unnamed.ByteListUtils;
import unnamed.ByteUtils;
import unnamed.DeviceCompat;
import unnamed.FrameBuffer;
import unnamed.LogHolder;
import unnamed.ResolverBase;

/**
 * One instance serves one GattManager. Its public fields keep parsing state between callbacks, and
 * the nested notifier runnables it posts are given this instance.
 */
public class GattCallback extends BluetoothGattCallback {

    public final GattManager manager;
    public FrameBuffer buffer = new FrameBuffer();
    public int retryCount;
    /**
     * 1 while a multi-packet answer is being parsed. It is set by a header packet and reset to 0
     * when the parser reports the answer complete.
     */
    public int readState;
    /**
     * Set true once a complete answer that is not a device-control answer has been delivered. It
     * is never reset in this class.
     */
    public boolean notified;
    public boolean connectionReady;
    /**
     * The most recent parser result, from a notification or from a read of the indicate
     * characteristic.
     */
    public BleOperationResult lastResult;

    public GattCallback(GattManager manager) {
        this.manager = manager;
    }

    /**
     * Static setter that returns the value it stores, so a caller can set and test the flag in one
     * expression.
     */
    public static boolean setConnectionReady(GattCallback callback, boolean connectionReady) {
        callback.connectionReady = connectionReady;
        return connectionReady;
    }

    @Override
    public void onConnectionStateChange(BluetoothGatt gatt, int status, int newState) {
        super.onConnectionStateChange(gatt, status, newState);
        Log.d("DEE33r4D", "status:" + status + "  newState:" + newState);
        // a link replaced by a newer connect only closes itself
        if (GattManager.getBluetoothGatt(manager) != null && gatt != GattManager.getBluetoothGatt(manager)) {
            gatt.close();
            return;
        }
        // Any state change from the current link ends the connect attempt. Queued commands are
        // dropped and the connect timeout is removed so it cannot fire afterwards.
        manager.clearPendingCommands();
        GattManager.getHandler(manager).removeCallbacks(GattManager.getConnectTimeoutRunnable(manager));
        // Clears any outstanding MTU request so that a new or lost link does not inherit it.
        BleSdkWrapper.isRequestMtu = false;
        switch (newState) {
            case BluetoothGatt.STATE_CONNECTED:
                LogHolder.log(GattManager.isLogEnabled(manager), GattManager.getTag(), "device connect success!");
                GattManager.setConnected(manager, true);
                if (GattManager.isScanning(manager)) {
                    manager.stopScan();
                }

                GattManager.post(manager, new DisconnectNotifier(this));
                // Discovery runs 600 ms later in a posted runnable given this gatt, not inside the
                // callback. onServicesDiscovered later drops the result if the stored gatt has
                // changed by then.
                GattManager.getHandler(manager).postDelayed(new ServiceDiscoveryStarter(this, gatt), 600L);
                // The reconnect flag is cleared after onReconnected so that a later ordinary
                // connect is not reported as a reconnect.
                if (GattManager.isReconnecting(manager)) {
                    manager.onReconnected();
                    GattManager.clearReconnecting(manager);
                }
                break;

            case BluetoothGatt.STATE_DISCONNECTED:
                GattManager.setConnected(manager, false);
                LogHolder.log(GattManager.isLogEnabled(manager), GattManager.getTag(), "device disconnect.");
                GattManager.setConnected(manager, false);
                GattManager.setServicesDiscovered(manager, false);
                // Teardown order: parser state is reset, the loss is posted, resources are
                // released and commands dropped, this gatt is closed, and the stored gatt is
                // closed and nulled. onDisconnected runs last, after the check at the top of this
                // method no longer has a link to compare with.
                BleConnectionManager.getInstance().reset();
                GattManager.post(manager, new ConnectionLostNotifier(this));
                manager.releaseResources();
                manager.clearPendingCommands();
                gatt.close();

                // set mBluetoothGatt instance null
                if (GattManager.getBluetoothGatt(manager) != null) {
                    LogHolder.log(GattManager.isLogEnabled(manager), GattManager.getTag(), "The BluetoothGatt already exist, set it close() and null.");
                    GattManager.getBluetoothGatt(manager).close();
                    Log.d("grder33", "mBluetoothGatt == null333");
                    GattManager.setBluetoothGatt(manager, null);
                }

                manager.onDisconnected();
                break;

            // Any other newState is treated as an error and its status is passed to the notifier.
            // Unlike a disconnect, this path does not clear servicesDiscovered or reset the
            // connection manager.
            default:
                GattManager.setConnected(manager, false);
                GattManager.post(manager, new ConnectionErrorNotifier(this, status));
                manager.releaseResources();
                manager.clearPendingCommands();
                gatt.close();

                // set mBluetoothGatt instance null
                if (GattManager.getBluetoothGatt(manager) != null) {
                    LogHolder.log(GattManager.isLogEnabled(manager), GattManager.getTag(), "The BluetoothGatt already exist, set it close() and null.");
                    GattManager.getBluetoothGatt(manager).close();
                    Log.d("grder33", "mBluetoothGatt == null333");
                    GattManager.setBluetoothGatt(manager, null);
                }
                manager.onDisconnected();
                break;
        }
    }

    @Override
    public void onServicesDiscovered(BluetoothGatt gatt, int status) {
        super.onServicesDiscovered(gatt, status);
        // Results for a gatt other than the stored one are ignored, for example from a link that
        // was replaced while discovery was delayed.
        if (gatt != GattManager.getBluetoothGatt(manager)) return;

        if (status == BluetoothGatt.GATT_SUCCESS) {
            LogHolder.log(GattManager.isLogEnabled(manager), GattManager.getTag(), "success with find services discovered .");
            GattManager. setServicesDiscovered(manager,true);
            GattManager.onServicesReady(manager);
            // MTU 20 is requested through the SDK's static gatt, not the gatt parameter, on
            // devices that DeviceCompat flags.
            if (DeviceCompat.needsSmallMtu(GattManager.getContext(manager))) {
                Log.d("ggrr20", "设置mtu20");
                BleSdkWrapper.bluetoothGatt.requestMtu(20);
            }
            List<BluetoothGattService> mGattServiceList = gatt.getServices();
            // The extra service is optional. Its notification is enabled only when the device
            // reports that service.
            for (BluetoothGattService mGattService : mGattServiceList) {

                if (mGattService.getUuid().equals(BleUuids.EXTRA_SERVICE_UUID)) {
                    BleCharacteristicManager.getInstance().setCharacteristicNotification(true,
                            BleUuids.EXTRA_SERVICE_UUID,
                            BleUuids.EXTRA_CHARACTERISTIC_UUID);
                    BleCharacteristicManager.getInstance().setNotifyEnabled(true);
                }
            }
            // The main notify characteristic is enabled without checking that its service was
            // found.
            BleCharacteristicManager.getInstance().setCharacteristicNotifications(true,
                    BleUuids.SERVICE_UUID,
                    new UUID[]{BleUuids.NOTIFY_UUID});

            // If several services match, the last match becomes the main service. The data
            // characteristic below is chosen the same way.
            List<BluetoothGattService> mGattSearviceList = GattManager.getBluetoothGatt(manager).getServices();
            if (mGattSearviceList != null && mGattSearviceList.size() > 0) {
                for (int i = 0; i < mGattSearviceList.size(); i++) {
                    if (mGattSearviceList.get(i).getUuid().equals(BleUuids.SERVICE_UUID)) {
                        GattManager.setMainService(manager, mGattSearviceList.get(i));
                    }
                }
            }

            List<BluetoothGattCharacteristic> gattCharacteristics = GattManager.getMainService(manager).getCharacteristics();
            if (gattCharacteristics != null && gattCharacteristics.size() > 0) {
                for (int i = 0; i < gattCharacteristics.size(); i++) {
                    if (gattCharacteristics.get(i).getUuid().equals(BleUuids.DATA_UUID)) {
                        manager.dataCharacteristic = gattCharacteristics.get(i);
                    }
                }
            }

            // isPairSuccess is set when the connected device's address, compared after trimming
            // the bonded address, appears among the bonded devices. Nothing here sets it back to
            // false.
            BluetoothAdapter mBtAdapt = BluetoothAdapter.getDefaultAdapter();
            if (mBtAdapt != null) {
                //得到本机已配对的蓝牙设备
                Set<BluetoothDevice> devices = mBtAdapt.getBondedDevices();
                if (devices.size() > 0) {
                    for (BluetoothDevice device : devices) {
                        System.out.println(device.getAddress());
                        if (device.getAddress().trim().equals(GattManager.getDevice(manager).getAddress())) {
                            manager.isPairSuccess = true;
                            Log.d("DEE33D","isPairSuccess = true:"+manager.isPairSuccess);
                        }
                    }
                } else {
                    System.out.println("还没有已配对的远程蓝牙设备！");
                }
            } else {
                System.out.println("本机没有蓝牙设备！");
            }

            // Listeners are told only after the main service, the data characteristic and the
            // pairing flag are in place.
            GattManager.post(manager, new ServicesDiscoveredNotifier(this, gatt));

        } else {
            // A failed discovery only clears the flag; nothing here retries.
            LogHolder.log(GattManager.isLogEnabled(manager), GattManager.getTag(), "failure find services discovered.");
            GattManager. setServicesDiscovered(manager,false);
        }
    }

    /**
     * 从设备端回送的的数据
     */
    @Override
    public void onCharacteristicChanged(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic) {

        // data is a 20-byte copy of the value. It is parsed for packets outside a multi-packet
        // answer and passed to isDeviceControl.
        byte[] data = new byte[20];
        ByteArrays.copy(characteristic.getValue(), data);
        // Any notification ends the wait for a response, whether or not the packet completes an
        // answer.
        manager.waitingResponse = false;
        // A first byte of 0xAB or 0xA8 starts an answer. For example, [0xAB, …] sets readState to
        // 1. A following [0x05, …] is parsed as a continuation until the parser returns
        // isComplete, and then readState goes back to 0. Other packets are parsed from the 20-byte
        // copy.
        if ((characteristic.getValue()[0] & 0xff) == 0xAB || (characteristic.getValue()[0] & 0xff) == 0xA8) {
            readState = 1;
            lastResult = BleConnectionManager.getInstance().parse(GattManager.getContext(manager), characteristic.getValue(), GattManager.getListeners(manager));
        } else if (readState == 1) {
            lastResult = BleConnectionManager.getInstance().parse(GattManager.getContext(manager), characteristic.getValue(), GattManager.getListeners(manager));
            if (lastResult != null && lastResult.isComplete) {
                readState = 0;
            }
        } else {
            lastResult = BleConnectionManager.getInstance().parse(GattManager.getContext(manager), data, GattManager.getListeners(manager));
        }
        // The response timeout is cancelled for every packet, including partial ones, so a long
        // answer does not time out midway.
        GattManager.getHandler(manager).removeCallbacks(GattManager.getResponseTimeoutRunnable(manager));
        // A partial answer stops here and waits for the next notification to complete it.
        if (lastResult == null) {
            Log.d("ttr5d", "result == null");
            return;
        }
        if (!lastResult.isComplete) {
            Log.d("ttr5d", "!result.isComplete");
            return;
        }
        // Device-control answers return before notified is set or any write-success notice is
        // posted.
        boolean isDeviceControl = BleOperationResult.isDeviceControl(data);
        if (isDeviceControl) {
            Log.d("ttr5d", "isDeviceControl");
            return;
        }
        notified = true;
        // isDeviceControl is always false at this point, since a true value returned above.
        GattManager.post(manager, new WriteSuccessNotifier(this, characteristic, isDeviceControl));
        // If the packet came on the indicate characteristic, busy is cleared so the next command
        // can go out.
        onReadIndicator(characteristic);
    }

    @Override
    public void onReadRemoteRssi(BluetoothGatt gatt, int rssi, int status) {
        super.onReadRemoteRssi(gatt, rssi, status);
        if (status == BluetoothGatt.GATT_SUCCESS) {
            // RSSI is forwarded only on success; failed reads are dropped without notice.
            GattManager.post(manager, new ListenerDrainer(this, rssi));
        }
    }

    @Override
    public void onReliableWriteCompleted(BluetoothGatt gatt, int status) {
        super.onReliableWriteCompleted(gatt, status);
    }

    @Override
    public void onMtuChanged(BluetoothGatt gatt, int mtu, int status) {
        super.onMtuChanged(gatt, mtu, status);
        boolean isRequestMtu = BleSdkWrapper.isRequestMtu;
        // The negotiated MTU sets the size of the packets commands are written in; a change the
        // SDK asked for ends its request.
        if (status == BluetoothGatt.GATT_SUCCESS) {
            // A failed negotiation leaves the stored MTU as it was, but the pending request is
            // still ended below.
            GattManager.setMtu(manager, mtu);
        }
        if (isRequestMtu) {
            BleSdkWrapper.isRequestMtu = false;
        }
    }

    /**
     * 当读取设备时会触发
     */
    @Override
    public void onCharacteristicRead(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
        super.onCharacteristicRead(gatt, characteristic, status);
        if (status == BluetoothGatt.GATT_SUCCESS) {
            // Needs at least 8 values or get() throws. Intervals are the combined value times 1.25
            // ms. For example, values 24 and 0 give (0*16+24)*1.25 = 30.0.
            if (characteristic.getUuid().equals(GattManager.getConnParamsUuid())) {
                List<Integer> connectSettings = ByteListUtils.toIntList(characteristic.getValue());
                GattManager.setConnIntervalMin(manager,((connectSettings.get(1)*16+connectSettings.get(0))*1.25d));
                GattManager.setConnIntervalMax(manager,((connectSettings.get(3)*16+connectSettings.get(2))*1.25d));
                GattManager.setSlaveLatency(manager,connectSettings.get(5)*16+connectSettings.get(4));
                GattManager.setSupervisionTimeout(manager,connectSettings.get(7)*16+connectSettings.get(6));
                GattManager.getConnParams(manager).setUUID(GattManager.getConnParamsUuid());
                GattManager.getConnParams(manager).setConnIntervalMin(GattManager.getConnIntervalMin(manager));
                GattManager.getConnParams(manager).setConnIntervalMax(GattManager.getConnIntervalMax(manager));
                GattManager.getConnParams(manager).setProperties("READ");
                GattManager.getConnParams(manager).setSlaveLatency(GattManager.getSlaveLatency(manager));
                GattManager.getConnParams(manager).setSupervisionTimeout(GattManager.getSupervisionTimeout(manager));
                // The send interval is the truncated maximum interval plus 50. For example, 30.0
                // gives 80.
                GattManager.setSendInterval(manager, (int)GattManager.getConnIntervalMax(manager)+50);
            }else {
                // Characteristics other than the connection-parameter one go to the resetter
                // instead.
                GattManager.post(manager, new CharacteristicStateResetter(this, characteristic));
            }

            handleReadIndicator(characteristic);

        } else if (status == 5) {
            GattManager.post(manager, new TimeoutStateResetter(this, status));
        } else {
            GattManager.post(manager, new RetryStateResetter(this, status));
        }
        // The queue moves on after every read, failed or not, so a failed read does not stall
        // later operations.
        GattManager.getOperationQueue(manager).next();
    }

    public final void handleReadIndicator(BluetoothGattCharacteristic characteristic) {
        // The comparison is by reference, so it matches only the characteristic object the SDK
        // stored, not any characteristic with the same UUID.
        if(characteristic == BleSdkWrapper.characteristicIndicate){
            byte[] btValue = characteristic.getValue();
            // A value read from the indicate characteristic is an answer like a notified one.
            lastResult = BleConnectionManager.getInstance().parse(GattManager.getContext(manager), btValue, GattManager.getListeners(manager));
        }
    }

    public final void onReadIndicator(BluetoothGattCharacteristic characteristic) {
        if(characteristic == BleSdkWrapper.characteristicIndicate){
            byte[] btValue = characteristic.getValue();
            Log.d("ggrr9","readIndicator:"+BleSdkWrapper.characteristicIndicate.getUuid());
            int length = btValue.length;
            // The answer came on the indicate characteristic: once it is delivered, the SDK may
            // send the next command.
            if (length > 0) {
                // An empty value leaves busy set.
                BleSdkWrapper.busy = false;
            }
        }
    }

    @Override
    public void onDescriptorRead(BluetoothGatt gatt, BluetoothGattDescriptor descriptor, int status) {
        super.onDescriptorRead(gatt, descriptor, status);
    }

    /**
     * 当向设备写入数据时会触发
     */
    @Override
    public void onCharacteristicWrite(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
        super.onCharacteristicWrite(gatt, characteristic, status);
        Log.d("ggrr9", "status:" + status + "  characteristic.getValue():" + ByteUtils.toHexString(characteristic.getValue()));
        if (status == BluetoothGatt.GATT_SUCCESS) {
            String res = ByteUtils.toHexString(characteristic.getValue());
            // The value is rendered as spaced hex. A write whose value begins "07 14 00" waits 50
            // ms on the callback thread before clearing isWriting.
            boolean startsWith = res.startsWith("07 14 00");
            if(startsWith){
                try {
                    Thread.sleep(50);
                } catch (InterruptedException e) {
                    throw new RuntimeException(e);
                }
                GattManager.isWriting = false;
            }
            // With releaseOnAnyWrite set, every successful write clears isWriting.
            if(GattManager.releaseOnAnyWrite){
                GattManager.isWriting = false;
            }

            Log.d("write_success", "写入成功:" + ByteUtils.toHexString(characteristic.getValue()));
            // The cast requires the manager's listener list to be a CopyOnWriteArrayList; any
            // other list type throws here. A registered ResolverBase whose tag is
            // CODE_SET_DEVICE_PARAMETER also clears isWriting.
            for (BleListener leListener : (CopyOnWriteArrayList<BleListener>) GattManager.getListeners(manager)) {
                if (leListener instanceof ResolverBase) {
                    if(leListener.getTag() == BleSdkWrapper.BLUETOOTH_CODE.CODE_SET_DEVICE_PARAMETER){
                        GattManager.isWriting = false;
                        Log.d("ttr5d", "写入成功_mOnLeWriteCharacteristicListener.getTag():" + GattManager.getWriteListener(manager).getTag());
                    }
                    Log.d("ttr5d", "写入成功_leListener instanceof OnLeWriteCharacteristicListener");
                }
            }

            byte[] data = new byte[20];
            ByteArrays.copy(characteristic.getValue(), data);

        } else if (status == 5) {
            // Status 5 and other failures are reported through different notifiers.
            GattManager.post(manager, new BondingLostNotifier(this, status));
        } else {
            GattManager.post(manager, new ReadErrorNotifier(this, status));
        }
        Log.d("ttr2d", "写入成功");
        // The queue advances for every status. Only status 0 and 13 then go on to the success
        // handling below.
        GattManager.getOperationQueue(manager).next();
        switch (status) {
            case BluetoothGatt.GATT_SUCCESS:
            case 13:
                onWriteCharacteristicSuccess(characteristic);
                break;
        }
    }

    public final void onWriteCharacteristicSuccess(BluetoothGattCharacteristic characteristic) {
        Log.d("ggrr9", " writeCharacteristicSuccess...");
        // Reference comparison with the stored FIFO characteristic. The flag it sets is consumed
        // by the next onDescriptorWrite.
        if (characteristic == BleSdkWrapper.characteristicWriteFifo) {
            Log.d("ggrr9", "characteristic == AppApplication.mCharacteristicWriteFifo");
            // A FIFO write waits for the descriptor write that follows it.
            BleSdkWrapper.pendingDescriptorWrite = true;
        }
    }

    @Override
    public void onDescriptorWrite(BluetoothGatt gatt, BluetoothGattDescriptor descriptor, int status) {
        super.onDescriptorWrite(gatt, descriptor, status);
        // The queue advances before the MTU or priority request and the 500 ms sleep, not after
        // them.
        GattManager.getOperationQueue(manager).next();
        Log.d("ttrte6", "写入成功:" + ByteUtils.toHexString(descriptor.getValue()));
        // One manufacturer is skipped entirely. Two specific manufacturer and model pairs request
        // MTU 20, and every other device requests high connection priority through the SDK's
        // static gatt.
        if (!"Meizu".equals(android.os.Build.MANUFACTURER)) {
            if ("Xiaomi".equals(Build.MANUFACTURER) && "Mi-4c".equals(android.os.Build.MODEL)) {
                BleSdkWrapper.bluetoothGatt.requestMtu(20);
            } else if ("QiKU".equals(android.os.Build.MANUFACTURER) && "8692-M02".equals(android.os.Build.MODEL)) {
                BleSdkWrapper.bluetoothGatt.requestMtu(20);
            } else {
                BleSdkWrapper.bluetoothGatt.requestConnectionPriority(BluetoothGatt.CONNECTION_PRIORITY_HIGH);
                Log.d("ggrr9", "requestMtu(512)");
            }
        }

        try {
            // The callback thread is blocked for 500 ms before the FIFO handshake is finished. An
            // interrupt is only printed and does not cut the handshake short.
            Thread.sleep(500);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        Log.d("ggrr9", "写入成功");
        // The handshake completes only when the stored FIFO characteristic has the manager's write
        // UUID and a FIFO write set pendingDescriptorWrite. The flag is cleared before
        // onDescriptorWritten, so that call runs once per FIFO write.
        if (BleSdkWrapper.characteristicWriteFifo != null && BleSdkWrapper.characteristicWriteFifo.getUuid().equals(GattManager.getWriteCharacteristicUuid(manager))) {
            Log.d("ggrr9", "3112:" + ByteUtils.toHexString(descriptor.getCharacteristic().getValue()));
            if (BleSdkWrapper.pendingDescriptorWrite) {
                BleSdkWrapper.pendingDescriptorWrite = false;
                BleSdkWrapper.onDescriptorWritten();
            }
        }
    }
}
