/*
 * Checks the two logging paths. LogHolder.logger, given an ExternalMarker, writes one logcat line
 * tagged with the marker's topic and appends a line to app.log in the external "log" files dir.
 * After the privacy-gated app start, LogHolder.remoteLogger sends an event that appears in the
 * store read through LogProducerClient.store for "health" and "debug". Remote delivery is
 * asynchronous, so the second test polls for it.
 */
package com.vallenix.android.log;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.aliyun.sls.android.producer.Log;
import com.aliyun.sls.android.producer.LogProducerClient;
import com.vallenix.android.health.device.UniApplication;
import com.vallenix.android.log.logback.ExternalMarker;
import com.vallenix.stubserver.SharedStubServer;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import unnamed.DeviceIdProvider;
import unnamed.LogFormat;
import unnamed.LogHolder;
import unnamed.LogSettings;
import unnamed.PrivacyPolicy;

/** The app's loggers: a marked line in logcat and the file, a remote event in the remote log store. */
@RunWith(RobolectricTestRunner.class)
public class LoggingTest {

    @Test
    public void markedLineReachesLogcatAndFile() throws Exception {
        LogHolder.init(RuntimeEnvironment.getApplication(), LogFormat.getDEFAULT(), LogSettings.factory.create(true), false);
        // The marker's first argument, "login", becomes the logcat tag. Its key/value pair is
        // rendered as uid=42 after the message.
        LogHolder.logger.info(ExternalMarker.create("login", "uid", "42"), "login success");

        List<ShadowLog.LogItem> items = ShadowLog.getLogsForTag("login");
        assertEquals(1, items.size());
        assertTrue(items.get(0).msg, items.get(0).msg.startsWith("login success") && items.get(0).msg.contains("uid=42"));
        File file = new File(RuntimeEnvironment.getApplication().getExternalFilesDir("log"), "app.log");
        String text = new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
        // In the file the line carries level, topic and params before the message, unlike the
        // logcat layout.
        assertTrue(text, text.contains(" INFO login uid=42 login success"));
    }

    @Test
    public void remoteEventAfterStartReachesTheLogStore() throws Exception {
        SharedStubServer.get();
        // the start once privacy is accepted (the welcome page's agree), which sets up the loggers
        Thread.UncaughtExceptionHandler jvmHandler = Thread.getDefaultUncaughtExceptionHandler();
        PrivacyPolicy.setAccepted(true);
        UniApplication.Companion.runAfterPrivacyInit(RuntimeEnvironment.getApplication());
        Thread.setDefaultUncaughtExceptionHandler(jvmHandler);

        LogHolder.remoteLogger.warn(ExternalMarker.create("sync", "mac", "AA:BB"), "sync failed");
        Map<String, String> record = null;
        // Up to 100 checks 100 ms apart, about 10 s in all, since the event reaches the store
        // asynchronously.
        for (int i = 0; i < 100 && record == null; i++) {
            Thread.sleep(100);
            for (Log log : LogProducerClient.store("health", "debug")) {
                // The stored message keeps a leading space, so the match must include it exactly.
                if (" sync failed".equals(log.getContent().get("message"))) {
                    record = log.getContent();
                }
            }
        }
        assertNotNull(record);
        assertEquals("sync", record.get("topic"));
        assertEquals("WARN", record.get("level"));
        assertEquals(DeviceIdProvider.getInstance().getDeviceId(), record.get("device_id"));
        // The marker's key/value pairs are stored as a JSON object under "params".
        assertEquals("{\"mac\":\"AA:BB\"}", record.get("params"));
    }
}
