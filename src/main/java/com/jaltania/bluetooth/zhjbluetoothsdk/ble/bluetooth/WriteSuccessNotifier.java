/*
 * Delivers the GattCallback's lastResult as a success. It goes to each ResolverBase in the
 * manager's list whose tag matches the result's code, and to the write listener. The run then
 * updates the shared writing and sending flags from that result, marks the connection ready and
 * clears the data of a completed result. Shared state it touches includes BleSdkWrapper.busy,
 * GattManager.isWriting and isSending, callback.notified and retryCount, and the
 * BleConnectionManager pending list, which is cleared after each delivery.
 */
package com.jaltania.bluetooth.zhjbluetoothsdk.ble.bluetooth;

import android.bluetooth.BluetoothGattCharacteristic;
import android.util.Log;

import com.jaltania.bluetooth.zhjbluetoothsdk.ble.BleConnectionManager;
import com.jaltania.bluetooth.zhjbluetoothsdk.ble.BleOperationResult;
import com.jaltania.bluetooth.zhjbluetoothsdk.ble.BleSdkWrapper;

import unnamed.BleCharacteristicManager;
import unnamed.BleListener;
import unnamed.ResolverBase;

public class WriteSuccessNotifier implements Runnable {

    public final GattCallback callback;
    public final BluetoothGattCharacteristic characteristic;
    public final boolean flag;

    public WriteSuccessNotifier(GattCallback callback, BluetoothGattCharacteristic characteristic, boolean flag) {
        this.callback = callback;
        this.characteristic = characteristic;
        this.flag = flag;
    }

