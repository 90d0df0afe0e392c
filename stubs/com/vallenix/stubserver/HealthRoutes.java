/*
 * Registers the /health/uni/ handlers on a StubServer, and each one works on the calling user's
 * data in StubState, keyed by StubState.dayStart of a record's timestamp. Reads take the day from
 * anyTimestampOfDay and, through range, the dayRange days ending there. An upload for a day that
 * already has data overwrites it, and a read of a day with no data returns zeroed or empty values.
 */
package com.vallenix.stubserver;

import com.vallenix.stubserver.StubServer.Call;
import com.vallenix.stubserver.StubServer.Failure;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;

/**
 * Stand-in for the app's API server: the health paths under /health/uni/ (HealthDataApi and the
 * weather forecast). Records are kept per user, by type and local day; an upload for a day that
 * already has one replaces it (the band sends whole days).
 */
final class HealthRoutes {
    private static final String H = "/health/uni/";

    private HealthRoutes() {
    }

    static void register(StubServer s) {
        s.api("GET", H + "high-wroth/getUserEquipments", true, c -> new ArrayList<>(c.user.devices.values()));
        s.api("POST", H + "high-wroth/bindUserEquipment", true, HealthRoutes::bind);
        s.api("POST", H + "high-wroth/unbindUserEquipment", true, HealthRoutes::unbind);
        s.api("POST", H + "high-wroth/updateHighWorthDailyHealthData", true, HealthRoutes::updateDaily);
        s.api("GET", H + "high-wroth/getHighWorthDailyHealthData", true,
                c -> c.user.daily(type(c)).get(day(c)));
        s.api("GET", H + "high-wroth/getHighWorthDailyHealthRecentData", true,
                c -> map("datas", new ArrayList<>(range(c, c.user.daily(type(c))).values())));
        s.api("POST", H + "high-wroth/recordUserSleepDetail", true, HealthRoutes::recordSleep);
        s.api("GET", H + "user/sleep/getUserDailySleepInfo", true, HealthRoutes::sleepInfo);
        s.api("GET", H + "user/sleep/getUserDailySleepHistory", true, HealthRoutes::sleepHistory);
        s.api("POST", H + "high-wroth/updateHighWorthUserStepData", true, HealthRoutes::updateSteps);
        s.api("GET", H + "user/steps/getUserDailyStepsInfo", true, HealthRoutes::stepsInfo);
        s.api("GET", H + "user/blood/pressure/getUserDailyBloodPressureInfo", true, HealthRoutes::bloodPressure);
        s.api("GET", H + "user/blood/glucose/getUserDailyBloodGlucoseInfo", true, HealthRoutes::bloodGlucose);
        s.api("GET", H + "high-wroth/getHighWorthUserSinoAuthInfo", true,
                c -> map("status", c.user.sinoAuthStatus, "authTimeStamp", c.user.sinoAuthTime));
        s.api("GET", H + "high-wroth/getHighWorthUserSinoAuthUrl", true, HealthRoutes::sinoAuthUrl);
        s.api("GET", H + "home/high-wroth/getDailyHealthData", true, HealthRoutes::home);
        s.api("GET", H + "weather/forecast", false, HealthRoutes::forecast);
    }

    /** HealthDevice -> its id (mac address, else imei); binding it again replaces it. */
    private static Object bind(Call c) {
        Map<String, Object> device = c.bodyMap();
        if (!(device.get("deviceName") instanceof String)) {
            throw new Failure(StubState.BAD_REQUEST, "参数错误: deviceName");
        }
        String id = deviceId(device);
        c.user.devices.put(id, device);
        return id;
    }

    private static Object unbind(Call c) {
        String id = deviceId(c.bodyMap());
        if (c.user.devices.remove(id) == null) {
            throw new Failure(StubState.NOT_BOUND, "设备未绑定");
        }
        return id;
    }

    /** [HealthSingleData] -> the number stored. */
    private static Object updateDaily(Call c) {
        List<Map<String, Object>> records = c.bodyList();
        for (Map<String, Object> record : records) {
            int type = (int) num(record, "recordType");
            if (type < 1 || type > 3) {
                throw new Failure(StubState.BAD_REQUEST, "参数错误: recordType");
            }
            // Only recordType 1 to 3 is stored, and home reads these as heart rate, blood oxygen
            // and temperature.
            c.user.daily(type).put(StubState.dayStart(num(record, "recordTime")), record);
        }
        return String.valueOf(records.size());
    }

