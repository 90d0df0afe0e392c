package com.vallenix.stubserver;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Stand-in for the app's API server (the real one cannot be had): a small HTTP server on
 * 127.0.0.1 that keeps its state in a {@link StubState} and answers the app's paths with the app's
 * JSON shapes. API answers are BaseRsp envelopes {code, msg, data} with code 1 for success; a
 * failure is HTTP 200 with another code and a msg. User paths that need a login answer HTTP 401
 * when the session cookie is missing or expired, and any API path answers HTTP 430 with
 * {contextId, captchaAppId} while a slider verification is required (StubState.requireSlideVerify);
 * the request sent again with abxContextId=&lt;contextId&gt; passes. Routes: AccountRoutes,
 * HealthRoutes, SiteRoutes, SettingRoutes.
 */
public final class StubServer {
    static final Logger LOG = Logger.getLogger("StubServer");
    static final JsonAdapter<Object> JSON = new Moshi.Builder().build().adapter(Object.class).serializeNulls();
    static final String COOKIE = "token";

    /** A path's handler; it returns the BaseRsp data, or a {@link Raw} answer sent as it is. */
    interface Handler {
        Object handle(Call call);
    }

    private static final class Route {
        final boolean api;
        final boolean auth;
        final Handler handler;

        Route(boolean api, boolean auth, Handler handler) {
            this.api = api;
            this.auth = auth;
            this.handler = handler;
        }
    }

    private final StubState state = new StubState();
    private final Map<String, Route> routes = new HashMap<>();
    private HttpServer server;
    private ExecutorService pool;
    private String baseUrl;

    public StubServer() {
        AccountRoutes.register(this);
        HealthRoutes.register(this);
        SiteRoutes.register(this);
        SettingRoutes.register(this);
        OcrRoutes.register(this);
    }

