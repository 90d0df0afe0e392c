/*
 * Starts a fresh StubServer for each test and drives it over real HTTP with HttpURLConnection. One
 * account goes through code login, device binding, daily health record upload and read-back, and
 * token expiry. The call helper keeps the session cookie from the latest Set-Cookie header and the
 * last HTTP status in fields, so each call depends on the login state left by earlier calls and
 * their order matters. The server's state is reached directly to read the code it sent and to
 * expire tokens.
 */
package com.vallenix.stubserver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Test;

import unnamed.StringCipher;

/** The stub API server's account and health flows over plain HTTP. */
public class StubServerTest {
    /**
     * Untyped Moshi adapter: JSON objects become maps and every number becomes a Double, hence
     * 1.0, 1002.0 and the cast of now in the checks.
     */
    private static final JsonAdapter<Object> JSON = new Moshi.Builder().build().adapter(Object.class);
    /**
     * A server per test instance, stopped after each test, so state is not shared the way it is
     * with the shared server.
     */
    private final StubServer server = new StubServer();
    private String cookie;
    private int status;

    @After
    public void stop() {
        server.stop();
    }

    @Test
    public void codeLoginThenDeviceAndRecordRoundTrip() throws IOException {
        String base = server.start();
        String phone = "13800001111";
        // The phone number is sent encrypted with StringCipher, yet the server's state returns the
        // code when asked by the plain number.
        String account = StringCipher.encrypt(phone);
        assertEquals(1.0, call(base, "POST", "user/sendEncryptPhoneCode?platform=0",
                "{\"account\":\"" + account + "\",\"type\":1}").get("code"));
        String code = server.state().sentCode(phone);
        assertNotNull(code);

        // Adding one modulo a million and padding to six digits always gives a different code:
        // 999999 becomes 000000 and 012345 becomes 012346.
        String wrong = String.format("%06d", (Integer.parseInt(code) + 1) % 1_000_000);
        Map<String, Object> failed = call(base, "POST", "user/login",
                "{\"account\":\"" + account + "\",\"token\":\"" + wrong + "\",\"type\":1}");
        // A wrong code answers with code 1002 and leaves the caller unauthenticated, so the
        // profile call after it gets 401.
        assertEquals(1002.0, failed.get("code"));
        call(base, "GET", "user/getBaseUserInfo", null);
        assertEquals(401, status);

        Map<String, Object> login = call(base, "POST", "user/login",
                "{\"account\":\"" + StringCipher.encrypt(phone) + "\",\"token\":\"" + code + "\",\"type\":1}");
        assertEquals(phone, ((Map<?, ?>) login.get("data")).get("account"));
        Object userId = ((Map<?, ?>) login.get("data")).get("userId");
        // The cookie kept from the login response authorises the profile call, which must return
        // the same user id as the login.
        assertEquals(userId, ((Map<?, ?>) call(base, "GET", "user/getBaseUserInfo", null).get("data")).get("userId"));

        // imeiId is sent as null; the bound device's MAC address must come back in the first entry
        // of the device list.
        call(base, "POST", "health/uni/high-wroth/bindUserEquipment",
                "{\"deviceName\":\"Band-FB101\",\"macAddress\":\"AA:BB:CC:DD:EE:FF\",\"imeiId\":null}");
        List<?> devices = (List<?>) call(base, "GET", "health/uni/high-wroth/getUserEquipments", null).get("data");
        assertEquals("AA:BB:CC:DD:EE:FF", ((Map<?, ?>) devices.get(0)).get("macAddress"));

        long now = System.currentTimeMillis();
        // One daily record stamped now with a single data item, read back by giving any timestamp
        // within that day.
        call(base, "POST", "health/uni/high-wroth/updateHighWorthDailyHealthData", "[{\"recordTime\":" + now
                + ",\"recordType\":1,\"maxValue\":\"80\",\"minValue\":\"60\",\"avgValue\":\"70\","
                + "\"dailyData\":{\"dataItems\":[{\"timestamp\":" + now + ",\"value\":\"70\"}]}}]");
        Map<?, ?> record = (Map<?, ?>) call(base, "GET",
                "health/uni/high-wroth/getHighWorthDailyHealthData?dataType=1&anyTimestampOfDay=" + now, null).get("data");
        assertEquals("70", record.get("avgValue"));
        assertEquals((double) now, record.get("recordTime"));

        // Expiring tokens on the server makes the same cookie fail with 401 afterwards.
        server.state().expireTokens();
        call(base, "GET", "health/uni/high-wroth/getUserEquipments", null);
        assertEquals(401, status);
    }

    private Map<String, Object> call(String base, String method, String path, String body) throws IOException {
        HttpURLConnection conn = (HttpURLConnection) new URL(base + path).openConnection();
        conn.setRequestMethod(method);
        // The cookie comes from the last response that set one and is sent on every later call.
        if (cookie != null) {
            conn.setRequestProperty("Cookie", cookie);
        }
        if (body != null) {
            conn.setDoOutput(true);
            conn.setRequestProperty("Content-Type", "application/json");
            try (OutputStream out = conn.getOutputStream()) {
                out.write(body.getBytes(StandardCharsets.UTF_8));
            }
        }
        // The status is kept in a field so a test can check it when the body alone does not show
        // the outcome.
        status = conn.getResponseCode();
        String setCookie = conn.getHeaderField("Set-Cookie");
        if (setCookie != null) {
            // Only the name=value part before the first semicolon is kept, so attributes such as
            // Path are not sent back.
            cookie = setCookie.split(";")[0];
        }
        // For status 400 and above the body is on the error stream, where getInputStream would
        // throw; every body, errors included, is read as a JSON object.
        try (InputStream in = status >= 400 ? conn.getErrorStream() : conn.getInputStream()) {
            @SuppressWarnings("unchecked")
            Map<String, Object> json = (Map<String, Object>) JSON.fromJson(new String(in.readAllBytes(), StandardCharsets.UTF_8));
            return json;
        }
    }
}
