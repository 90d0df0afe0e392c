package com.vallenix.stubserver;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

/**
 * Stand-in for the app's API server: the state it keeps (accounts, login codes, sessions, tourists,
 * each user's devices and health records, weather, remote config, pages and files) and the
 * switches a test or the start uses. Every method holds the lock that the server's requests hold.
 */
public final class StubState {
    static final int BAD_REQUEST = 1000;
    static final int BAD_PHONE = 1001;
    static final int BAD_CODE = 1002;
    static final int BAD_PASSWORD = 1003;
    static final int PHONE_TAKEN = 1004;
    static final int BAD_TOKEN = 1005;
    static final int BAD_LOGIN_TYPE = 1006;
    static final int NOT_BOUND = 1007;
    static final String CAPTCHA_APP_ID = "stub-captcha";
    static final long DAY = 24 * 3600_000L;
    private static final long CODE_TTL = 5 * 60_000L;
    private static final long SESSION_TTL = 30 * DAY;

    /** An account (or tourist) with its data. */
    public static final class User {
        public final long id;
        String phone;
        String password;
        String touristToken;
        boolean privacyAgreed = true;
        int sinoAuthStatus;
        long sinoAuthTime;
        int kefuConversations;
        final Map<String, Map<String, Object>> devices = new LinkedHashMap<>();
        /** recordType -> day start -> HealthSingleData. */
        final Map<Integer, TreeMap<Long, Map<String, Object>>> daily = new HashMap<>();
        /** day start (of the wake-up) -> night. */
        final TreeMap<Long, Map<String, Object>> sleep = new TreeMap<>();
        final TreeMap<Long, Map<String, Object>> steps = new TreeMap<>();
        final List<Map<String, Object>> bloodPressure = new ArrayList<>();
        final List<Map<String, Object>> bloodGlucose = new ArrayList<>();

        User(long id) {
            this.id = id;
        }

        TreeMap<Long, Map<String, Object>> daily(int type) {
            return daily.computeIfAbsent(type, t -> new TreeMap<>());
        }

        String nickname() {
            return phone != null ? "用户" + phone.substring(phone.length() - 4) : "游客" + id;
        }
    }

    private final SecureRandom random = new SecureRandom();
    private final Map<Long, User> users = new HashMap<>();
    private final Map<String, User> byPhone = new HashMap<>();
    private final Map<String, User> byTouristToken = new HashMap<>();
    private final Map<String, String> codes = new HashMap<>();
    private final Map<String, Long> codeExpiry = new HashMap<>();
    private final Map<String, Long> sessions = new HashMap<>();
    private final Map<String, Long> sessionExpiry = new HashMap<>();
    private final Set<String> slideContexts = new HashSet<>();
    private boolean slideVerify;
    private long nextId = 10001;
    final Map<String, Long> sinoTickets = new HashMap<>();
    final Map<String, StubServer.Raw> pages = new HashMap<>();
    final Map<String, String> materials = new HashMap<>();
    final Map<String, int[]> forecasts = new HashMap<>();
    int currentTemp = 22;
    final Map<String, Object> remoteConfig = new LinkedHashMap<>();
    /** The tags a user picks from when reporting content. */
    final List<String> spamTags = new ArrayList<>(List.of("垃圾广告", "色情低俗", "违法违规", "人身攻击", "其他"));
    /** Report images uploaded to the urls that image_upload_urls gave, by resource id, and the reports posted. */
    final Map<String, byte[]> spamUploads = new HashMap<>();
    final List<SpamReport> spamReports = new ArrayList<>();

    /** A report as it arrived: who sent it, on what, the tags, the description and the bytes of each image. */
    public static final class SpamReport {
        public final long userId;
        public final long bizType;
        public final String bizId;
        public final List<String> tags;
        public final String comment;
        public final List<byte[]> images;

        SpamReport(long userId, long bizType, String bizId, List<String> tags, String comment, List<byte[]> images) {
            this.userId = userId;
            this.bizType = bizType;
            this.bizId = bizId;
            this.tags = tags;
            this.comment = comment;
            this.images = images;
        }
    }
    /** Each user's recommendation switches and welcome-audio choice, by user id (0: no session). */
    final Map<Long, Map<String, Object>> recommendConfigs = new HashMap<>();
    final Map<Long, Long> welcomeAudioChoices = new HashMap<>();
    /** The running welcome-audio activity (activityId 0: none) and its audio groups. */
    final Map<String, Object> welcomeAudioConfig = new LinkedHashMap<>();
    final List<Map<String, Object>> welcomeAudioGroups = new ArrayList<>();

    StubState() {
        Map<String, Object> params = new LinkedHashMap<>();
        params.put("versionUpgradeRules", new ArrayList<>());
        params.put("grayFilters", new LinkedHashMap<>());
        params.put("patchRules", new ArrayList<>());
        Map<String, Object> global = new LinkedHashMap<>();
        global.put("params", new LinkedHashMap<>());
        global.put("stableParams", new LinkedHashMap<>());
        remoteConfig.put("params", params);
        remoteConfig.put("stableParams", new LinkedHashMap<>());
        remoteConfig.put("defaultAppConfig", global);
        remoteConfig.put("verticalSwitchOn", false);
        remoteConfig.put("emotions", new ArrayList<>());
        remoteConfig.put("bottomIconInfos", new LinkedHashMap<>());
        remoteConfig.put("hideHistoryEpisodeCoursePrefixes", new ArrayList<>());
    }

