/*
 * Describes one route (a path template, a priority, a target class and a target kind) and matches
 * URIs against it. The constructor turns the template into a regex once through buildPathRegex,
 * which also fills paramNames in placeholder order. matchesPath, extractParams and
 * extractPathParams then reuse the stored regex and pattern. extractParams merges placeholder
 * values from the URI path with decoded query pairs into one map. If the regex fails to compile,
 * pattern stays null and the route matches only its literal path.
 */
package com.vallenix.android.router.model;

import java.io.UnsupportedEncodingException;
import java.net.URI;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.regex.PatternSyntaxException;

import org.apache.commons.lang3.StringUtils;

public class RouteMeta {
    /**
     * Kind of target a route leads to. Each constant pairs a numeric code with a fully qualified
     * class name, and the constant takes part in equals and hashCode.
     */
    public enum Type {
        ACTIVITY(0, "android.app.Activity"),
        ROUTING(1, "com.vallenix.android.router.IRouting");

        int type;
        String clazz;

        Type(int type, String clazz) {
            this.type = type;
            this.clazz = clazz;
        }
    }

    public String path;
    public int priority;
    public Class target;
    public Type type;
    public String regex;
    /**
     * Null when regex failed to compile. In that case matchesPath accepts only the exact path and
     * extractPathParams returns an empty map.
     */
    public Pattern pattern;
    /**
     * Placeholder names in template order; entry i names capture group i + 1.
     */
    public List<String> paramNames;

    public RouteMeta(String path, int priority, Class target, Type type) {
        this.path = path;
        this.priority = priority;
        this.target = target;
        this.type = type;
        this.paramNames = new ArrayList<String>();
        // regex is assigned before compiling, so a compile failure leaves regex set and pattern
        // null, and the error is only printed.
        try {
            this.regex = buildPathRegex(path, this.paramNames);
            this.pattern = Pattern.compile(this.regex);
        } catch (PatternSyntaxException e) {
            e.printStackTrace();
        }
    }

    /**
     * Turns a route path into a regex; "{name}" and "{name:regex}" segments become
     * capture groups and their names are appended to paramNames.
     */
    public static String buildPathRegex(String path, List<String> paramNames) {
        List<String> segmentRegex = new ArrayList<String>();
        // split keeps the leading empty string from the opening slash but drops trailing ones, so
        // "/a/b/" gives ["", "a", "b"] and the regex "/a/b".
        String[] segments = path.split("/");
        for (int i = 0; i < segments.length; i++) {
            String segment = segments[i];
            if (StringUtils.isEmpty(segment)) {
                segmentRegex.add("");
            } else if (segment.startsWith("{") && segment.endsWith("}")) {
                int pathParamIndex = segment.indexOf(":");
                String regex = null;
                // A colon is never at index 0 here, because that is the brace. The name runs up to
                // the first colon and the custom regex runs up to the closing brace, so
                // {id:[0-9]+} gives name id and group ([0-9]+).
                if (pathParamIndex > 0) {
                    regex = segment.substring(pathParamIndex + 1, segment.length() - 1);
                }
                if (StringUtils.isEmpty(regex)) {
                    paramNames.add(segment.substring(1, segment.length() - 1));
                    // The default group takes letters, digits, underscore and hyphen, so a value
                    // cannot span a slash.
                    segmentRegex.add("([a-zA-Z0-9_-]+)");
                } else {
                    paramNames.add(segment.substring(1, pathParamIndex));
                    segmentRegex.add(String.format("(%s)", regex));
                }
            } else {
                // Literal segments are copied unquoted, so any regex metacharacters in them keep
                // their regex meaning.
                segmentRegex.add(segment);
            }
        }

        String regex = StringUtils.join(segmentRegex, "/");
        return regex;
    }

    /**
     * Splits on & and then on =, keeping only pairs with exactly one =. This skips a=b=c, a bare
     * flag and a= (split drops the empty value). Keys stay raw and values are URL-decoded as
     * UTF-8, so x=a%20b+c gives x -> "a b c". A value that fails to decode skips its pair, and a
     * repeated key keeps its last value.
     */
    public static Map<String, String> parseQuery(String query) {
        Map<String, String> queryParams = new HashMap<String, String>();
        if (query == null || query.length() == 0) {
            return queryParams;
        }
        String[] params = query.split("&");
        for (String param : params) {
            String[] pairs = param.split("=");
            if (pairs.length == 2) {
                try {
                    queryParams.put(pairs[0], URLDecoder.decode(pairs[1], "utf-8"));
                } catch (UnsupportedEncodingException | IllegalArgumentException e) {
                    e.printStackTrace();
                }
            }
        }
        return queryParams;
    }

    public Class getTarget() {
        return target;
    }

    public String getPath() {
        return path;
    }

    public int getPriority() {
        return priority;
    }

    public String getRegex() {
        return regex;
    }

    @Override
    public boolean equals(Object o) {
        // Also false for null. regex, pattern and paramNames follow from path, so they are not
        // compared, and target is compared by reference.
        if (!( o instanceof RouteMeta)) {
            return false;
        }

        return path.equals(((RouteMeta) o).path) && (target == ((RouteMeta) o).target) &&
                priority == ((RouteMeta) o).priority && type.equals(((RouteMeta) o).type);
    }

    public Type getType() {
        return type;
    }

    @Override
    public int hashCode() {
        // Hashes the same four fields that equals compares.
        return Objects.hash(path, target, priority, type);
    }

    /**
     * Only the URI path is tested; scheme, host and query play no part.
     */
    public boolean matchesUri(URI uri) {
        return matchesPath(uri.getPath());
    }

    public boolean matchesPath(String path) {
        if (path.equals(this.path)) {
            return true;
        }
        // The whole path must match regex, not just a prefix.
        return pattern != null && path.matches(regex);
    }

    /**
     * Path placeholders are added first and query pairs second, so a query key named like a
     * placeholder overwrites it. The raw query is passed, so values are decoded only once, in
     * parseQuery.
     */
    public Map<String, String> extractParams(URI uri) {
        Map<String, String> params = new HashMap<String, String>();
        if (!matchesUri(uri)) {
            return params;
        }

        if (uri.getPath() != null) {
            params.putAll(extractPathParams(uri.getPath()));
        }
        if (uri.getQuery() != null) {
            params.putAll(parseQuery(uri.getRawQuery()));
        }
        return params;
    }

    public Map<String, String> extractPathParams(String path) {
        Map<String, String> params = new HashMap<String, String>();
        if (pattern == null) {
            return params;
        }
        Matcher m = pattern.matcher(path);
        while (m.find()) {
            // Groups pair with names by position, up to the smaller of the two counts. If find
            // succeeds more than once, later matches overwrite earlier values.
            for (int i = 0; i < m.groupCount() && i < paramNames.size(); i++) {
                params.put(paramNames.get(i), m.group(i + 1));
            }
        }
        return params;
    }

    @Override
    public String toString() {
        return String.format("path:%s class:%s priority:%s type:%s", path, target, priority, type);
    }
}