    /** SleepDetail {details [{timestamp, type, minutes}], dataSource}: the night counts for the day it ends. */
    @SuppressWarnings("unchecked")
    private static Object recordSleep(Call c) {
        Map<String, Object> body = c.bodyMap();
        List<Map<String, Object>> details = (List<Map<String, Object>>) body.get("details");
        if (details == null || details.isEmpty()) {
            throw new Failure(StubState.BAD_REQUEST, "参数错误: details");
        }
        long start = Long.MAX_VALUE;
        long end = 0;
        Map<String, Object> minutes = new TreeMap<>();
        for (Map<String, Object> item : details) {
            long from = num(item, "timestamp");
            start = Math.min(start, from);
            // The night ends at the latest segment end, so a 90-minute segment starting at 23:00
            // ends at 00:30 and the night is stored under the next day.
            end = Math.max(end, from + num(item, "minutes") * 60_000L);
            // Minutes add up per sleep type, and the TreeMap keeps the type keys sorted.
            minutes.merge(String.valueOf(num(item, "type")), num(item, "minutes"), (a, b) -> (Long) a + (Long) b);
        }
        Map<String, Object> night = map("details", details,
                "dataSource", body.containsKey("dataSource") ? num(body, "dataSource") : 8,
                "typeToMinutes", minutes, "start", start, "end", end);
        c.user.sleep.put(StubState.dayStart(end), night);
        return String.valueOf(details.size());
    }

    /** -> DailySleepInfo (empty details for a day without a night). */
    private static Object sleepInfo(Call c) {
        long day = day(c);
        Map<String, Object> night = c.user.sleep.get(day);
        Map<String, Object> detail = night == null ? map("details", new ArrayList<>(), "dataSource", 8, "typeToMinutes", null)
                : map("details", night.get("details"), "dataSource", night.get("dataSource"), "typeToMinutes", night.get("typeToMinutes"));
        return map("recordTime", day, "sleepDetail", detail);
    }

    /** -> SleepHistory {datas [{sleepStartTime, sleepEndTime, dataSource, typeToMinutes}]}. */
    private static Object sleepHistory(Call c) {
        List<Object> datas = new ArrayList<>();
        for (Map<String, Object> night : range(c, c.user.sleep).values()) {
            datas.add(map("sleepStartTime", night.get("start"), "sleepEndTime", night.get("end"),
                    "dataSource", night.get("dataSource"), "typeToMinutes", night.get("typeToMinutes")));
        }
        return map("datas", datas);
    }

    /** [StepData] -> the number stored. */
    private static Object updateSteps(Call c) {
        List<Map<String, Object>> days = c.bodyList();
        for (Map<String, Object> steps : days) {
            c.user.steps.put(StubState.dayStart(num(steps, "timestamp")), steps);
        }
        return String.valueOf(days.size());
    }

    /** -> the day's StepData (zeros without data) with historyRecords of dayRange days. */
    private static Object stepsInfo(Call c) {
        long day = day(c);
        Map<String, Object> steps = c.user.steps.get(day);
        Map<String, Object> out = steps != null ? new LinkedHashMap<>(steps)
                : map("timestamp", day, "steps", 0, "distance", 0, "calorie", 0, "stepSource", 8,
                "stepDetail", map("details", new ArrayList<>()));
        if (c.longQuery("dayRange", 0) > 0) {
            List<Object> history = new ArrayList<>();
            for (Map<String, Object> d : range(c, c.user.steps).values()) {
                history.add(map("recordTime", StubState.dayStart(num(d, "timestamp")), "steps", d.get("steps"),
                        "stepsSource", d.get("stepSource")));
            }
            out.put("historyRecords", history);
        }
        return out;
    }

