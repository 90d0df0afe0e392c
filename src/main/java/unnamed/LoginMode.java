package unnamed;

/**
 * How the login pages open: closable (a close button, back returns) when a page asked for a login
 * on the way, or not (the tourist entry instead, back leaves the app). LoginHelper.startLogin sets
 * it.
 */
public final class LoginMode {
    private static volatile boolean closable;

    private LoginMode() {
    }

    public static boolean isClosable() {
        return closable;
    }

    public static void setClosable(boolean value) {
        closable = value;
    }
}
