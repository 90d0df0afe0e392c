package com.jaltania.bluetooth.zhjbluetoothsdk.ble;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;

import unnamed.BleCharacteristicManager;
import unnamed.ResolverBase;
import unnamed.WeatherData;

/**
 * The band's commands. Each builds the frame the band reads and queues it with its callback; the
 * answer, parsed by BleConnectionManager, reaches the callback's onSuccess (its data as the
 * command says), a failure its onFailed.
 * <p>
 * Frame: command byte, two length bytes (little-endian: the bytes between them and the check
 * byte), the body (mostly an operation byte first), and a check byte, the low byte of the sum of
 * all bytes before it. Frames longer than 20 bytes go out, and come back, in 20-byte packets.
 * Months run 1-12, years are two bytes little-endian.
 */
public class BleSdkWrapper {
    public static BluetoothGatt bluetoothGatt;
    public static BluetoothGattCharacteristic characteristicWriteFifo;
    public static BluetoothGattCharacteristic characteristicIndicate;
    /** A command is in flight; the next waits until it is answered. */
    public static boolean busy;
    public static boolean isRequestMtu;
    public static boolean pendingDescriptorWrite;
    /** A command's callback is waiting to be seen by the parser. */
    public static boolean resolverPending;

    public enum BLUETOOTH_CODE {
        CODE_GET_DEVICE_INFO,
        CODE_GET_DEVICE_PARAMETER,
        CODE_SET_DEVICE_PARAMETER,
        CODE_GET_DEVICE_STATE,
        CODE_SET_DEVICE_STATE,
        CODE_SET_DEVICE_DATE,
        CODE_GET_USER_INFO,
        CODE_SET_USER_INFO,
        CODE_SET_ALARM_CLOCK,
        CODE_GET_SEDENTARY,
        CODE_SET_SEDENTARY,
        CODE_GET_TARGET,
        CODE_SET_TARGET,
        CODE_GET_TARGET_TWO,
        CODE_SET_TARGET_TWO,
        CODE_GET_DISTURB,
        CODE_SET_DISTURB,
        CODE_GET_NOTICE,
        CODE_SET_NOTICE,
        CODE_SEND_MESSAGE_P,
        CODE_SEND_MESSAGE_P2,
        CODE_SEND_MESSAGE_P3,
        CODE_SEND_MESSAGE_P4,
        CODE_ENTER_OTA,
        CODE_SEND_PAIRING_CODE,
        CODE_EXIT_PAIRING,
        CODE_GET_REALTIME_HISTORY_STEPS,
        CODE_GET_HEARTRATE_DETECTION_STATUS3,
        CODE_GET_HEARTRATE_DETECTION_STATUS13,
        CODE_GET_REALTIME_STRESS,
        CODE_START_HEART_TEST,
        CODE_GET_CURRENT_TEMP,
        CODE_GET_REALTIME_TEMP,
        CODE_GET_DIAL_INFO,
        CODE_SEND_DAIL_CENTER_P,
        CODE_DEL_HEALTH_DATA,
        CODE_SEND_HEALTH_DATA,
        CODE_GET_SENSORDATA,
        CODE_GET_SPORTMODE,
        CODE_GET_DRINK_WATER_WARM,
        CODE_SET_DRINK_WATER_WARM,
        CODE_SET_WEATHER
    }

    /**
     * Heart-rate history of one day (0xA1, operation 3): data is the day's slots as a list of
     * HealthHeartRateItem (heart rate, blood pressure, blood oxygen), null when the band has none.
     */
    public static void d(int year, int month, int day, ResolverBase callback) {
        send(BLUETOOTH_CODE.CODE_GET_HEARTRATE_DETECTION_STATUS3, frame(0xA1, 0x03, year & 0xFF, year >> 8, month, day), callback);
    }

    /**
     * Body-temperature history of one day (0xAC, operation 1): data is the day's slots as a list
     * of TemperatureRecord (hundredths of a degree), null when the band has none.
     */
    public static void e(int year, int month, int day, ResolverBase callback) {
        send(BLUETOOTH_CODE.CODE_GET_REALTIME_TEMP, frame(0xAC, 0x01, year & 0xFF, year >> 8, month, day), callback);
    }

    /**
     * Step and sleep history of one day (0xA0, operation 1), in 10-minute slots: data is a list of
     * HealthSportItem (steps), activityRecords a list of HealthSleepItem (sleep state); data is
     * null when the band has none.
     */
    public static void g(int year, int month, int day, ResolverBase callback) {
        send(BLUETOOTH_CODE.CODE_GET_REALTIME_HISTORY_STEPS, frame(0xA0, 0x01, year & 0xFF, year >> 8, month, day), callback);
    }

    /** Sets the band's clock (0x84): data is true once the band took it. */
    public static void k(int year, int month, int day, int hour, int minute, int second, ResolverBase callback) {
        send(BLUETOOTH_CODE.CODE_SET_DEVICE_DATE, frame(0x84, year & 0xFF, year >> 8, month, day, hour, minute, second), callback);
    }

    /**
     * Sends the weather of today and the next two days (0xA5): the unit byte, then per day mode,
     * source, weather type, current, highest and lowest temperature (signed bytes); a day without
     * a forecast is six 0xFF bytes.
     */
    public static void l(int unit, WeatherData today, WeatherData tomorrow, WeatherData dayAfterTomorrow, ResolverBase callback) {
        int[] body = new int[19];
        body[0] = unit;
        WeatherData[] days = {today, tomorrow, dayAfterTomorrow};
        for (int i = 0; i < days.length; i++) {
            WeatherData w = days[i];
            int[] fields = w == null ? new int[]{0xFF, 0xFF, 0xFF, 0xFF, 0xFF, 0xFF}
                    : new int[]{w.mode, w.source, w.weatherType, w.currentTemp, w.maxTemp, w.minTemp};
            System.arraycopy(fields, 0, body, 1 + i * 6, 6);
        }
        send(BLUETOOTH_CODE.CODE_SET_WEATHER, frame(0xA5, body), callback);
    }

    /** The FIFO characteristic's descriptor is written: commands held back meanwhile go out. */
    public static void onDescriptorWritten() {
        BleCharacteristicManager.getInstance().manager.sendNext();
    }

    private static void send(BLUETOOTH_CODE code, byte[] frame, ResolverBase callback) {
        BleCharacteristicManager.getInstance().manager.send(code, frame, callback);
    }

    private static byte[] frame(int command, int... body) {
        byte[] frame = new byte[body.length + 4];
        frame[0] = (byte) command;
        frame[1] = (byte) body.length;
        frame[2] = (byte) (body.length >> 8);
        for (int i = 0; i < body.length; i++) {
            frame[3 + i] = (byte) body[i];
        }
        int sum = 0;
        for (int i = 0; i < frame.length - 1; i++) {
            sum += frame[i] & 0xFF;
        }
        frame[frame.length - 1] = (byte) sum;
        return frame;
    }
}