    /** -> UserBloodPressureInfo {todayRecords, recentRecords [{recordTime, avgHighPressure, avgLowPressure}]}. */
    private static Object bloodPressure(Call c) {
        List<Object> today = new ArrayList<>();
        List<Object> recent = new ArrayList<>();
        for (Map.Entry<Long, List<Map<String, Object>>> day : byDay(c, c.user.bloodPressure).entrySet()) {
            long high = 0;
            long low = 0;
            for (Map<String, Object> item : day.getValue()) {
                high += num(item, "highPressure");
                low += num(item, "lowPressure");
            }
            int n = day.getValue().size();
            recent.add(map("recordTime", day.getKey(), "avgHighPressure", Math.round((double) high / n),
                    "avgLowPressure", Math.round((double) low / n)));
            // The Long key is unboxed, so this compares values and picks out the requested day.
            if (day.getKey() == day(c)) {
                today.addAll(day.getValue());
            }
        }
        return map("todayRecords", today, "recentRecords", recent);
    }

    /** -> BloodGlucoseInfo {todayRecord, recentRecords [{recordTime, lowestGlucose, highestGlucose}]}. */
    private static Object bloodGlucose(Call c) {
        List<Object> today = new ArrayList<>();
        List<Object> recent = new ArrayList<>();
        for (Map.Entry<Long, List<Map<String, Object>>> day : byDay(c, c.user.bloodGlucose).entrySet()) {
            float low = Float.MAX_VALUE;
            float high = -Float.MAX_VALUE;
            for (Map<String, Object> item : day.getValue()) {
                low = Math.min(low, (Float) item.get("glucoseValue"));
                high = Math.max(high, (Float) item.get("glucoseValue"));
            }
            recent.add(map("recordTime", day.getKey(), "lowestGlucose", low, "highestGlucose", high));
            if (day.getKey() == day(c)) {
                today.addAll(day.getValue());
            }
        }
        return map("todayRecord", today, "recentRecords", recent);
    }

    /** -> the URL of an authorisation page; confirming it there marks the user authorised. */
    private static Object sinoAuthUrl(Call c) {
        String ticket = c.state().randomHex(12);
        c.state().sinoTickets.put(ticket, c.user.id);
        return c.base() + "h5/sino/auth?ticket=" + ticket;
    }

    /** -> HomeData {dataList [HomeCardItem]}: one card per metric from the day's records. */
    @SuppressWarnings("unchecked")
    private static Object home(Call c) {
        long day = day(c);
        StubState.User u = c.user;
        List<Object> cards = new ArrayList<>();
        Map<String, Object> heart = u.daily(1).get(day);
        Map<String, Object> oxygen = u.daily(2).get(day);
        Map<String, Object> temp = u.daily(3).get(day);
        cards.add(card("心率", "heartRate", heart == null ? null : heart.get("avgValue"), "次/分",
                heart == null ? 0 : status(Double.parseDouble((String) heart.get("avgValue")), 60, 100), null));
        cards.add(card("血氧", "bloodOxygen", oxygen == null ? null : oxygen.get("avgValue"), "%",
                oxygen == null ? 0 : status(Double.parseDouble((String) oxygen.get("avgValue")), 95, 100), null));
        cards.add(card("体温", "temperature", temp == null ? null : temp.get("avgValue"), "℃",
                temp == null ? 0 : status(Double.parseDouble((String) temp.get("avgValue")), 36, 37.3), null));
        Map<String, Object> pressure = last(byDay(c, u.bloodPressure).get(day));
        cards.add(card("血压", "bloodPressure", pressure == null ? null
                        : pressure.get("highPressure") + "/" + pressure.get("lowPressure"), "mmHg",
                pressure == null ? 0 : pressure.get("pressureStatus"), null));
        Map<String, Object> glucose = last(byDay(c, u.bloodGlucose).get(day));
        cards.add(card("血糖", "bloodGlucose", glucose == null ? null : String.valueOf(glucose.get("glucoseValue")),
                "mmol/L", glucose == null ? 0 : glucose.get("glucoseStatus"), null));
        Map<String, Object> steps = u.steps.get(day);
        long stepCount = steps == null ? 0 : num(steps, "steps");
        cards.add(card("步数", "steps", steps == null ? null : String.valueOf(stepCount), "步", 0,
                Math.min(1f, stepCount / 10000f)));
        Map<String, Object> night = u.sleep.get(day);
        String hours = null;
        if (night != null) {
            long asleep = 0;
            for (Map.Entry<String, Object> e : ((Map<String, Object>) night.get("typeToMinutes")).entrySet()) {
                // Type 4 minutes are left out of the hours shown, so 420 minutes of other types
                // give 7.0.
                asleep += e.getKey().equals("4") ? 0 : (Long) e.getValue();
            }
            hours = String.format(Locale.ROOT, "%.1f", asleep / 60.0);
        }
        cards.add(card("睡眠", "sleep", hours, "小时", 0, null));
        return map("dataList", cards);
    }

