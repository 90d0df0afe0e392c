package unnamed;

import java.net.URI;

/** Download urls as the server gives them: a path without a host is resolved against the API host (ApiHost). */
public final class UrlProcessor {

    public static String process(String url) {
        if (url == null || url.isEmpty() || URI.create(url).isAbsolute()) {
            return url;
        }
        URI base = URI.create(ApiHost.getApiHost());
        if ("".equals(base.getPath())) {
            base = base.resolve("/");
        }
        return base.resolve(url).toString();
    }
}
