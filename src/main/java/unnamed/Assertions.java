/*
 * checkNotNull throws a NullPointerException without a message on null and otherwise returns its
 * argument, so it can wrap an expression.
 */
package unnamed;

/** Null checks that throw at once. */
public final class Assertions {
    private Assertions() {
    }

    public static <T> T checkNotNull(T value) {
        if (value == null) {
            throw new NullPointerException();
        }
        return value;
    }

    public static void assertNotNull(Object value) {
        checkNotNull(value);
    }
}
