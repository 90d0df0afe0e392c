/*
 * Holds a page request that cannot change once built. The constructor merges the builder's params
 * into the uri a single time, so getPageUri already carries the query. The other fields are copied
 * as they are.
 */
package unnamed;

import androidx.core.app.ActivityOptionsCompat;

import java.util.LinkedHashMap;

/**
 * A page to open: its uri (params are appended to it as the query, strings as they are and other
 * values as Gson JSON, see Router.buildQueryString), intent flags, request code (0 = none), launch
 * options and transition animations.
 */
public class RouteRequest {

    private final String pageUri;
    private final int flags;
    private final int requestCode;
    private final ActivityOptionsCompat options;
    private final int enterAnim;
    private final int exitAnim;

    private RouteRequest(Builder builder) {
        // The query is built from params in the order they were added.
        String query = Router.buildQueryString(builder.params);
        // When the query is empty the uri stays unchanged, and a null uri stays null even when
        // params were set.
        if (query.isEmpty() || builder.uri == null) {
            pageUri = builder.uri;
        } else {
            pageUri = builder.uri + (builder.uri.contains("?") ? "&" : "?") + query;
        }
        flags = builder.flags;
        requestCode = builder.requestCode;
        options = builder.options;
        enterAnim = builder.enterAnim;
        exitAnim = builder.exitAnim;
    }

    public String getPageUri() {
        return pageUri;
    }

    public int getFlags() {
        return flags;
    }

    public int getRequestCode() {
        return requestCode;
    }

    public ActivityOptionsCompat getOptions() {
        return options;
    }

    public int getEnterAnim() {
        return enterAnim;
    }

    public int getExitAnim() {
        return exitAnim;
    }

    public static class Builder {
        private String uri;
        /**
         * A LinkedHashMap keeps the order in which params were added. Putting a repeated key
         * replaces its value but keeps its first position.
         */
        private final LinkedHashMap<String, Object> params = new LinkedHashMap<>();
        private int flags;
        /**
         * Defaults to 0, which means no request code.
         */
        private int requestCode;
        private ActivityOptionsCompat options;
        private int enterAnim;
        private int exitAnim;

        public Builder uri(String uri) {
            this.uri = uri;
            return this;
        }

        /** A null value is left out of the query. */
        public Builder param(String key, Object value) {
            // A later call with the same key overwrites the earlier value.
            params.put(key, value);
            return this;
        }

        public Builder flags(int flags) {
            this.flags = flags;
            return this;
        }

        public Builder requestCode(int requestCode) {
            this.requestCode = requestCode;
            return this;
        }

        public Builder options(ActivityOptionsCompat options) {
            this.options = options;
            return this;
        }

        public Builder enterAnim(int enterAnim) {
            this.enterAnim = enterAnim;
            return this;
        }

        public Builder exitAnim(int exitAnim) {
            this.exitAnim = exitAnim;
            return this;
        }

        /**
         * Params are read when build is called, so changing the builder afterwards does not change
         * requests already built.
         */
        public RouteRequest build() {
            return new RouteRequest(this);
        }
    }
}