    /** -> WeatherVO {reportTime, weatherType, currentTemp, forecasts [DayWeatherVO] for today and the next two days}. */
    private static Object forecast(Call c) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        List<Map<String, Object>> days = new ArrayList<>();
        long today = StubState.dayStart(-1);
        for (int i = 0; i < 3; i++) {
            String date = format.format(new Date(StubState.daysBefore(today, -i)));
            // A day nobody set gets a plausible forecast derived from its date.
            int seed = Math.abs(date.hashCode());
            // computeIfAbsent stores the values, so later calls for that date return the same
            // forecast.
            int[] f = c.state().forecasts.computeIfAbsent(date,
                    d -> new int[]{1 + seed % 4, 18 + seed % 10, 10 + seed % 6});
            days.add(map("date", date, "weatherType", f[0], "maxTemp", f[1], "minTemp", f[2]));
        }
        return map("reportTime", new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault()).format(new Date()),
                "weatherType", days.get(0).get("weatherType"), "currentTemp", c.state().currentTemp, "forecasts", days);
    }

    // ---- helpers ----

    private static Map<String, Object> card(String name, String type, Object data, String unit, Object status, Float percent) {
        return map("name", name, "key", name, "data", data, "type", type, "unit", unit, "status", status,
                "percent", percent == null ? 0f : percent);
    }

    private static int status(double value, double low, double high) {
        // Gives 1 above the range, -1 below it and 0 inside it, with the bounds counting as
        // inside: a heart rate of 100 gives 0 and 101 gives 1.
        return value > high ? 1 : value < low ? -1 : 0;
    }

    /** Items of the dayRange days (default 1) ending at anyTimestampOfDay, by day start in time order. */
    private static TreeMap<Long, List<Map<String, Object>>> byDay(Call c, List<Map<String, Object>> items) {
        TreeMap<Long, List<Map<String, Object>>> days = new TreeMap<>();
        for (Map<String, Object> item : items) {
            days.computeIfAbsent(StubState.dayStart(num(item, "recordTime")), d -> new ArrayList<>()).add(item);
        }
        return range(c, days);
    }

    private static <T> TreeMap<Long, T> range(Call c, TreeMap<Long, T> days) {
        long day = day(c);
        int count = (int) Math.max(1, c.longQuery("dayRange", 1));
        // Both ends are inclusive, so dayRange 3 keeps the requested day and the two days before
        // it. A dayRange below 1 is treated as 1.
        return new TreeMap<>(days.subMap(StubState.daysBefore(day, count - 1), true, day, true));
    }

    private static Map<String, Object> last(List<Map<String, Object>> items) {
        return items == null || items.isEmpty() ? null : items.get(items.size() - 1);
    }

    private static long day(Call c) {
        return StubState.dayStart(c.longQuery("anyTimestampOfDay", -1));
    }

    private static int type(Call c) {
        return (int) c.longQuery("dataType", 0);
    }

    private static String deviceId(Map<String, Object> device) {
        Object mac = device.get("macAddress");
        // An empty or missing macAddress falls back to imeiId.
        Object id = mac instanceof String && !((String) mac).isEmpty() ? mac : device.get("imeiId");
        if (!(id instanceof String) || ((String) id).isEmpty()) {
            throw new Failure(StubState.BAD_REQUEST, "参数错误: macAddress/imeiId");
        }
        return (String) id;
    }

    static long num(Map<String, Object> map, String key) {
        Object value = map.get(key);
        if (!(value instanceof Number)) {
            throw new Failure(StubState.BAD_REQUEST, "参数错误: " + key);
        }
        return ((Number) value).longValue();
    }

    static Map<String, Object> map(Object... pairs) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < pairs.length; i += 2) {
            map.put((String) pairs[i], pairs[i + 1]);
        }
        return map;
    }
}
