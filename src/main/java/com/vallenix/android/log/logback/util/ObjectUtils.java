/*
 * Only strings, collections and maps are checked, so any other object counts as not empty,
 * including empty arrays and strings made only of spaces.
 */
package com.vallenix.android.log.logback.util;

import java.util.Collection;
import java.util.Map;

public class ObjectUtils {

    /**
     * True for null, and for an empty string, collection or map.
     */
    public static boolean isEmpty(Object o) {
        if (o == null) {
            return true;
        }
        if (o instanceof CharSequence) {
            return ((CharSequence) o).length() == 0;
        }
        if (o instanceof Collection) {
            return ((Collection<?>) o).isEmpty();
        }
        if (o instanceof Map) {
            return ((Map<?, ?>) o).isEmpty();
        }
        return false;
    }
}
