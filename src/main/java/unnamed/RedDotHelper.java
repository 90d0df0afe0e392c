package unnamed;

/** The red dot that marks a waiting app upgrade, kept in the "upgrade" preferences. */
public final class RedDotHelper {

    public static void clearRedDot() {
        PreferenceStore.INSTANCE.remove("upgrade", "red_dot");
    }
}
