/*
 * Robolectric tests that drive the band SDK through BleCharacteristicManager and the BleSdkWrapper
 * commands against SimulatedBand. They cover scanning, connection events, the day histories and
 * the write commands. setUp resets the shared connection state, installs a fresh band, initialises
 * the manager and records every connection callback in events. Records are added to the band
 * before connect(); each command's outcome is caught in an Answer and read after the main looper
 * is advanced.
 */
package com.jaltania.bluetooth.zhjbluetoothsdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.bluetooth.BluetoothClass;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.le.ScanRecord;

import com.jaltania.bluetooth.zhjbluetoothsdk.bean.HealthHeartRateItem;
import com.jaltania.bluetooth.zhjbluetoothsdk.bean.HealthSleepItem;
import com.jaltania.bluetooth.zhjbluetoothsdk.bean.HealthSportItem;
import com.jaltania.bluetooth.zhjbluetoothsdk.ble.BleConnectionManager;
import com.jaltania.bluetooth.zhjbluetoothsdk.ble.BleOperationResult;
import com.jaltania.bluetooth.zhjbluetoothsdk.ble.BleSdkWrapper;
import com.jaltania.bluetooth.zhjbluetoothsdk.ble.bluetooth.exception.ConnBleException;
import com.jaltania.bluetooth.zhjbluetoothsdk.ble.bluetooth.exception.ScanBleException;
import com.jaltania.bluetooth.zhjbluetoothsdk.ble.bluetooth.exception.WriteBleException;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;
import java.util.ArrayList;
import java.util.List;

import simband.SimulatedBand;
import unnamed.BaseDispatcher;
import unnamed.BaseInitCallback;
import unnamed.BleCharacteristicManager;
import unnamed.BleScanCallback;
import unnamed.ConnectionListener;
import unnamed.TemperatureRecord;
import unnamed.WeatherData;