    @Override
    public void run() {
        Log.d("ttr5d", "收到手环数据_runOnUiThread" + "   mListenerList.size:" + GattManager.getListeners(callback.manager).size());
        // Only ResolverBase entries can receive the result; any other listener is just logged.
        for (BleListener leListener : GattManager.getListeners(callback.manager)) {
            if (leListener instanceof ResolverBase) {
                Log.d("ttrte6", "收到手环数据onSuccess111");
                Log.d("ttrte6", leListener.getTag() + " ==111===  " + callback.lastResult.bluetooth_code);
                // Cleared for every resolver in the list, before and regardless of whether its tag
                // matches.
                BleSdkWrapper.busy = false;

                if (leListener.getTag() != null) {
                    // device parameter results are not delivered through the listener list
                    if (leListener.getTag() == callback.lastResult.bluetooth_code && leListener.getTag() != BleSdkWrapper.BLUETOOTH_CODE.CODE_SET_DEVICE_PARAMETER) {
                        Log.d("ttr5d", " leListener).onSuccess  ");
                        // Here the operation is reset before onSuccess, whereas the tagged
                        // write-listener path below resets it only after onSuccess.
                        callback.manager.resetOperation();
                        ResolverBase resolver = (ResolverBase) leListener;
                        resolver.onSuccess(callback.lastResult, GattManager.getDeviceAddress(callback.manager), GattManager.getCharacteristicData(callback.manager), characteristic);

                        // Clearing notified means later matching deliveries in this run, including
                        // the write-listener path, skip notifyNextStep unless something sets the
                        // flag again. A code whose string form contains CODE_SEND_MESSAGE_P sends
                        // "message" with 1; any other code sends " 1" with 2.
                        if (callback.notified) {
                            callback.notified = false;
                            if (callback.lastResult.bluetooth_code.toString().contains("CODE_SEND_MESSAGE_P"))
                                GattManager.notifyNextStep(callback.manager, "message", callback.lastResult, 1);
                            else GattManager.notifyNextStep(callback.manager, " 1", callback.lastResult, 2);
                        }

                        // The parser's pending list is emptied after every matching delivery.
                        BleConnectionManager.getInstance().pendingList.clear();
                    } else {

                        // A tag that does not match, or that is CODE_SET_DEVICE_PARAMETER, gets no
                        // call, no reset and no clearing of the pending list.
                        Log.d("ttr5d", " leListener).onSuccess !!!!!!!——result:");
                    }
                } else {
                    // An untagged resolver receives every result, whatever its code, and never
                    // triggers notifyNextStep.
                    callback.manager.resetOperation();
                    Log.d("ttr5d", "  leListener.getTag() == null ");
                    ResolverBase resolver = (ResolverBase) leListener;
                    resolver.onSuccess(callback.lastResult, GattManager.getDeviceAddress(callback.manager), GattManager.getCharacteristicData(callback.manager), characteristic);

                    BleConnectionManager.getInstance().pendingList.clear();
                }

            } else {

                Log.d("ttr5d", "leListener == null");

            }
        }
        // The write listener is read from the manager again for each use, so the same object must
        // stay set throughout this block.
        if (GattManager.getWriteListener(callback.manager) != null) {
            Log.d("ttrte6", "收到手环数据onSuccess222");

            // As with the resolvers, busy is cleared whenever a write listener exists, even if its
            // tag then fails to match.
            BleSdkWrapper.busy = false;

            if (GattManager.getWriteListener(callback.manager).getTag() != null) {

                Object writeUuid = GattManager.getWriteListener(callback.manager).getTag();
                // A match needs the tag to be the very object held in bluetooth_code. On a
                // mismatch nothing is delivered, nothing is reset and the pending list is kept.
                if (writeUuid == callback.lastResult.bluetooth_code) {
                    ResolverBase resolver = GattManager.getWriteListener(callback.manager);
                    resolver.onSuccess(callback.lastResult, GattManager.getDeviceAddress(callback.manager), GattManager.getCharacteristicData(callback.manager), characteristic);
                    callback.manager.resetOperation();
                    // This runs after resetOperation and reads the write listener again, so the
                    // tag passed along with 4 is whatever the manager holds after the reset.
                    BleCharacteristicManager.getInstance().notifyResult(GattManager.getWriteListener(callback.manager).getTag(), 4);
                    if (callback.notified) {
                        callback.notified = false;
                        // Same choice as in the resolver loop, but with steps 3 and 4 in place of
                        // 1 and 2.
                        if (callback.lastResult.bluetooth_code.toString().contains("CODE_SEND_MESSAGE_P"))
                            GattManager.notifyNextStep(callback.manager, "message", callback.lastResult, 3);
                        else GattManager.notifyNextStep(callback.manager, " 1", callback.lastResult, 4);
                    }
                    BleConnectionManager.getInstance().pendingList.clear();
                }
            } else {
                // An untagged write listener is reset and called with any result, without
                // notifyResult or notifyNextStep.
                callback.manager.resetOperation();
                Log.d("ttr5d", "mOnLeWriteCharacteristicListener == null");
                ResolverBase resolver = GattManager.getWriteListener(callback.manager);
                resolver.onSuccess(callback.lastResult, GattManager.getDeviceAddress(callback.manager), GattManager.getCharacteristicData(callback.manager), characteristic);
                BleConnectionManager.getInstance().pendingList.clear();
            }
        } else {
            Log.d("ttr2d", "mOnLeWriteCharacteristicListener == null");
        }

        // Runs after all deliveries. For CODE_SEND_MESSAGE_P, the flags depend on the Integer in
        // data; any other code just clears isWriting.
        BleOperationResult result = callback.lastResult;
        if (result.bluetooth_code == BleSdkWrapper.BLUETOOTH_CODE.CODE_SEND_MESSAGE_P) {

            if (result != null) {
                Object data = result.data;
                if (data != null) {
                    // data must be an Integer, or the cast throws ClassCastException. Values 1, 2
                    // and 3 only clear isWriting; 4 also clears isSending and calls handleSent.
                    // Any other number leaves both flags alone, and null data skips this whole
                    // block. For example, data 4 sets retryCount to 4, makes isWriting and
                    // isSending false, and passes CODE_SEND_MESSAGE_P to handleSent.
                    int type_other = (Integer) data;
                    callback.retryCount = type_other;
                    Log.d("t4444t5", "type_other:" + type_other);
                    if (type_other == 1 || type_other == 4) {
                        GattManager.isWriting = false;
                    }
                    if (type_other == 4) {
                        GattManager.isSending = false;
                        callback.manager.handleSent(callback.lastResult.bluetooth_code);

                    }
                    if (type_other == 2) {
                        Log.d("t4444", "isTitle = false");
                        GattManager.isWriting = false;
                    }
                    if (type_other == 3) {
                        GattManager.isWriting = false;
                        Log.d("t4444", "isMessage = false");

                    }
                }
            }
        } else GattManager.isWriting = false;
        // Set after every run, whether or not any listener received the result.
        GattCallback.setConnectionReady(callback, true);

        // data is nulled only after the flag handling above has read it; moving this earlier would
        // make CODE_SEND_MESSAGE_P skip those updates.
        if (callback.lastResult.isComplete) {
            Log.d("ttr5d", "result.isComplete");
            callback.lastResult.data = null;
        }
    }
}
