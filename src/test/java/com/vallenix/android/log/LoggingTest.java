package com.vallenix.android.log;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import org.robolectric.RuntimeEnvironment;

import com.aliyun.sls.android.producer.Log;
import com.aliyun.sls.android.producer.LogProducerClient;
import com.sun.net.httpserver.HttpServer;
import com.vallenix.android.log.logback.ExternalMarker;

import java.io.File;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

import unnamed.DeviceInfo;
import unnamed.LogFormat;
import unnamed.LogHolder;
import unnamed.LogSettings;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LoggingTest {

    private HttpServer configServer;

    @Before
    public void setUp() throws Exception {
        // The log store config that LogConfigLoader fetches, served on this machine.
        byte[] config = ("{\"endPoint\":\"logs.local\",\"accessKeyID\":\"id\",\"accessKeySecret\":\"secret\","
                + "\"securityToken\":\"token\",\"effectiveTime\":3600,"
                + "\"debugLogStore\":{\"project\":\"health\",\"store\":\"debug\"}}").getBytes(StandardCharsets.UTF_8);
        configServer = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        configServer.createContext("/log/config", exchange -> {
            exchange.sendResponseHeaders(200, config.length);
            exchange.getResponseBody().write(config);
            exchange.close();
        });
        configServer.start();
        LogConfigLoader.getInstance().setConfig("http://127.0.0.1:" + configServer.getAddress().getPort() + "/log/config", false);
        Application app = RuntimeEnvironment.getApplication();
        LogHolder.init(app, LogFormat.getDEFAULT(), LogSettings.factory.create(true), false);
    }

    @After
    public void tearDown() {
        configServer.stop(0);
    }

    @Test
    public void markedLineReachesLogcatAndFile() throws Exception {
        LogHolder.logger.info(ExternalMarker.create("login", "uid", "42"), "login success");

        List<ShadowLog.LogItem> items = ShadowLog.getLogsForTag("login");
        assertEquals(1, items.size());
        assertTrue(items.get(0).msg, items.get(0).msg.startsWith("login success") && items.get(0).msg.contains("uid=42"));
        File file = new File(RuntimeEnvironment.getApplication().getExternalFilesDir("log"), "app.log");
        String text = new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
        assertTrue(text, text.contains(" INFO login uid=42 login success"));
    }

    @Test
    public void remoteLineReachesLogStore() throws Exception {
        DeviceInfo.put("device_id", "dev-1");
        LogHolder.remoteLogger.warn(ExternalMarker.create("sync", "mac", "AA:BB"), "sync failed");

        List<Log> stored = LogProducerClient.store("health", "debug");
        for (int i = 0; i < 100 && stored.isEmpty(); i++) {
            Thread.sleep(100);
            stored = LogProducerClient.store("health", "debug");
        }
        assertEquals(1, stored.size());
        Map<String, String> record = stored.get(0).getContent();
        assertEquals("sync", record.get("topic"));
        assertEquals("WARN", record.get("level"));
        assertEquals("dev-1", record.get("device_id"));
        assertEquals("{\"mac\":\"AA:BB\"}", record.get("params"));
        assertEquals(" sync failed", record.get("message"));
    }
}
