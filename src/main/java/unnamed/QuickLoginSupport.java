package unnamed;

/** Whether the carrier one-tap login can be offered: its SDK came up (AuthSdkInitializer). */
public final class QuickLoginSupport {
    private QuickLoginSupport() {
    }

    public static boolean isAvailable() {
        return AuthSdkInitializer.initialized;
    }
}