    /** Binds a free port on 127.0.0.1 and returns the base URL, "http://127.0.0.1:PORT/". */
    public synchronized String start() throws IOException {
        if (server != null) {
            return baseUrl;
        }
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        pool = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stub-server");
            t.setDaemon(true);
            return t;
        });
        server.setExecutor(pool);
        server.createContext("/", this::serve);
        server.start();
        baseUrl = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
        LOG.info("stub server at " + baseUrl);
        return baseUrl;
    }

    public synchronized void stop() {
        if (server != null) {
            server.stop(0);
            pool.shutdownNow();
            server = null;
        }
    }

    public String baseUrl() {
        return baseUrl;
    }

    public StubState state() {
        return state;
    }

    /** An API path answered with a BaseRsp envelope; auth: needs a session. */
    void api(String method, String path, boolean auth, Handler handler) {
        routes.put(method + " " + path, new Route(true, auth, handler));
    }

    /** A page or file path (a path ending in "*" matches every path under it). */
    void page(String path, Handler handler) {
        routes.put("GET " + path, new Route(false, false, handler));
    }

    private Route find(String method, String path) {
        Route route = routes.get(method + " " + path);
        for (int i = path.lastIndexOf('/'); route == null && i >= 0; i = path.lastIndexOf('/', i - 1)) {
            route = routes.get(method + " " + path.substring(0, i + 1) + "*");
        }
        return route;
    }

    private void serve(HttpExchange ex) throws IOException {
        String method = ex.getRequestMethod();
        // The app's hosts end without a slash and its paths start with one; "//" is read as "/".
        String path = ex.getRequestURI().getPath().replaceAll("/{2,}", "/");
        Raw answer;
        try {
            byte[] raw = ex.getRequestBody().readAllBytes();
            String type = ex.getRequestHeaders().getFirst("Content-Type");
            // A multipart upload or a PUT (an uploaded image) carries a file, kept as its bytes.
            boolean multipart = type != null && type.startsWith("multipart/") || method.equals("PUT");
            Object body = raw.length == 0 || multipart ? null : normalize(JSON.fromJson(new String(raw, StandardCharsets.UTF_8)));
            Call call = new Call(this, method, path, query(ex.getRequestURI().getRawQuery()), body,
                    cookie(ex.getRequestHeaders().getFirst("Cookie")));
            call.raw = raw;
            call.contentType = type;
            answer = dispatch(call);
            for (String c : call.setCookies) {
                ex.getResponseHeaders().add("Set-Cookie", c);
            }
        } catch (IOException | RuntimeException e) {
            LOG.log(Level.WARNING, method + " " + path, e);
            answer = Raw.json(e instanceof IOException ? 400 : 500, envelope(e instanceof IOException ? 400 : 500, String.valueOf(e), null));
        }
        LOG.info(method + " " + ex.getRequestURI() + " -> " + answer.status);
        ex.getResponseHeaders().set("Content-Type", answer.type);
        ex.sendResponseHeaders(answer.status, answer.body.length == 0 ? -1 : answer.body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(answer.body);
        }
    }

    private Raw dispatch(Call call) {
        synchronized (state) {
            Route route = find(call.method, call.path);
            if (route == null) {
                return Raw.json(404, envelope(404, "not found: " + call.path, null));
            }
            if (route.api) {
                String contextId = state.slideVerifyBlocks(call.query("abxContextId"));
                if (contextId != null) {
                    Map<String, Object> info = new LinkedHashMap<>();
                    info.put("contextId", contextId);
                    info.put("captchaAppId", StubState.CAPTCHA_APP_ID);
                    return Raw.json(430, info);
                }
            }
            call.user = state.sessionUser(call.token);
            if (route.auth && call.user == null) {
                return Raw.json(401, envelope(401, call.token == null ? "请先登录" : "登录已过期，请重新登录", null));
            }
            try {
                Object data = route.handler.handle(call);
                return data instanceof Raw ? (Raw) data : Raw.json(200, envelope(1, "success", data));
            } catch (Failure f) {
                return Raw.json(200, envelope(f.code, f.getMessage(), null));
            }
        }
    }

    static Map<String, Object> envelope(int code, String msg, Object data) {
        Map<String, Object> rsp = new LinkedHashMap<>();
        rsp.put("code", code);
        rsp.put("msg", msg);
        rsp.put("data", data);
        return rsp;
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> query = new HashMap<>();
        if (raw != null) {
            for (String pair : raw.split("&")) {
                int eq = pair.indexOf('=');
                String name = eq < 0 ? pair : pair.substring(0, eq);
                String value = eq < 0 ? "" : pair.substring(eq + 1);
                query.put(URLDecoder.decode(name, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
            }
        }
        return query;
    }

    private static String cookie(String header) {
        if (header != null) {
            for (String part : header.split(";")) {
                String[] kv = part.trim().split("=", 2);
                if (kv.length == 2 && kv[0].equals(COOKIE) && !kv[1].isEmpty()) {
                    return kv[1];
                }
            }
        }
        return null;
    }

    /** JSON numbers arrive as Double: whole ones become Long so that ids and times go out unchanged. */
    @SuppressWarnings("unchecked")
    private static Object normalize(Object value) {
        if (value instanceof Double && (Double) value == Math.rint((Double) value) && Math.abs((Double) value) < 1e15) {
            return ((Double) value).longValue();
        }
        if (value instanceof Map) {
            ((Map<String, Object>) value).replaceAll((k, v) -> normalize(v));
        } else if (value instanceof List) {
            ((List<Object>) value).replaceAll(StubServer::normalize);
        }
        return value;
    }

    /** One request as the handlers see it. */
    static final class Call {
        final StubServer server;
        final String method;
        final String path;
        final Map<String, String> query;
        final Object body;
        final String token;
        final List<String> setCookies = new ArrayList<>();
        StubState.User user;
        /** The body as sent, and its type (a multipart upload is not read as JSON). */
        byte[] raw;
        String contentType;

        Call(StubServer server, String method, String path, Map<String, String> query, Object body, String token) {
            this.server = server;
            this.method = method;
            this.path = path;
            this.query = query;
            this.body = body;
            this.token = token;
        }

        StubState state() {
            return server.state;
        }

        String base() {
            return server.baseUrl;
        }

        String query(String name) {
            return query.get(name);
        }

        long longQuery(String name, long fallback) {
            String value = query.get(name);
            try {
                return value == null || value.isEmpty() ? fallback : Long.parseLong(value);
            } catch (NumberFormatException e) {
                throw new Failure(StubState.BAD_REQUEST, "参数错误: " + name);
            }
        }

        @SuppressWarnings("unchecked")
        Map<String, Object> bodyMap() {
            if (!(body instanceof Map)) {
                throw new Failure(StubState.BAD_REQUEST, "参数错误");
            }
            return (Map<String, Object>) body;
        }

        @SuppressWarnings("unchecked")
        List<Map<String, Object>> bodyList() {
            if (!(body instanceof List)) {
                throw new Failure(StubState.BAD_REQUEST, "参数错误");
            }
            return (List<Map<String, Object>>) body;
        }

        void startSession(StubState.User user) {
            setCookies.add(COOKIE + "=" + state().newSession(user) + "; Path=/; HttpOnly");
        }

        void clearSession() {
            setCookies.add(COOKIE + "=; Path=/; Max-Age=0");
        }
    }

    /** A failure answered as BaseRsp {code, msg} with HTTP 200. */
    static final class Failure extends RuntimeException {
        final int code;

        Failure(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    /** An answer sent as it is (pages, files, 401/404/430). */
    static final class Raw {
        final int status;
        final String type;
        final byte[] body;

        Raw(int status, String type, byte[] body) {
            this.status = status;
            this.type = type;
            this.body = body;
        }

        static Raw json(int status, Object value) {
            return new Raw(status, "application/json; charset=UTF-8", JSON.toJson(value).getBytes(StandardCharsets.UTF_8));
        }

        static Raw html(int status, String html) {
            return new Raw(status, "text/html; charset=UTF-8", html.getBytes(StandardCharsets.UTF_8));
        }
    }
}
