/*
 * Checks JsonMapper conversions after it is initialized with the Robolectric application before
 * each test. A device model written to JSON and read back equals the original. An enum is written
 * and read by its key field, with a marked fallback constant. A JSON null for a primitive field
 * reads as that primitive's default. Cut-off JSON gives null and one log line under the "json"
 * tag.
 */
package com.vallenix.android.json;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;

import com.ralmedor.android.health.common.user.UserInfo;
import com.vallenix.android.health.device.HealthDevice;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

import unnamed.EnumDefaultValue;
import unnamed.EnumKey;
import unnamed.LogFormat;
import unnamed.LogHolder;
import unnamed.LogSettings;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class JsonMapperTest {

    enum Level {
        LOW(1), HIGH(2), @EnumDefaultValue UNKNOWN(0);

        @EnumKey
        final int code;

        Level(int code) {
            this.code = code;
        }
    }

    @Before
    public void setUp() {
        JsonMapper.init(RuntimeEnvironment.getApplication());
    }

    @Test
    public void modelGoesToJsonAndBackUnchanged() {
        HealthDevice device = new HealthDevice("Band-FB101", "AA:BB:CC:DD:EE:FF", null, "");
        device.setApcId(5);

        // The round trip goes through the JSON text, so equality below depends on every compared
        // field being both written and read.
        HealthDevice back = JsonMapper.fromJson(JsonMapper.toJson(device), HealthDevice.class);

        assertEquals(device, back);
        assertEquals(5, back.getApcId());
        // The test never sets the type, yet the read-back model reports 10.
        assertEquals(10, back.getType());
    }

    @Test
    public void enumReadsAndWritesByKeyWithDefaultOnUnknownKey() {
        assertEquals("2", JsonMapper.toJson(Level.HIGH));
        assertEquals(Level.LOW, JsonMapper.fromJson("1", Level.class));
        assertEquals(Level.UNKNOWN, JsonMapper.fromJson("7", Level.class));
    }

    @Test
    public void nullPrimitiveReadsAsItsDefault() {
        UserInfo info = JsonMapper.fromJson("{\"userId\":null,\"nickname\":\"Ann\",\"changingNickName\":\"\","
                + "\"avatar\":\"a.png\",\"changingAvatar\":\"\"}", UserInfo.class);

        // userId is null in the text, yet the getter returns 0L rather than failing on the missing
        // value.
        assertEquals(0L, info.getUserId());
        assertEquals("Ann", info.getNickname());
    }

    @Test
    public void unreadableTextGivesNullAndAnErrorLine() {
        // Logging is set up first so the parse failure reaches logcat, where ShadowLog counts
        // entries by tag.
        LogHolder.init(RuntimeEnvironment.getApplication(), LogFormat.getDEFAULT(), LogSettings.factory.create(true), false);

        // The text stops right after a key, so parsing fails and fromJson returns null instead of
        // throwing.
        assertNull(JsonMapper.fromJson("{\"deviceName\":", HealthDevice.class));
        assertEquals(1, ShadowLog.getLogsForTag("json").size());
    }
}
