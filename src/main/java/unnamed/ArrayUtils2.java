/*
 * isEmpty picks its test by runtime type, and any non-null object that is not text, a collection,
 * a map or an array counts as non-empty.
 */
package unnamed;

import java.lang.reflect.Array;
import java.util.Collection;
import java.util.Map;

/** Emptiness checks over strings, collections, maps and arrays (null counts as empty). */
public final class ArrayUtils2 {
    private ArrayUtils2() {
    }

    public static boolean isEmpty(Object value) {
        if (value == null) {
            return true;
        }
        if (value instanceof CharSequence) {
            return ((CharSequence) value).length() == 0;
        }
        if (value instanceof Collection) {
            return ((Collection<?>) value).isEmpty();
        }
        if (value instanceof Map) {
            return ((Map<?, ?>) value).isEmpty();
        }
        // Array.getLength also reads primitive arrays such as int[], which isEmptyArray cannot
        // take.
        if (value.getClass().isArray()) {
            return Array.getLength(value) == 0;
        }
        return false;
    }

    public static boolean isNotEmpty(Object value) {
        return !isEmpty(value);
    }

    public static boolean hasItems(Object value) {
        return !isEmpty(value);
    }

    public static boolean isEmptyArray(Object[] array) {
        return array == null || array.length == 0;
    }

    /**
     * trim drops leading and trailing spaces and control characters, so "  " is blank here
     * although isEmpty calls it non-empty.
     */
    public static boolean isBlank(CharSequence text) {
        return text == null || text.toString().trim().isEmpty();
    }

    public static boolean isNotBlank(CharSequence text) {
        return !isBlank(text);
    }
}