    // ---- switches and reads for tests and the start ----

    /** The login code last sent to this phone and not yet used or expired, else null. */
    public synchronized String sentCode(String phone) {
        Long expiry = codeExpiry.get(phone);
        return expiry != null && expiry > System.currentTimeMillis() ? codes.get(phone) : null;
    }

    /** Creates an account that can log in with this password; returns its user id. */
    public synchronized long addAccount(String phone, String password) {
        User user = userForPhone(phone);
        user.password = password;
        return user.id;
    }

    /** The user id of the account on this phone, or null. */
    public synchronized Long userId(String phone) {
        User user = byPhone.get(phone);
        return user == null ? null : user.id;
    }

    /** The reports posted, in order. */
    public synchronized List<SpamReport> spamReports() {
        return new ArrayList<>(spamReports);
    }

    /** How many customer-service conversations the user opened. */
    public synchronized int kefuConversations(long userId) {
        return users.get(userId).kefuConversations;
    }

    /** Every session expires: user paths answer 401 until the next login. */
    public synchronized void expireTokens() {
        sessionExpiry.replaceAll((token, time) -> 0L);
    }

    /** API requests answer 430 with a new context id until one comes back with an issued id. */
    public synchronized void requireSlideVerify() {
        slideVerify = true;
    }

    /** A user's recommendation switches (the served JSON names), editable; all on at first. */
    public synchronized Map<String, Object> recommendConfig(long userId) {
        return recommendConfigs.computeIfAbsent(userId, id -> HealthRoutes.map("allowLectureRecommend", true,
                "allowNotify", true, "allowDiscountRecommend", true, "allowCommunityRecommend", true));
    }

    /** The audio id a user last chose in the welcome-audio activity (0: no audio), null if none reported. */
    public synchronized Long welcomeAudioChoice(long userId) {
        return welcomeAudioChoices.get(userId);
    }

    /** The editable remote config document served at apps/config. */
    public synchronized Map<String, Object> remoteConfig() {
        return remoteConfig;
    }

    public synchronized void addBloodPressure(long userId, long time, int high, int low) {
        Map<String, Object> item = new LinkedHashMap<>();
        item.put("recordId", nextId++);
        item.put("recordTime", time);
        item.put("highPressure", high);
        item.put("lowPressure", low);
        item.put("pressureStatus", high >= 140 || low >= 90 ? 1 : high < 90 || low < 60 ? -1 : 0);
        item.put("sourceType", 1);
        users.get(userId).bloodPressure.add(item);
    }

    public synchronized void addBloodGlucose(long userId, long time, float value) {
        Map<String, Object> item = new LinkedHashMap<>();
        item.put("recordTime", time);
        item.put("glucoseValue", value);
        item.put("glucoseStatus", value > 7.8f ? 1 : value < 3.9f ? -1 : 0);
        users.get(userId).bloodGlucose.add(item);
    }

    /** Weather for a day ("yyyy-MM-dd"). */
    public synchronized void putForecast(String date, int weatherType, int maxTemp, int minTemp) {
        forecasts.put(date, new int[]{weatherType, maxTemp, minTemp});
    }

    public synchronized void setCurrentTemp(int temp) {
        currentTemp = temp;
    }

    /** Serves an HTML page at this path (e.g. "/h5/help"). */
    public synchronized void putPage(String path, String title, String bodyHtml) {
        pages.put(path, StubServer.Raw.html(200, SiteRoutes.html(title, bodyHtml)));
    }

    /** A study material whose download url is this path of the server (e.g. "/files/sample.pdf"). */
    public synchronized void putMaterial(String id, String path) {
        materials.put(id, path);
    }

    /** Serves bytes at this path (e.g. "/files/report.pdf"). */
    public synchronized void putFile(String path, String contentType, byte[] bytes) {
        pages.put(path, new StubServer.Raw(200, contentType, bytes));
    }

    // ---- used by the routes ----

    User user(long id) {
        return users.get(id);
    }

    User byPhone(String phone) {
        return byPhone.get(phone);
    }

    User byTouristToken(String token) {
        return token == null ? null : byTouristToken.get(token);
    }

    /** The account on this phone, created on first login by code. */
    User userForPhone(String phone) {
        User user = byPhone.get(phone);
        if (user == null) {
            user = new User(nextId++);
            user.phone = phone;
            users.put(user.id, user);
            byPhone.put(phone, user);
        }
        return user;
    }

    User newTourist() {
        User user = new User(nextId++);
        user.touristToken = randomHex(16);
        users.put(user.id, user);
        byTouristToken.put(user.touristToken, user);
        return user;
    }