/** The band SDK as the app calls it, against the simulated band. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BandSdkTest {

    /**
     * Entries are kept in arrival order, so a test can compare the whole sequence: the init code
     * first, then each connection callback.
     */
    private final List<String> events = new ArrayList<>();
    private SimulatedBand band;

    /** Records a command's outcome. */
    private static class Answer extends BaseDispatcher {
        BleOperationResult result;
        Object data;
        /**
         * Holds the second list of a history answer; for the step command g it holds the sleep
         * items.
         */
        List activityRecords;
        /**
         * Stays null unless onFailed runs. The failure tests also check that result stays null,
         * which shows the two callbacks never both fire.
         */
        WriteBleException failure;

        @Override
        public void onSuccess(BleOperationResult result, String deviceAddress, String characteristicData, BluetoothGattCharacteristic characteristic) {
            this.result = result;
            // the parser drops the data of a delivered answer afterwards
            this.data = result.data;
            this.activityRecords = result.activityRecords;
        }

        @Override
        public void onFailed(WriteBleException e) {
            failure = e;
        }
    }

    @Before
    public void setUp() {
        // Connection state is static on a singleton, so it is cleared here; otherwise a link left
        // by an earlier test would change this test's events.
        BleConnectionManager.state = 0;
        BleConnectionManager.getInstance().reset();
        // A new band per test keeps one test's records out of another's histories.
        band = SimulatedBand.install();
        BleCharacteristicManager.getInstance().init(RuntimeEnvironment.getApplication(), "key", new BaseInitCallback() {
            @Override
            public void onResult(int code, Object data) {
                events.add("init " + code);
            }
        });
        BleCharacteristicManager.getInstance().setConnectionListener(new ConnectionListener() {
            @Override
            public void onConnectFailed(ConnBleException e) {
                events.add("failed " + e.detailMessage);
            }

            @Override
            public void onConnecting() {
                events.add("connecting");
            }

            @Override
            public void onConnected() {
                events.add("connected");
            }

            @Override
            public void onDisconnected() {
                events.add("disconnected");
            }

            @Override
            public void onServicesDiscovered(BluetoothGatt gatt) {
                events.add("services");
            }
        });
    }

    @After
    public void tearDown() {
        // Unbinds and then runs the tasks already queued, so nothing posted by this test runs
        // during the next one.
        BleCharacteristicManager.getInstance().unbindWatch(RuntimeEnvironment.getApplication());
        ShadowLooper.idleMainLooper();
    }

    private void connect() {
        BleCharacteristicManager.getInstance().connect(SimulatedBand.ADDRESS);
        // service discovery starts 600 ms after the link is up
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
    }

    private Answer await(Answer answer) {
        // Runs the main-looper tasks due now, and the SDK delivers its callbacks through them. The
        // Answer's fields are filled once this returns.
        ShadowLooper.idleMainLooper();
        return answer;
    }

    @Test
    public void scanFindsTheBandAndEndsWithTheWindow() {
        List<String> seen = new ArrayList<>();
        BleCharacteristicManager.getInstance().scanDuration(10000).startScan(Robolectric.buildActivity(Activity.class).get(), new BleScanCallback() {
            @Override
            public void onScanStart() {
                seen.add("start");
            }

            @Override
            public void onScanFailed(ScanBleException e) {
                seen.add("end " + e.status);
            }

            @Override
            public void onBatchScanResults(List<?> results) {
            }

            @Override
            public void onDeviceFound(BluetoothDevice device, int rssi, ScanRecord record) {
                // Records the name, address, major device class and the advertised name from the
                // scan record for each device found.
                seen.add(device.getName() + " " + device.getAddress() + " " + device.getBluetoothClass().getMajorDeviceClass() + " " + record.getDeviceName());
            }
        });
        // The start and the found band are already recorded before the looper is advanced.
        assertEquals(List.of("start", SimulatedBand.NAME + " " + SimulatedBand.ADDRESS + " " + BluetoothClass.Device.Major.WEARABLE + " " + SimulatedBand.NAME), seen);
        ShadowLooper.idleMainLooper(10, TimeUnit.SECONDS);
        // The end of the window arrives through onScanFailed with SCAN_FINISHED, as the third
        // entry after start and the device.
        assertEquals("end " + ScanBleException.SCAN_FINISHED, seen.get(2));
    }

    @Test
    public void connectReachesServicesDiscoveredWithNotificationsOn() {
        connect();
        // The init callback reports code 0 before any connection event.
        assertEquals(List.of("init 0", "connecting", "connected", "services"), events);
        assertTrue(band.isConnected());
        // Notifications are already on once services are discovered, with no separate call from
        // the test.
        assertTrue(band.isNotifying());
    }

    @Test
    public void heartRateHistoryOfADayComesInSlots() {
        // After the time come the heart rate, two pressures and oxygen, as the assertions below
        // read them: 72, 118, 76, 98.
        band.addHeartRate(2025, 3, 14, 8, 30, 72, 118, 76, 98);
        band.addHeartRate(2025, 3, 14, 23, 50, 64, 75, 121, 97);
        // This record is on the following day, so it must not appear in the day asked for.
        band.addHeartRate(2025, 3, 15, 9, 0, 90, 0, 0, 95);
        connect();
        Answer answer = new Answer();
        BleSdkWrapper.d(2025, 3, 14, answer);
        await(answer);
        List<HealthHeartRateItem> items = (List<HealthHeartRateItem>) answer.data;
        // the whole day in 10-minute slots, reassembled from 30 packets
        assertEquals(144, items.size());
        // The slot index is hour * 6 + minute / 10, so 8:30 gives 8 * 6 + 3 = 51, and 23:50 gives
        // 143, the last slot.
        HealthHeartRateItem morning = items.get(51);
        assertEquals(8, morning.getHour());
        assertEquals(30, morning.getMinuter());
        assertEquals(72, morning.getHeartRaveValue());
        assertEquals(98, morning.getOxygen());
        assertEquals(118, morning.getSs());
        assertEquals(76, morning.getFz());
        // the higher pressure is the systolic one whatever the order
        assertEquals(121, items.get(143).getSs());
        // Slot 52, which is 8:40, has no record and reads 0.
        assertEquals(0, items.get(52).getHeartRaveValue());
    }

    @Test
    public void historiesOfDaysInARowEachReachTheirCallback() {
        band.addSteps(2025, 3, 14, 9, 10, 800);
        band.addTemperature(2025, 3, 13, 7, 0, 3652);
        connect();
        Answer steps = new Answer();
        Answer noSteps = new Answer();
        Answer temperature = new Answer();
        // queued one after the other; each multi-packet answer leaves the parser idle for the next
        BleSdkWrapper.g(2025, 3, 14, steps);
        BleSdkWrapper.g(2025, 3, 13, noSteps);
        BleSdkWrapper.e(2025, 3, 13, temperature);
        ShadowLooper.idleMainLooper();
        // 9:10 gives slot 9 * 6 + 1 = 55.
        assertEquals(800, ((List<HealthSportItem>) steps.data).get(55).getSteps());
        assertNotNull(noSteps.result);
        // A day with no step record still succeeds, but with null data.
        assertNull(noSteps.data);
        // 7:00 on the previous day gives slot 7 * 6 = 42.
        assertEquals(3652, ((List<TemperatureRecord>) temperature.data).get(42).getTemp());
    }

    @Test
    public void stepAndSleepHistoryGivesStepsAndSleepStages() {
        band.addSleep(2025, 3, 14, 1, 0, 2);
        band.addSleep(2025, 3, 14, 1, 10, 3);
        band.addSteps(2025, 3, 14, 12, 0, 1000);
        connect();
        Answer answer = new Answer();
        BleSdkWrapper.g(2025, 3, 14, answer);
        await(answer);
        List<HealthSportItem> steps = (List<HealthSportItem>) answer.data;
        List<HealthSleepItem> sleep = (List<HealthSleepItem>) answer.activityRecords;
        assertEquals(144, steps.size());
        // 12:00 gives slot 12 * 6 = 72.
        HealthSportItem noon = steps.get(72);
        assertEquals(12, noon.getHour());
        assertEquals(1000, noon.getSteps());
        // without the wearer's data a step is 75 cm
        assertEquals(750f, noon.getDistance(), 0.01f);
        // Sleep at 1:00 and 1:10 falls in slots 6 and 7. Each slot lasts 10 minutes, and a slot
        // without sleep, such as 72, has state 0.
        assertEquals(2, sleep.get(6).getState());
        assertEquals(3, sleep.get(7).getState());
        assertEquals(10, sleep.get(7).getDuration());
        assertEquals(0, sleep.get(72).getState());
        // Slot 6 has sleep but no steps; the two lists are filled independently.
        assertEquals(0, steps.get(6).getSteps());
        assertEquals(0f, steps.get(0).getCalories(), 0.01f);
    }

    @Test
    public void temperatureHistoryOfADay() {
        band.addTemperature(2025, 3, 14, 13, 20, 3671);
        connect();
        Answer answer = new Answer();
        BleSdkWrapper.e(2025, 3, 14, answer);
        await(answer);
        // 13:20 gives slot 13 * 6 + 2 = 80.
        TemperatureRecord record = ((List<TemperatureRecord>) answer.data).get(80);
        assertEquals(3671, record.getTemp());
        assertEquals(13, record.getHour());
        assertEquals(20, record.getMinute());
        assertEquals(14, record.getDay());
    }

    @Test
    public void setTimeReachesTheBand() {
        connect();
        Answer answer = new Answer();
        // The arguments are year, month, day, hour, minute and second, and the band's clock must
        // hold them in that order.
        BleSdkWrapper.k(2025, 3, 14, 21, 5, 30, answer);
        await(answer);
        assertEquals(Boolean.TRUE, answer.data);
        assertEquals(List.of(2025, 3, 14, 21, 5, 30), List.of(band.getClock()[0], band.getClock()[1], band.getClock()[2], band.getClock()[3], band.getClock()[4], band.getClock()[5]));
    }

    @Test
    public void setWeatherReachesTheBand() {
        connect();
        WeatherData today = new WeatherData();
        today.mode = 1;
        today.weatherType = 3;
        today.currentTemp = -4;
        today.maxTemp = 2;
        today.minTemp = -9;
        Answer answer = new Answer();
        BleSdkWrapper.l(0, today, null, null, answer);
        await(answer);
        assertNotNull(answer.result);
        // source was never set, so it arrives as 0 in second place, and negative temperatures keep
        // their sign.
        assertEquals(List.of(1, 0, 3, -4, 2, -9), List.of(band.getWeather()[0][0], band.getWeather()[0][1], band.getWeather()[0][2], band.getWeather()[0][3], band.getWeather()[0][4], band.getWeather()[0][5]));
        // The null days passed in leave the band's later weather slots empty.
        assertNull(band.getWeather()[1]);
    }

    @Test
    public void refusedWriteFailsTheCommandAndTheNextOneGoesOut() {
        connect();
        // From here the band refuses every write until the status is set back.
        band.setWriteStatus(BluetoothGatt.GATT_WRITE_NOT_PERMITTED);
        Answer refused = new Answer();
        BleSdkWrapper.k(2025, 3, 14, 21, 5, 30, refused);
        ShadowLooper.idleMainLooper();
        // The failure carries the GATT status of the refused write.
        assertEquals(BluetoothGatt.GATT_WRITE_NOT_PERMITTED, refused.failure.status);
        // The refused write never reached the band, so its clock was never set.
        assertNull(band.getClock());
        band.setWriteStatus(BluetoothGatt.GATT_SUCCESS);
        Answer next = new Answer();
        BleSdkWrapper.k(2025, 3, 14, 21, 6, 0, next);
        await(next);
        assertEquals(Boolean.TRUE, next.data);
        // The refused command gets no late success after the next command is answered.
        assertNull(refused.result);
    }

    @Test
    public void lostLinkFailsTheCommandInFlightAndReportsTheDisconnect() {
        band.addHeartRate(2025, 3, 14, 8, 30, 72, 118, 76, 98);
        connect();
        Answer answer = new Answer();
        BleSdkWrapper.d(2025, 3, 14, answer);
        // the command is written, the link breaks before the answer is read
        ShadowLooper.runMainLooperOneTask();
        band.disconnect();
        ShadowLooper.idleMainLooper();
        // The test pins the status and message the SDK gives when a command in flight loses its
        // link.
        assertEquals(233, answer.failure.status);
        assertEquals("device is not connected", answer.failure.detailMessage);
        assertNull(answer.result);
        // The disconnect is the last connection event recorded.
        assertEquals("disconnected", events.get(events.size() - 1));
        assertFalse(band.isConnected());
    }
}
