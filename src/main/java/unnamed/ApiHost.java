package unnamed;

import okhttp3.HttpUrl;

/**
 * The one setting that every API host of the app comes from (the user, health, config, CDN-config,
 * customer-service, OCR and captcha services all live under it). It is read once from the system
 * property {@value #PROPERTY}; {@link #setApiHost} replaces it (tests and the start point it at the
 * stand-in server). The host is kept without a trailing slash: callers append "/user/",
 * "/health/uni/" and the like.
 */
public final class ApiHost {
    public static final String PROPERTY = "api.host";

    private static final ApiHost instance = new ApiHost();
    private static volatile String apiHost = trim(System.getProperty(PROPERTY, "http://www.api-host.example"));

    /** The CDN host that CdnConfigManager takes from the server's CDN config. */
    private volatile String cdnHost;

    private ApiHost() {
    }

    public static ApiHost getInstance() {
        return instance;
    }

    public static String getApiHost() {
        return apiHost;
    }

    public static void setApiHost(String host) {
        apiHost = trim(host);
    }

    /** The API host's domain name, e.g. "www.api-host.example". */
    public static String getDomain() {
        HttpUrl url = HttpUrl.parse(apiHost);
        return url == null ? apiHost : url.host();
    }

    public void setCdnHost(String host) {
        cdnHost = host;
    }

    private static String trim(String host) {
        return host.endsWith("/") ? host.substring(0, host.length() - 1) : host;
    }
}
