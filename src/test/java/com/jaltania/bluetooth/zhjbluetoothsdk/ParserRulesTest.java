/*
 * Feeds hand-built byte packets through the shared BleConnectionManager and checks what each parse
 * call returns: whether the frame is complete, what data it carries, and that the static state is
 * back at 0 once a frame is whole. Each test first registers a resolver tagged with the
 * BLUETOOTH_CODE it awaits. It then passes one or more packets, and the listener list goes along
 * with every parse call. A frame longer than one packet reports itself incomplete until its last
 * packet arrives. The last test calls HealthDataParser.calculateStress directly.
 */
package com.jaltania.bluetooth.zhjbluetoothsdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.bluetooth.BluetoothGattCharacteristic;

import com.jaltania.bluetooth.zhjbluetoothsdk.ble.BleConnectionManager;
import com.jaltania.bluetooth.zhjbluetoothsdk.ble.BleOperationResult;
import com.jaltania.bluetooth.zhjbluetoothsdk.ble.BleSdkWrapper;
import com.jaltania.bluetooth.zhjbluetoothsdk.ble.HealthDataParser;
import com.jaltania.bluetooth.zhjbluetoothsdk.ble.bluetooth.exception.WriteBleException;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import unnamed.ParsedFlags;
import unnamed.ResolverBase;

