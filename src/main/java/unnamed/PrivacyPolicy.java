package unnamed;

/**
 * Whether the user has accepted the privacy policy. It is kept in the app's preferences, so a later
 * start skips the privacy dialog; the privacy dialog stores it when the user agrees.
 */
public final class PrivacyPolicy {
    private static final String SP = "app";
    private static final String KEY = "app.privacy.accepted";

    private PrivacyPolicy() {
    }

    public static boolean isAccepted() {
        return PreferenceStore.get(SP, KEY, false);
    }

    public static void setAccepted(boolean accepted) {
        PreferenceStore.put(SP, KEY, accepted, true);
    }
}