    /** The tourist account takes the phone and becomes a phone account. */
    void bindPhone(User tourist, String phone) {
        byTouristToken.remove(tourist.touristToken);
        tourist.touristToken = null;
        tourist.phone = phone;
        byPhone.put(phone, tourist);
    }

    /** The tourist's devices and records move to the account; the tourist goes. */
    void mergeTourist(User tourist, User into) {
        tourist.devices.forEach(into.devices::putIfAbsent);
        tourist.daily.forEach((type, days) -> days.forEach(into.daily(type)::putIfAbsent));
        tourist.sleep.forEach(into.sleep::putIfAbsent);
        tourist.steps.forEach(into.steps::putIfAbsent);
        remove(tourist);
    }

    void changePhone(User user, String phone) {
        byPhone.remove(user.phone);
        user.phone = phone;
        byPhone.put(phone, user);
    }

    /** The account and all its data go; its sessions end. */
    void remove(User user) {
        users.remove(user.id);
        byPhone.remove(user.phone);
        if (user.touristToken != null) {
            byTouristToken.remove(user.touristToken);
        }
        endSessions(user);
    }

    String issueCode(String phone) {
        String code = String.format("%06d", random.nextInt(1_000_000));
        codes.put(phone, code);
        codeExpiry.put(phone, System.currentTimeMillis() + CODE_TTL);
        StubServer.LOG.info("login code for " + phone + ": " + code);
        return code;
    }

    /** True when the code is the one sent to the phone and still valid; it is then used up. */
    boolean useCode(String phone, String code) {
        if (code == null || !code.equals(sentCode(phone))) {
            return false;
        }
        codes.remove(phone);
        codeExpiry.remove(phone);
        return true;
    }

    String newSession(User user) {
        String token = randomHex(24);
        sessions.put(token, user.id);
        sessionExpiry.put(token, System.currentTimeMillis() + SESSION_TTL);
        return token;
    }

    /** The user of a live session, else null. */
    User sessionUser(String token) {
        Long expiry = token == null ? null : sessionExpiry.get(token);
        return expiry != null && expiry > System.currentTimeMillis() ? users.get(sessions.get(token)) : null;
    }

    void endSession(String token) {
        sessions.remove(token);
        sessionExpiry.remove(token);
    }

    void endSessions(User user) {
        sessions.entrySet().removeIf(e -> {
            boolean mine = e.getValue() == user.id;
            if (mine) {
                sessionExpiry.remove(e.getKey());
            }
            return mine;
        });
    }

    /** While a verification is required: null for a request carrying an issued id (used up), else a new id. */
    String slideVerifyBlocks(String contextId) {
        if (!slideVerify) {
            return null;
        }
        if (contextId != null && slideContexts.remove(contextId)) {
            slideVerify = false;
            return null;
        }
        String id = randomHex(12);
        slideContexts.add(id);
        return id;
    }

    boolean isSlideContext(String contextId) {
        return slideContexts.contains(contextId);
    }

    String randomHex(int bytes) {
        byte[] b = new byte[bytes];
        random.nextBytes(b);
        StringBuilder sb = new StringBuilder();
        for (byte x : b) {
            sb.append(String.format("%02x", x));
        }
        return sb.toString();
    }

    /** Start of the local day holding this time; -1 (the app's "now") means today. */
    static long dayStart(long time) {
        Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(time < 0 ? System.currentTimeMillis() : time);
        cal.set(Calendar.HOUR_OF_DAY, 0);
        cal.set(Calendar.MINUTE, 0);
        cal.set(Calendar.SECOND, 0);
        cal.set(Calendar.MILLISECOND, 0);
        return cal.getTimeInMillis();
    }

    /** Start of the day n days before this day start (DST-safe). */
    static long daysBefore(long dayStart, int n) {
        Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(dayStart);
        cal.add(Calendar.DAY_OF_YEAR, -n);
        return cal.getTimeInMillis();
    }

    // OCR uploads (OcrRoutes): each uploaded image with the path and query it came with, and the
    // recognition a run puts in for an upload path.

    /** One image uploaded for recognition. */
    public static final class OcrUpload {
        public final String path;
        public final Map<String, String> query;
        public final String fileName;
        public final byte[] image;

        OcrUpload(String path, Map<String, String> query, String fileName, byte[] image) {
            this.path = path;
            this.query = query;
            this.fileName = fileName;
            this.image = image;
        }
    }

    private final List<OcrUpload> ocrUploads = new ArrayList<>();
    private final Map<String, Object> ocrRecognitions = new HashMap<>();

    /** What the server answers to an upload to path (the answer sheet's OcrResult, a question's recognition). */
    public synchronized void putOcrRecognition(String path, Object recognition) {
        ocrRecognitions.put(path, recognition);
    }

    public synchronized List<OcrUpload> ocrUploads() {
        return new ArrayList<>(ocrUploads);
    }

    synchronized Object ocrUpload(OcrUpload upload) {
        ocrUploads.add(upload);
        return ocrRecognitions.get(upload.path);
    }
}