/** The connection parser's rules on frames of each kind, as the band's packets reach it. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ParserRulesTest {

    /**
     * A singleton, so buffered fragments and state would carry from one test to the next unless
     * setUp clears them.
     */
    private final BleConnectionManager parser = BleConnectionManager.getInstance();
    /**
     * Made anew for each test instance, but resolvers added by waitingFor pile up within one test,
     * e.g. three in the slot-length test.
     */
    private final CopyOnWriteArrayList<ResolverBase> listeners = new CopyOnWriteArrayList<>();

    @Before
    public void setUp() {
        // Both the static state field and the instance's buffers are cleared, so no frame left
        // half-read by an earlier test reaches this one.
        BleConnectionManager.state = 0;
        parser.reset();
    }

    /**
     * The resolver's callbacks do nothing; only its tag matters, naming the answer the test
     * expects before any bytes are parsed.
     */
    private void waitingFor(BleSdkWrapper.BLUETOOTH_CODE code) {
        ResolverBase resolver = new ResolverBase() {
            @Override
            public void onSuccess(BleOperationResult result, String deviceAddress, String characteristicData, BluetoothGattCharacteristic characteristic) {
            }

            @Override
            public void onFailed(WriteBleException e) {
            }
        };
        resolver.tag = code;
        listeners.add(resolver);
    }

    /**
     * Takes ints so packets can be written as unsigned hex; the cast wraps values above 127, e.g.
     * 0xE9 becomes -23.
     */
    private BleOperationResult parse(int... bytes) {
        byte[] packet = new byte[bytes.length];
        for (int i = 0; i < bytes.length; i++) {
            packet[i] = (byte) bytes[i];
        }
        return parser.parse(RuntimeEnvironment.getApplication(), packet, listeners);
    }

    /** A two-packet heart-rate history of 2025-03-14 with the given slot length, seven records. */
    private List historyWithSlotMinutes(int minutes) {
        waitingFor(BleSdkWrapper.BLUETOOTH_CODE.CODE_GET_HEARTRATE_DETECTION_STATUS3);
        // Length 34 counts the bytes after the two length bytes up to the trailing 0x5A, 0, 0: 17
        // here plus 17 in the next packet. Six of them come before the records, which leaves 28,
        // i.e. seven four-byte records.
        BleOperationResult first = parse(0xA1, 34, 0, 0x03, 0xE9, 0x07, 3, 14, minutes, 70, 120, 80, 97, 71, 121, 81, 98, 72, 122, 82);
        // This 20-byte packet holds only part of the declared length, so the frame stays open.
        assertFalse(first.isComplete);
        BleOperationResult last = parse(96, 73, 123, 83, 95, 74, 124, 84, 96, 75, 125, 85, 97, 76, 126, 86, 98, 0x5A, 0, 0);
        assertTrue(last.isComplete);
        // The state returns to 0 once the frame is whole.
        assertEquals(0, BleConnectionManager.state);
        return (List) last.data;
    }

    @Test
    public void historySlotLengthMustBeOneToSixtyMinutes() {
        // The slot byte is the ninth of the first packet. 60 keeps all seven records, while 0 and
        // 61 give an empty list, though the frame still completes.
        assertEquals(7, historyWithSlotMinutes(60).size());
        assertEquals(0, historyWithSlotMinutes(0).size());
        assertEquals(0, historyWithSlotMinutes(61).size());
    }

    @Test
    public void shortDayAnswersCarryNoData() {
        // a two-byte length means "nothing that day" for steps and temperature history
        waitingFor(BleSdkWrapper.BLUETOOTH_CODE.CODE_GET_REALTIME_TEMP);
        // Length 2 covers 0x01 and 0x00, and the final 0xAF equals the low byte of 0xAC + 2 + 1,
        // as 0xA3 does for the steps frame below.
        BleOperationResult temperature = parse(0xAC, 0x02, 0x00, 0x01, 0x00, 0xAF);
        assertTrue(temperature.isComplete);
        assertNull(temperature.data);
        assertEquals(0, BleConnectionManager.state);
        // Only the temperature code is registered, yet the steps frame of the same shape also
        // completes with no data.
        BleOperationResult steps = parse(0xA0, 0x02, 0x00, 0x01, 0x00, 0xA3);
        assertTrue(steps.isComplete);
        assertNull(steps.data);
    }

    @Test
    public void temperatureHistoryEndsAtItsLengthNotAtThePacketEnd() {
        waitingFor(BleSdkWrapper.BLUETOOTH_CODE.CODE_GET_REALTIME_TEMP);
        // Length 18 ends one byte into the next packet: 17 bytes here plus 0x0E there. That is six
        // leading bytes and six two-byte records, so the frame closes on the 0x5A after them.
        assertFalse(parse(0xAC, 18, 0, 0x01, 0xE9, 0x07, 3, 14, 60, 0x44, 0x0E, 0x45, 0x0E, 0x46, 0x0E, 0x47, 0x0E, 0x48, 0x0E, 0x49).isComplete);
        BleOperationResult last = parse(0x0E, 0x5A);
        assertTrue(last.isComplete);
        assertEquals(6, ((List) last.data).size());
    }

    @Test
    public void deleteAnswerTellsSuccessByItsStatusByte() {
        waitingFor(BleSdkWrapper.BLUETOOTH_CODE.CODE_DEL_HEALTH_DATA);
        // The two frames differ only in the status byte, 0x00 or 0x01, and the final byte shifts
        // by one to stay the sum of those before it.
        assertEquals("删除记录成功", parse(0xC9, 0x02, 0x00, 0x01, 0x00, 0xCC).data);
        assertEquals("删除记录失败", parse(0xC9, 0x02, 0x00, 0x01, 0x01, 0xCD).data);
    }

    @Test
    public void packetTooShortForAHeaderIsKeptNotParsed() {
        waitingFor(BleSdkWrapper.BLUETOOTH_CODE.CODE_SET_DEVICE_DATE);
        // Two bytes cannot hold the first byte plus two length bytes, so parse returns null and
        // the packet waits in the frame buffer as one fragment.
        assertNull(parse(0xA1, 0x02));
        assertEquals(1, parser.frameBuffer.fragments.size());
        assertEquals(0, BleConnectionManager.state);
    }

    @Test
    public void noticeSwitchesAreReadBitZeroFirst() {
        waitingFor(BleSdkWrapper.BLUETOOTH_CODE.CODE_GET_NOTICE);
        // Bits count from the least significant end and bytes from the packet start. 0b11 in byte
        // 3 sets bits 0 and 1, 0x80 in byte 4 sets only bit 7, and 0b100 in byte 5 sets bit 2.
        ParsedFlags flags = (ParsedFlags) parse(0x89, 0x04, 0x00, 0b0000_0011, 0b1000_0000, 0b0000_0100, 0x00).data;
        assertTrue(flags.byte3Bit0);
        assertTrue(flags.byte3Bit1);
        assertFalse(flags.byte3Bit3);
        assertTrue(flags.byte4Bit7);
        assertFalse(flags.byte4Bit0);
        assertTrue(flags.byte5Bit2);
    }

    @Test
    public void stressScoreFollowsItsBands() {
        // Pins seven inputs to their scores in order, from 39 giving 0 to 200 giving 99, so a
        // shifted band edge shows up here.
        assertEquals(Arrays.asList(0, 11, 55, 70, 89, 98, 99), Arrays.asList(
                HealthDataParser.calculateStress(39), HealthDataParser.calculateStress(50),
                HealthDataParser.calculateStress(90), HealthDataParser.calculateStress(110),
                HealthDataParser.calculateStress(160), HealthDataParser.calculateStress(199),
                HealthDataParser.calculateStress(200)));
    }
}
